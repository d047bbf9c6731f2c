/*
 * Opens BarghashtiDetailActivity for one row of a BarghashtiAdapter, copying that order's fields
 * into intent extras. It keeps the adapter and a fixed index and reads adapter.orders at click
 * time, so it sees whatever list the adapter holds then.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.rensazo.ostadkarh.Activity.BarghashtiDetailActivity;

public class BarghashtiDetailClickListener implements View.OnClickListener {
    public final BarghashtiAdapter adapter;
    public final int position;

    public BarghashtiDetailClickListener(BarghashtiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The detail screen can read these values back only under these exact key strings, such as
        // TimeOrder, PS and PW.
        Intent intent = new Intent(adapter.activity, BarghashtiDetailActivity.class);
        // The name extra joins the first and last name with a space, matching the text shown in
        // the row.
        intent.putExtra("name", adapter.orders.get(position).firstName + " " + adapter.orders.get(position).lastName);
        intent.putExtra("TimeOrder", adapter.orders.get(position).timeOrder);
        intent.putExtra("service", adapter.orders.get(position).service);
        intent.putExtra("address", adapter.orders.get(position).address);
        intent.putExtra("mobile", adapter.orders.get(position).mobile);
        intent.putExtra("city", adapter.orders.get(position).city);
        intent.putExtra("district", adapter.orders.get(position).district);
        intent.putExtra("created", adapter.orders.get(position).createdAt);
        intent.putExtra("PS", adapter.orders.get(position).positionSouth);
        intent.putExtra("PW", adapter.orders.get(position).positionWest);
        intent.putExtra("order_id", adapter.orders.get(position).orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
