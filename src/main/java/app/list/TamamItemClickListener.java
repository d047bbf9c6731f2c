/*
 * Opens TamamDetailActivity for the tapped Order. It copies the order's name, time, service,
 * address, contact, location, checkout and id fields into intent extras, and the detail screen has
 * to read those same keys.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.rensazo.ostadkarh.Activity.TamamDetailActivity;

public class TamamItemClickListener implements View.OnClickListener {

 /**
  * Index captured at bind time; each click reads adapter.items at this index afresh.
  */
 public final int position;
 public final TamamAdapter adapter;

 public TamamItemClickListener(TamamAdapter adapter, int position) {
     this.adapter = adapter;
     this.position = position;
 }

 @Override
 public void onClick(View v) {
     Intent intent = new Intent(adapter.activity, TamamDetailActivity.class);
     // Rebuilds the "name family" text the row shows, from the public fields instead of getters.
     String name = adapter.items.get(position).name + " " + adapter.items.get(position).family;
     intent.putExtra("name", name);
     intent.putExtra("TimeOrder", adapter.items.get(position).timeOrder);
     intent.putExtra("service", adapter.items.get(position).service);
     intent.putExtra("address", adapter.items.get(position).address);
     intent.putExtra("mobile", adapter.items.get(position).mobile);
     intent.putExtra("city", adapter.items.get(position).city);
     intent.putExtra("district", adapter.items.get(position).district);
     // Checkout is sent as an extra here; RadItemClickListener sends no such extra.
     intent.putExtra("checkout", adapter.items.get(position).checkout);
     intent.putExtra("created", adapter.items.get(position).createdAt);
     // Order's position fields are named positionS and positionW, yet they use the same "PS" and
     // "PW" keys as the RadOrder listener.
     intent.putExtra("PS", adapter.items.get(position).positionS);
     intent.putExtra("PW", adapter.items.get(position).positionW);
     intent.putExtra("order_id", adapter.items.get(position).orderId);
     // setFlags overwrites any earlier flags, leaving only FLAG_ACTIVITY_NEW_TASK.
     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     adapter.activity.startActivity(intent);
 }
}
