/*
 * Opens LaghvShodeDetailActivity for one row of an OrderAdapter, copying that item's fields into
 * intent extras under the same keys the other detail listeners use. It reads adapter.items and
 * adapter.activity at click time, using the index fixed when the listener was created.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.rensazo.ostadkarh.Activity.LaghvShodeDetailActivity;

public class CanceledDetailClickListener implements View.OnClickListener {
    public final OrderAdapter adapter;
    public final int position;

    public CanceledDetailClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, LaghvShodeDetailActivity.class);
        // If items was replaced or shortened after binding, this index may point at another item
        // or throw IndexOutOfBoundsException.
        intent.putExtra("name", adapter.items.get(position).firstName + " " + adapter.items.get(position).lastName);
        intent.putExtra("TimeOrder", adapter.items.get(position).timeOrder);
        intent.putExtra("service", adapter.items.get(position).service);
        intent.putExtra("address", adapter.items.get(position).address);
        intent.putExtra("mobile", adapter.items.get(position).mobile);
        intent.putExtra("city", adapter.items.get(position).city);
        intent.putExtra("district", adapter.items.get(position).district);
        intent.putExtra("created", adapter.items.get(position).createdAt);
        intent.putExtra("PS", adapter.items.get(position).positionSouth);
        intent.putExtra("PW", adapter.items.get(position).positionWest);
        intent.putExtra("order_id", adapter.items.get(position).orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
