/*
 * Shows a list of FaqItem entries, each row holding an optional question and a nested RecyclerView
 * for the answer. On every bind it wraps the item's answer in a one-element AnswerRequest list. It
 * then gives the row's inner RecyclerView a new LinearLayoutManager and a new AnswerAdapter over
 * that list. The fields answers, answerAdapter and layoutManager are overwritten on each bind, so
 * they hold only the last row bound.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import app.model.AnswerRequest;
import app.model.FaqItem;
import app.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class DarHalAnjamDetailAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FaqItem> details;
    public Activity activity;
    public SharedPreferences preferences;
    public AnswerAdapter answerAdapter;
    public List<AnswerRequest> answers;
    public LinearLayoutManager layoutManager;

    public DarHalAnjamDetailAdapter(Context context, List<FaqItem> faqItems, Activity activity) {
        this.context = context;
        this.details = faqItems;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null details list gives zero rows.
        if (this.details != null) {
            return details.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.recycler_layout_dar_hal_anjam_detail, viewGroup, false);
        answers = new ArrayList<>();
        ToastHelper.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.getString("login", null);

        return new DarHalAnjamDetailAdapter.DetailHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DarHalAnjamDetailAdapter.DetailHolder holder = (DarHalAnjamDetailAdapter.DetailHolder) viewHolder;
        // A null question hides the whole question layout. Visibility is set in both branches
        // because recycled holders keep the state of their previous item.
        if (details.get(position).getQuestion() == null) {
            holder.questionLayout.setVisibility(View.GONE);
        } else {
            holder.questionLayout.setVisibility(View.VISIBLE);
            holder.questionText.setText(details.get(position).getQuestion());
        }
        // Each bind gives the nested adapter a fresh list holding only this item's answer.
        answers = new ArrayList<>(); answers.add(new AnswerRequest(details.get(position).answer));

        // A new vertical, non-reversed layout manager is made on each bind, because one layout
        // manager cannot be attached to two RecyclerViews.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        // The inner adapter gets the activity as its context, which it uses to inflate the answer
        // rows.
        answerAdapter = new AnswerAdapter(activity, answers);
        holder.recyclerView.setAdapter(answerAdapter);
    }

    public class DetailHolder extends RecyclerView.ViewHolder {
        public MadMonsterTextView questionText;
        public LinearLayout questionLayout;
        public RecyclerView recyclerView;

        public DetailHolder(View v) {
            super(v);
            // MyRec is the nested list that receives a new answer adapter on each bind.
            recyclerView = v.findViewById(R.id.MyRec);
            questionText = v.findViewById(R.id.darHalAnjamQuestionTxt);
            questionLayout = v.findViewById(R.id.darHalAnjamQuestionLin);
        }
    }

}
