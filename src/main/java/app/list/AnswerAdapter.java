/*
 * Shows a list of AnswerRequest items as rows, each putting one item's answer into a text view.
 * The adapter keeps the caller's list reference. RecyclerView asks getItemCount for the size, and
 * onCreateViewHolder inflates a row and caches its text view in an AnswerHolder. onBindViewHolder
 * then fills that view for a given position.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import app.model.AnswerRequest;
import app.ui.ToastHelper;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AnswerRequest> answers;

    public AnswerAdapter(Context context, List<AnswerRequest> answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows and does not fail.
        if (this.answers != null) {
            return answers.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.recycler_layout_dar_hal_anjam_answer, viewGroup, false);
        ToastHelper.getInstance();
        return new AnswerAdapter.AnswerHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an AnswerHolder.
        final AnswerAdapter.AnswerHolder holder = (AnswerAdapter.AnswerHolder) viewHolder;
        holder.answerText.setText(answers.get(position).answer);
    }

    public class AnswerHolder extends RecyclerView.ViewHolder {
        public MadMonsterTextView answerText;

        public AnswerHolder(View v) {
            super(v);
            answerText = v.findViewById(R.id.darDastresAnswerTxt);
        }
    }

}
