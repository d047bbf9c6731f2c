/*
 * Shows the rejected orders for the stored login, fetched with ServiceApi.getRejections, in a
 * vertical RecyclerView through a RadAdapter. onViewCreated makes the first request behind the
 * blur overlay. Once it succeeds, firstLoad turns false, and each later onResume repeats the
 * request with no overlay, replacing the list, layout manager and adapter. Both paths toast when
 * the returned list is empty and toast an error on failure. An unsuccessful reload changes nothing
 * on screen.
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

import app.base.BaseFragment;
import app.list.RadAdapter;
import app.model.RadOrder;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import com.rensazo.ostadkarh.Aplication;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the worker's rejected jobs. onViewCreated does the first load, and onResume reloads after that.
 */
public class RadListFragment extends BaseFragment {
    /**
     * Points at the list object from the latest successful response; the adapter is built on this
     * same reference.
     */
    public List<RadOrder> items;
    public RadAdapter adapter;
    /**
     * Stays true until the first load succeeds, so onResume starts no request while that load is pending
     * or has failed.
     */
    public boolean firstLoad=true;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Set in onViewCreated; onResume only reaches it after firstLoad is false, which comes after
     * onViewCreated has run.
     */
    public ToastHelper messenger;
    /**
     * Read once in onViewCreated and reused by every reload.
     */
    public String login;
    @Override
    public void onResume() {

            // onResume also runs right after the first view creation, while firstLoad is still
            // true, so no second request races the one started in onViewCreated.
            if (!firstLoad) {
                ApiClient.getClient().create(ServiceApi.class).getRejections(login).enqueue(new Callback<List<RadOrder>>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse(Call<List<RadOrder>> call, Response<List<RadOrder>> response) {
                        if (response.isSuccessful()) {
                            // Empties the list the current adapter holds before the field is
                            // pointed at the new body.
                            items.clear();
                            items = response.body();
                            // An empty list is still bound below, so old rows disappear as well as
                            // the toast showing.
                            if (items.size() == 0) {messenger.showToast("کار رد شده ای برای نمایش وجود ندارد");}
                            // A new layout manager and adapter are made on each reload, not an
                            // update of the old adapter.
                            layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                            adapter = new RadAdapter(Aplication.appContext, items,getActivity());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onFailure(Call<List<RadOrder>> call, Throwable t) {
                        messenger.showToast("خطا در برقراری ارتباط");
                    }
                });
            }

        // The request above is asynchronous, so calling super afterwards does not wait for it.
        super.onResume();
    }
    public LinearLayout rootLayout; @Override public int getLayoutId() { return R.layout.fragment_rad; } @Override public ViewGroup getRootView() { return rootLayout; } @Override public void setupViews() { rootLayout = view.findViewById(R.id.linRoot); }
    public SharedPreferences prefs;
   @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
       final MadMonsterTextView waitText = view.findViewById(R.id.txtWait);
       final LinearLayout waitLayout = view.findViewById(R.id.linWait);
       recyclerView=view.findViewById(R.id.MyRec);
        // Takes rootLayout, which setupViews must already have assigned.
        final app.ui.BlurAnimator  blurAnimator=new app.ui.BlurAnimator(getActivity(),waitText,waitLayout,rootLayout);
        // The overlay is hidden after either a response or a failure. Reloads from onResume show no
        // overlay.
        blurAnimator.startBlurAnimation();
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // May be null if no login was ever stored; it is sent as is.
        login = prefs.getString("login", null);
        messenger=ToastHelper.getInstance();
        ApiClient.getClient().create(ServiceApi.class).getRejections(login).enqueue(new Callback<List<RadOrder>>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(Call<List<RadOrder>> call, Response<List<RadOrder>> response) {
                if (response.isSuccessful()) {
                    blurAnimator.hideOverlay();
                    // Setting this enables the reload path in onResume.
                    firstLoad = false;
                    items = new ArrayList<>();
                    items = response.body();
                // Same empty-list toast as the reload path; the list is still bound.
                if (items.size() == 0) {messenger.showToast("کار رد شده ای برای نمایش وجود ندارد");}
                layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                adapter = new RadAdapter(Aplication.appContext, items,getActivity());
                recyclerView.setHasFixedSize(false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            } else {
                blurAnimator.hideOverlay();
                messenger.showToast("خطا در برقراری ارتباط");
            }
        }
        @Override
        public void onFailure(Call<List<RadOrder>> call, Throwable t) {
            blurAnimator.hideOverlay();
            messenger.showToast("خطا در برقراری ارتباط");
        }
    });
}
}
