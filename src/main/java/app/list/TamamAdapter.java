/*
 * Binds a list of Order items to rows showing name, order time and service. A label is shown only
 * for items whose checkout value is "unPaid". Tapping a row's detail button runs a
 * TamamItemClickListener that holds this adapter and the bound position, and that listener reads
 * the item's fields from the adapter's public items list. Unlike the other order adapters, the row
 * layout and holder here use their own view ids and add the payment label.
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

import app.model.Order;
import app.ui.ToastHelper;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.List;

public class TamamAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * May be null; getItemCount then reports 0 and no bind runs against it.
     */
    public List<Order> items;
    public Activity activity;

    public SharedPreferences preferences;

    public TamamAdapter(Context context, List<Order> items, Activity activity) {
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
        View v = LayoutInflater.from(this.context).inflate(R.layout.recycler_layout_tamam, parent , false);
        ToastHelper.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.getString("login", null);
        return new TamamAdapter.TamamViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder creates only TamamViewHolder instances.
        TamamAdapter.TamamViewHolder viewHolder = (TamamAdapter.TamamViewHolder) holder;
        // Name comes from getName and getFamily joined by a single space.
        String name = items.get(position).getName() + " " + items.get(position).getFamily();
        viewHolder.nameText.setText(name);
        viewHolder.historyText.setText(items.get(position).getTimeOrder());
        viewHolder.serviceText.setText(items.get(position).getService());
        // Matches only the exact, case-sensitive value "unPaid". For example, "unpaid" or "paid"
        // takes the else branch and hides the label.
        if(items.get(position).getCheckout().equals("unPaid")){
            viewHolder.paidText.setVisibility(View.VISIBLE);
        }
        else {
            // Both branches set visibility because rows are recycled. Without the else, a reused
            // row would keep the previous item's visible label.
            viewHolder.paidText.setVisibility(View.GONE);
        }
        // Rebinding replaces this listener, so the captured position always matches the latest
        // bind of this row.
        viewHolder.detailButton.setOnClickListener(new TamamItemClickListener( this, position));
    }


    public class TamamViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout detailButton;
        public MadMonsterTextView nameText;
        public MadMonsterTextView historyText;
        public MadMonsterTextView serviceText;
        /**
         * Payment label shown or hidden on each bind according to the item's checkout value.
         */
        public MadMonsterTextView paidText;

        public TamamViewHolder(View itemView) {
            super(itemView);
            historyText = itemView.findViewById(R.id.tamamhistoryTxt);
            paidText = itemView.findViewById(R.id.tamamPaidTxt);
            nameText = itemView.findViewById(R.id.tamamNameTxt);
            serviceText = itemView.findViewById(R.id.tamamServiceTxt);
            detailButton = itemView.findViewById(R.id.tamamBtnDetail);
        }
    }

}
