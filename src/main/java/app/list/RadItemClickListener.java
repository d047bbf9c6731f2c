/*
 * Opens RadDetailActivity for one RadOrder when a row's detail button is tapped. It copies that
 * order's public fields into intent extras under string keys, and the detail screen must read back
 * those same keys.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.rensazo.ostadkarh.Activity.RadDetailActivity;

public class RadItemClickListener implements View.OnClickListener {

 /**
  * Fixed when the row is bound. The item is looked up again in adapter.items on each click, so it
  * reflects the list as it stands at tap time.
  */
 public final int position;
 public final RadAdapter adapter;

 public RadItemClickListener(RadAdapter adapter, int position) {
     this.adapter = adapter;
     this.position = position;
 }

 @Override
 public void onClick(View v) {
     Intent intent = new Intent(adapter.activity, RadDetailActivity.class);
     // Builds the same "first last" name the row shows, but reads the public fields directly
     // rather than the getters.
     String name = adapter.items.get(position).firstName + " " + adapter.items.get(position).lastName;
     intent.putExtra("name", name);
     intent.putExtra("TimeOrder", adapter.items.get(position).timeOrder);
     intent.putExtra("service", adapter.items.get(position).service);
     intent.putExtra("address", adapter.items.get(position).address);
     intent.putExtra("mobile", adapter.items.get(position).mobile);
     intent.putExtra("city", adapter.items.get(position).city);
     intent.putExtra("district", adapter.items.get(position).district);
     intent.putExtra("created", adapter.items.get(position).createdAt);
     // The south and west position fields travel under the short keys "PS" and "PW".
     intent.putExtra("PS", adapter.items.get(position).positionSouth);
     intent.putExtra("PW", adapter.items.get(position).positionWest);
     intent.putExtra("order_id", adapter.items.get(position).orderId);
     // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK alone.
     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     adapter.activity.startActivity(intent);
 }
}
