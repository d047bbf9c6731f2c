/*
 * Lists the user's returned service orders, fetched through ServiceApi.getReturns with the login
 * stored in default preferences. onViewCreated makes the first request under a blur overlay and
 * binds the result to a vertical RecyclerView through a BarghashtiAdapter. The firstLoad flag
 * links the two entry points: it turns false only after that first request succeeds, and from then
 * on every onResume repeats the request without an overlay and rebinds the list. The fields
 * userLogin, recyclerView, items and notifier are set during the first load and reused by
 * onResume.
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

import com.rensazo.ostadkarh.Aplication;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import app.base.BaseFragment;
import app.list.BarghashtiAdapter;
import app.model.ServiceOrder;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnedFragment extends BaseFragment {

    public SharedPreferences prefs;
    /**
     * Kept as a field so that onResume sends the same login as the first request; it is null if no
     * login was stored.
     */
    public String userLogin;
    public ToastHelper notifier;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public List<ServiceOrder> items;
    public BarghashtiAdapter adapter;

    /**
     * Stays true until the first successful reply. While it is true, onResume sends no request, so
     * the first display is not fetched twice, and items.clear() in onResume always finds the list
     * set by that first reply.
     */
    public boolean firstLoad = true;

    public LinearLayout rootLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_barghashti;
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
        MadMonsterTextView txtWait = view.findViewById(R.id.txtWait);
        LinearLayout linWait = view.findViewById(R.id.linWait);
        recyclerView = view.findViewById(R.id.MyRec);

        // The overlay covers the screen only for this first request; the refresh in onResume runs
        // without it.
        BlurAnimator blurAnimator = new BlurAnimator(getActivity(), txtWait, linWait, rootLayout);
        blurAnimator.startBlurAnimation();

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        userLogin = prefs.getString("login", null);
        notifier = ToastHelper.getInstance();

        ApiClient
                .getClient()
                .create(ServiceApi.class)
                .getReturns(userLogin)
                .enqueue(new Callback<List<ServiceOrder>>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse(Call<List<ServiceOrder>> call, Response<List<ServiceOrder>> response) {
                        // An unsuccessful reply hides the overlay with a message and leaves the
                        // list without an adapter.
                        if (response.isSuccessful()) {
                            blurAnimator.hideOverlay();

                            // Cleared before the list is bound, so the next onResume refreshes the
                            // list. If the first request fails or returns an error status, the
                            // flag stays true and onResume never refreshes.
                            firstLoad = false;
                            items = new ArrayList<>();
                            items = response.body();

                            // An empty list is still bound below, so the list is blank and a toast
                            // explains why.
                            if (items.size() == 0)
                                notifier.showToast("کار برگشتی برای نمایش وجود ندارد");

                            layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                            adapter = new BarghashtiAdapter(Aplication.appContext, items, getActivity());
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
                    public void onFailure(Call<List<ServiceOrder>> call, Throwable t) {
                        blurAnimator.hideOverlay();
                        notifier.showToast("خطا در برقراری ارتباط");
                    }
                });
    }

    @Override
    public void onResume() {
        // Skipped until the first load has succeeded.
        if (!firstLoad) {
            ApiClient
                    .getClient()
                    .create(ServiceApi.class)
                    .getReturns(userLogin)
                    .enqueue(new Callback<List<ServiceOrder>>() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onResponse(Call<List<ServiceOrder>> call, Response<List<ServiceOrder>> response) {
                            // A non-success status is ignored here without a message, leaving the
                            // previous list on screen.
                            if (response.isSuccessful()) {

                                // Empties the list held by the current adapter, then points items
                                // at the new body.
                                items.clear();
                                items = response.body();

                                // A fresh layout manager and adapter are built over the new list,
                                // replacing the ones from the previous load.
                                layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                                adapter = new BarghashtiAdapter(Aplication.appContext, items, getActivity());
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());

                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ServiceOrder>> call, Throwable t) {
                            // A failure here only shows a toast; the old list stays and no overlay
                            // is involved.
                            notifier.showToast("خطا در برقراری ارتباط");
                        }
                    });
        }
        // Runs right after the request is queued; the reply arrives later through the callback, so
        // it does not delay the resume.
        super.onResume();
    }
}
