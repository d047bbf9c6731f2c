/*
 * Shows a list of RadOrder rows in a RecyclerView, taking each row's name, order time and service
 * from the item at its position. Each row's detail button gets a RadItemClickListener that reads
 * the rest of that item's fields back from this adapter's public items and activity when tapped.
 * The adapter keeps the caller's list reference, so later changes to that list appear once the
 * RecyclerView is told to refresh.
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

import app.model.RadOrder;
import app.ui.ToastHelper;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.List;

public class RadAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * May be null; getItemCount then returns 0, so no row is bound and no index is read.
     */
    public List<RadOrder> items;
    /**
     * Passed to PreferenceManager here, and used by RadItemClickListener both to build its intent
     * and to start the detail screen.
     */
    public Activity activity;

    public SharedPreferences preferences;

    public RadAdapter(Context context, List<RadOrder> items, Activity activity) {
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
        View v = LayoutInflater.from(this.context).inflate(R.layout.recycler_layout_rad, parent , false);
        ToastHelper.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.getString("login", null);
        return new RadAdapter.RadViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because every holder comes from onCreateViewHolder as a RadViewHolder.
        RadAdapter.RadViewHolder viewHolder = (RadAdapter.RadViewHolder) holder;
        // The name is firstName, one space, then lastName, read through the RadOrder getters.
        String name = items.get(position).getFirstName() + " " + items.get(position).getLastName();
        viewHolder.nameText.setText(name);
        viewHolder.historyText.setText(items.get(position).getTimeOrder());
        viewHolder.serviceText.setText(items.get(position).getService());
        // A new listener is bound with the current position each time the row is rebound,
        // replacing the previous one.
        viewHolder.detailButton.setOnClickListener(new RadItemClickListener( this, position));
    }


    public class RadViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout detailButton;
        public MadMonsterTextView nameText;
        public MadMonsterTextView historyText;
        public MadMonsterTextView serviceText;

        public RadViewHolder(View itemView) {
            super(itemView);
            historyText = itemView.findViewById(R.id.barghashtihistoryTxt);
            nameText = itemView.findViewById(R.id.barghashtiNameTxt);
            serviceText = itemView.findViewById(R.id.barghashtiServiceTxt);
            detailButton = itemView.findViewById(R.id.barghashtiBtnDetail);
        }
    }

}
