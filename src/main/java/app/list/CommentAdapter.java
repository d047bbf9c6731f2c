/*
 * Lists PointHistory entries as comment rows, each showing the description text, its creation time
 * and a star rating. The score arrives as a string and is parsed to a float at bind time before it
 * is handed to the rating bar.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import app.model.PointHistory;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PointHistory> comments;

    public CommentAdapter(Context context, List<PointHistory> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // A null comments list means no rows.
        if (this.comments != null) {
            return comments.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.recycler_layout_comments, viewGroup, false);
        return new CommentAdapter.CommentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast is valid because onCreateViewHolder only creates CommentHolder.
        final CommentAdapter.CommentHolder holder = (CommentAdapter.CommentHolder) viewHolder;
        holder.commentText.setText(comments.get(position).description);
        holder.historyText.setText(comments.get(position).createdAt);
        // Float.parseFloat turns "4" into 4.0 and "3.5" into 3.5. A null value throws
        // NullPointerException and a non-numeric one throws NumberFormatException, and either
        // stops the bind.
        float score = Float.parseFloat(comments.get(position).points);
        holder.ratingBar.setRating(score);
    }


    public class CommentHolder extends RecyclerView.ViewHolder {
        public MadMonsterTextView commentText, historyText;
        public SimpleRatingBar ratingBar;

        public CommentHolder(View v) {
            super(v);
            commentText = v.findViewById(R.id.commentRecyclerTxtComment);
            historyText = v.findViewById(R.id.commentRecyclerTxtHistory);
            ratingBar = v.findViewById(R.id.commentRecyclerRating);
        }
    }
}
