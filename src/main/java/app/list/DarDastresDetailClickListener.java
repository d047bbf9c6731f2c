/*
 * Launches DarDastresDetailActivity for a row of a DarDastresAdapter. The listener stores the
 * adapter and a row index and looks up adapter.orders only when clicked, so it reads the list as
 * replaced by CancelDialogClickListener's reload.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.rensazo.ostadkarh.Activity.DarDastresDetailActivity;

/**
 * Opens the detail screen for an available order. It passes the same extras as the other detail
 * listeners, plus description.
 */
public class DarDastresDetailClickListener implements View.OnClickListener {
    public final DarDastresAdapter adapter;
    public final int position;

    public DarDastresDetailClickListener(DarDastresAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, DarDastresDetailActivity.class);
        // The name extra is the first name, a space, then the last name, as in the row text.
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
        // DarHalAnjamDetailClickListener sends this extra too, but BarghashtiDetailClickListener
        // does not.
        intent.putExtra("description", adapter.orders.get(position).description);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // adapter.activity must be non-null here; unlike CancelDialogClickListener, this listener
        // does not check it.
        adapter.activity.startActivity(intent);
    }
}
