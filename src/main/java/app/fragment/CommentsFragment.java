/*
 * Shows the signed-in user's comments. When the view is created it reads the stored login, covers
 * the screen with a blur overlay and asks ServiceApi.getComments for that login. The reply drives
 * everything else. On success the overlay is hidden, the bar's count at index 2 is set to "0", the
 * number of received comments is stored under "readComment", and a vertical RecyclerView is bound
 * to a new CommentAdapter. A failure or a non-success status only hides the overlay and shows a
 * toast.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rensazo.madmonsterneweditmeowbottomnavigation.MeowBottomNavigation;
import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Aplication;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import app.base.BaseFragment;
import app.list.CommentAdapter;
import app.model.PointHistory;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsFragment extends BaseFragment {

    /**
     * Default shared preferences, read for "login" and written with "readComment"; it is assigned
     * in onViewCreated, so it is null before that.
     */
    public SharedPreferences prefs;
    public LinearLayoutManager layoutManager;
    /**
     * The layout manager, adapter and comments are set only inside a successful reply; until then
     * they stay null.
     */
    public CommentAdapter adapter;
    public List<PointHistory> comments;

    /**
     * Filled by setupViews from R.id.linRoot and returned by getRootView; the blur animator also
     * receives it.
     */
    public LinearLayout rootLayout;
    public MeowBottomNavigation bottomNavigation;

    public CommentsFragment() {
        // The system re-creates a fragment through this constructor; onViewCreated then takes
        // the bar from the activity.
    }

    /**
     * Stores the bar passed in, though onViewCreated replaces it with the activity's own bar.
     */
    public CommentsFragment(MeowBottomNavigation bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    public ViewGroup getRootView() {
        return rootLayout;
    }

    @Override
    public void setupViews() {
        rootLayout = view.findViewById(R.id.linRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The hosting activity must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        bottomNavigation = ((MainActivity) getActivity()).bottomNavigation;
        MadMonsterTextView txtWait = view.findViewById(R.id.txtWait);
        LinearLayout linWait = view.findViewById(R.id.linWait);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This is null when no login has been stored, and it is sent in the request as is.
        final String userLogin = prefs.getString("login", null);
        final ToastHelper notifier = ToastHelper.getInstance();
        RecyclerView recyclerView = view.findViewById(R.id.MyRec);

        // Started before the request so the overlay covers the screen while the list loads; every
        // reply path, success, error status or failure, hides it again. It relies on setupViews
        // having already set rootLayout.
        BlurAnimator blurAnimator = new BlurAnimator(getActivity(), txtWait, linWait, rootLayout);
        blurAnimator.startBlurAnimation();

        ApiClient
                .getClient()
                .create(ServiceApi.class)
                .getComments(userLogin)
                .enqueue(new Callback<List<PointHistory>>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse(Call<List<PointHistory>> call, Response<List<PointHistory>> response) {
                        // A non-success reply hides the overlay with a message and leaves the
                        // stored count untouched.
                        if (response.isSuccessful()) {
                            blurAnimator.hideOverlay();

                            // Resets the count shown at index 2 of the bar, then records how many
                            // comments arrived as a string, e.g. a body of 3 comments stores "3".
                            bottomNavigation.setCount(2, "0");
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("readComment", String.valueOf(response.body().size()));
                            editor.apply();

                            comments = new ArrayList<>();
                            comments = response.body();

                            // An empty list still gets an adapter below, so the list shows nothing
                            // and the toast explains why.
                            if (comments.size() == 0)
                                notifier.showToast("کامنتی برای نمایش وجود ندارد");

                            // A new layout manager and adapter are built for each successful reply
                            // and bound to the received list.
                            layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                            adapter = new CommentAdapter(Aplication.appContext, comments);
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                        } else {
                            blurAnimator.hideOverlay();
                            notifier.showToast("خطا در برقراری ارتباط");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PointHistory>> call, Throwable t) {
                        blurAnimator.hideOverlay();
                        notifier.showToast("خطا در برقراری ارتباط");
                    }
                });
    }
}
