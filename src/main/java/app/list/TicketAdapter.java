/*
 * Renders a ticket conversation in which every Ticket uses the same row layout but is shown in one
 * of two styles. A status of "admin" puts the message in the admin text view with a sender name
 * and time, and any other status puts it in the own-message view with a second time view. Since
 * there is only one view type, every bind sets the visibility of all five text views, which undoes
 * the previous item's state in a recycled row.
 */
package app.list;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Ticket;

import com.rensazo.ostadkarh.R;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter {


    public Context context;

    public List<Ticket> items;


    /**
     * Holds the views for both message styles at once; after a bind only one style's views are
     * visible.
     */
    public class TicketViewHolder extends RecyclerView.ViewHolder {

        public TextView adminText;
        public TextView myText;
        public TextView timeText;
        public TextView secondTimeText;
        public TextView adminNameText;


        public TicketViewHolder(View itemView) {
            super(itemView);
            adminNameText = itemView.findViewById(R.id.txt_admin_name);
            LinearLayout linearB = itemView.findViewById(R.id.linear_b);
            LinearLayout linearD = itemView.findViewById(R.id.linear_d);
            adminText = itemView.findViewById(R.id.txt_admin);
            timeText = itemView.findViewById(R.id.txt_time);
            secondTimeText = itemView.findViewById(R.id.txt_time1);
            myText = itemView.findViewById(R.id.txt_me);
        }
    }

    public TicketAdapter( Context context, List<Ticket> items) {
        this.context = context;

        this.items = items;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketAdapter.TicketViewHolder viewHolder = (TicketAdapter.TicketViewHolder) holder;

        // Exact match on "admin"; any other value, including "Admin", takes the else branch.
        if (items.get(position).status.equals("admin")) {
            viewHolder.adminText.setText(items.get(position).getTicket());
            viewHolder.adminNameText.setText(items.get(position).name);
            viewHolder.timeText.setText(items.get(position).getCreatedAt());
            // Hiding the other style's views is required because a recycled row may last have
            // shown the opposite style.
            viewHolder.myText.setVisibility(View.GONE);
            viewHolder.secondTimeText.setVisibility(View.GONE);
            viewHolder.adminText.setVisibility(View.VISIBLE);
            viewHolder.adminNameText.setVisibility(View.VISIBLE);
            viewHolder.timeText.setVisibility(View.VISIBLE);
            Log.i("tttt", "ttttg");
        }
        else {
            Log.i("tttt", "tttkkktg");
            // This style has no sender name, and its time goes to secondTimeText rather than
            // timeText.
            viewHolder.myText.setText(items.get(position).getTicket());
            viewHolder.adminText.setVisibility(View.GONE);
            viewHolder.adminNameText.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.myText.setVisibility(View.VISIBLE);
            viewHolder.secondTimeText.setVisibility(View.VISIBLE);
            viewHolder.secondTimeText.setText(items.get(position).getCreatedAt());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(this.context).inflate(R.layout.recycler_layout_ticket, parent, false);
        return new TicketAdapter.TicketViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never asked to index into it.
        if (this.items != null)
            return this.items.size();
        return 0;
    }
}
