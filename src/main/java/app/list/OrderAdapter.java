/*
 * Feeds a RecyclerView from a list of CompactOrder rows. onCreateViewHolder inflates one row
 * layout and wraps it in an OrderViewHolder, and onBindViewHolder fills that holder's name, time
 * and service texts from the item at the bound position. Each bind also attaches a new
 * CanceledDetailClickListener built from this adapter and the position, which gives the listener
 * the adapter's public fields.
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

import app.model.CompactOrder;
import app.ui.ToastHelper;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Read by index on every bind. A null list shows as an empty RecyclerView because getItemCount
     * then reports zero and no row is bound.
     */
    public List<CompactOrder> items;
    public Activity activity;

    public SharedPreferences preferences;

    public OrderAdapter(Context context, List<CompactOrder> items, Activity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        if (this.items != null)
            return this.items.size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.recycler_layout_laghv_shode, parent , false);
        ToastHelper.getInstance();
        // Keeps the activity's default shared preferences in the public field, fetched again each
        // time a holder is created.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.getString("login", null);
        return new OrderAdapter.OrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns OrderViewHolder instances.
        OrderAdapter.OrderViewHolder viewHolder = (OrderAdapter.OrderViewHolder) holder;
        // Joins first and last name with one space, so "A" and "B" show as "A B". Java string
        // concatenation turns a null part into the text "null".
        String name = items.get(position).getFirstName() + " " + items.get(position).getLastName();
        viewHolder.nameText.setText(name);
        viewHolder.historyText.setText(items.get(position).getTimeOrder());
        viewHolder.serviceText.setText(items.get(position).getService());
        // Replaced on every bind, so a recycled row's button carries the position it was last
        // bound to.
        viewHolder.detailButton.setOnClickListener(new CanceledDetailClickListener(this, position));
    }


    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout detailButton;
        public MadMonsterTextView nameText;
        public MadMonsterTextView historyText;
        public MadMonsterTextView serviceText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            historyText = itemView.findViewById(R.id.barghashtihistoryTxt);
            nameText = itemView.findViewById(R.id.barghashtiNameTxt);
            serviceText = itemView.findViewById(R.id.barghashtiServiceTxt);
            detailButton = itemView.findViewById(R.id.barghashtiBtnDetail);
        }
    }

}
