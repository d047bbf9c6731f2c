/*
 * Lists ServiceOrder rows showing the customer's full name, the order time and the service, each
 * with a detail button. The adapter holds the caller's list, the activity used to launch screens,
 * and preferences read when holders are created. onBindViewHolder attaches a
 * BarghashtiDetailClickListener, which reads orders and activity back from this adapter when the
 * row is clicked.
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

import app.model.ServiceOrder;
import app.ui.ToastHelper;

import java.util.List;

public class BarghashtiAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ServiceOrder> orders;
    /**
     * Used to read the default preferences, and used by the click listener to start the detail
     * activity.
     */
    public Activity activity;
    public SharedPreferences preferences;


    public BarghashtiAdapter(Context context, List<ServiceOrder> orders, Activity activity) {
        this.context = context;
        this.orders = orders;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null orders list yields zero rows.
        if (this.orders != null) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.recycler_layout_barghashti, viewGroup, false);
        ToastHelper.getInstance();
        // Preferences are fetched again for every new holder, overwriting this field each time.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.getString("login", null);

        return new BarghashtiAdapter.BarghashtiHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds since onCreateViewHolder only returns BarghashtiHolder.
        final BarghashtiAdapter.BarghashtiHolder holder = (BarghashtiAdapter.BarghashtiHolder) viewHolder;
        // The name is the first and last name joined by one space, so "A" and "B" give "A B"; a
        // null part prints as "null".
        holder.nameText.setText(orders.get(position).getFirstName() + " " + orders.get(position).getLastName());
        holder.historyText.setText(orders.get(position).getTimeOrder());
        holder.serviceText.setText(orders.get(position).getService());
        // Captures the bind-time position. If orders changes without a notify, a click can open a
        // different order or go out of range.
        holder.detailButton.setOnClickListener(new BarghashtiDetailClickListener(this, position));
    }


    public class BarghashtiHolder extends RecyclerView.ViewHolder {
        public MadMonsterTextView historyText, nameText, serviceText;
        public LinearLayout detailButton;

        public BarghashtiHolder(View v) {
            super(v);
            historyText = v.findViewById(R.id.barghashtihistoryTxt);
            nameText = v.findViewById(R.id.barghashtiNameTxt);
            serviceText = v.findViewById(R.id.barghashtiServiceTxt);
            detailButton = v.findViewById(R.id.barghashtiBtnDetail);
        }
    }

}
