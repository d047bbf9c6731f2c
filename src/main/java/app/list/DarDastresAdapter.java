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

import app.model.DescribedOrder;
import app.ui.ToastHelper;

import java.util.List;

/**
 * Lists DescribedOrder rows, each with a cancel button and a detail button. login, toastHelper and
 * result are shared state that CancelDialogClickListener reads and writes.
 */
public class DarDastresAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DescribedOrder> orders;
    public Activity activity;
    public String login, result;
    public SharedPreferences preferences;
    public ToastHelper toastHelper;

    public DarDastresAdapter(Context context, List<DescribedOrder> orders, Activity activity) {
        this.context = context;
        this.orders = orders;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (this.orders != null) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.recycler_layout_dar_dastres, viewGroup, false);
        // toastHelper and login are set on every holder creation, not in the constructor. Listeners
        // rely on at least one holder having been created first.
        toastHelper = ToastHelper.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // login is null if the preference was never stored, and that null is sent as-is in the
        // cancel request.
        login = preferences.getString("login", null);
        return new DarDastresAdapter.DarDastresHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DarDastresAdapter.DarDastresHolder holder = (DarDastresAdapter.DarDastresHolder) viewHolder;
        holder.nameText.setText(orders.get(position).getFirstName() + " " + orders.get(position).getLastName());
        holder.historyText.setText(orders.get(position).getTimeOrder());
        holder.serviceText.setText(orders.get(position).getService());
        // Both listeners keep the bind-time position. After a list swap they resolve that index
        // against the new list.
        holder.laghvButton.setOnClickListener(new CancelDialogClickListener(this, position));
        holder.detailButton.setOnClickListener(new DarDastresDetailClickListener(this, position));
    }


    public class DarDastresHolder extends RecyclerView.ViewHolder {
        public MadMonsterTextView historyText, nameText, serviceText;
        public LinearLayout laghvButton, detailButton;

        public DarDastresHolder(View v) {
            super(v);
            historyText = v.findViewById(R.id.darDastreshistoryTxt);
            nameText = v.findViewById(R.id.darDastresNameTxt);
            serviceText = v.findViewById(R.id.darDastresServiceTxt);
            laghvButton = v.findViewById(R.id.darDastresBtnLaghv);
            detailButton = v.findViewById(R.id.darDastresBtnDetail);
        }
    }

}
