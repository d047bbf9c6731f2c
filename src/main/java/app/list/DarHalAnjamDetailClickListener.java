/*
 * Opens DarHalAnjamDetailActivity for one row of a DarHalAnjamAdapter. It logs the order id, then
 * copies the order's fields, including description, into intent extras. It keeps the adapter and a
 * fixed index and reads adapter.orders when the click happens.
 */
package app.list;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.rensazo.ostadkarh.Activity.DarHalAnjamDetailActivity;

public class DarHalAnjamDetailClickListener implements View.OnClickListener {
    public final DarHalAnjamAdapter adapter;
    public final int position;

    public DarHalAnjamDetailClickListener(DarHalAnjamAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // An index past the end of orders throws here, before any intent is built.
        Log.i("tttt1", adapter.orders.get(position).orderId);
        Intent intent = new Intent(adapter.activity, DarHalAnjamDetailActivity.class);
        // The name extra joins the first and last name with one space.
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
        intent.putExtra("description", adapter.orders.get(position).description);
        // The keys match those of DarDastresDetailClickListener, including description, so both
        // detail screens receive the same set of extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
