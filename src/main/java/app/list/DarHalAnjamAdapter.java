/*
 * Lists OrderDetail rows with name, order time and service, and wires each row's detail button to
 * a DarHalAnjamDetailClickListener. The holder looks up its views by darDastres-prefixed ids
 * inside recycler_layout_dar_hal_anjam, so that layout must define them. Only the detail button
 * gets a listener. That listener reads orders and activity back from this adapter at click time.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import app.model.OrderDetail;
import app.ui.ToastHelper;

import java.util.List;

public class DarHalAnjamAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<OrderDetail> orders;
    public Activity activity;
    public SharedPreferences preferences;


    public DarHalAnjamAdapter(Context context, List<OrderDetail> orders, Activity activity) {
        this.context = context;
        this.orders = orders;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Zero rows when orders is null.
        if (this.orders != null) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.recycler_layout_dar_hal_anjam, viewGroup, false);
        ToastHelper.getInstance();
        // Preferences are fetched again for each created holder, replacing this field.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.getString("login", null);

        return new DarHalAnjamAdapter.DarHalAnjamHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds since onCreateViewHolder returns only DarHalAnjamHolder.
        final DarHalAnjamAdapter.DarHalAnjamHolder holder = (DarHalAnjamAdapter.DarHalAnjamHolder) viewHolder;
        // The full name is the first name, one space, then the last name, so "A" and "B" give "A
        // B".
        holder.nameText.setText(orders.get(position).getFirstName() + " " + orders.get(position).getLastName());
        holder.historyText.setText(orders.get(position).getTimeOrder());
        holder.serviceText.setText(orders.get(position).getService());
        // The listener keeps this bind-time position; if orders changes without a notify, a click
        // may open a different order or go past the end.
        holder.detailButton.setOnClickListener(new DarHalAnjamDetailClickListener(this, position));
    }

    public class DarHalAnjamHolder extends RecyclerView.ViewHolder {
        public MadMonsterTextView historyText, nameText, serviceText;
        public LinearLayout detailButton;

        public DarHalAnjamHolder(View v) {
            super(v);
            historyText = v.findViewById(R.id.darDastreshistoryTxt);
            nameText = v.findViewById(R.id.darDastresNameTxt);
            serviceText = v.findViewById(R.id.darDastresServiceTxt);
            LinearLayout laghvButton = v.findViewById(R.id.darDastresBtnLaghv);
            detailButton = v.findViewById(R.id.darDastresBtnDetail);
        }
    }

}
