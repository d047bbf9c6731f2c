/*
 * onViewCreated reads the "login" value from default preferences, starts a BlurAnimator overlay
 * over rootLayout and enqueues getCompletedOrders for that login. The successful callback hides
 * the overlay, stores the body in orders and attaches a new vertical LinearLayoutManager and
 * TamamAdapter to recyclerView. The fields recyclerView, userLogin, messageHelper and orders are
 * set there and read again by onResume. firstLoad links the two paths: onResume sends the same
 * request only after the first load has succeeded, and each reload builds a fresh layout manager
 * and adapter around the new list.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.list.TamamAdapter;
import app.model.Order;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rensazo.ostadkarh.Aplication;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Shows the completed orders for the login stored in default preferences. The list is built only
 * after the first request succeeds. Later reloads go through onResume.
 */
public class OrderListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TamamAdapter adapter;
    /**
     * Holds the body of the latest successful response and is the list handed to the current
     * TamamAdapter; it stays null until the first success.
     */
    public List<Order> orders;
    public LinearLayout rootLayout;
    public ToastHelper messageHelper;
    public SharedPreferences prefs;
    /**
     * Read once in onViewCreated; if preferences have no "login" entry it is null, and that null
     * is what getCompletedOrders receives, both here and in onResume.
     */
    public String userLogin;
    /**
     * Stays true until the first request in onViewCreated succeeds. Until then orders is still
     * null, so onResume must not reach orders.clear().
     */
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tamam;
    }

    @Override
    public ViewGroup getRootView() {
        // Returns null until setupViews has assigned rootLayout.
        return rootLayout;
    }

    @Override
    public void setupViews() {
        rootLayout = view.findViewById(R.id.linRoot );
    }

    // Reloads the list once the first load has succeeded
    @Override
    public void onResume() {
        // On the first resume after onViewCreated this is still true, so only the request in
        // onViewCreated runs; the same holds on every resume after a failed first load.
        if (!firstLoad) {
            ApiClient.getClient().create(ServiceApi.class).getCompletedOrders(userLogin)
                    .enqueue(new retrofit2.Callback<List<Order>>() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onResponse(retrofit2.Call<List<Order>> call, Response<List<Order>> response) {
                            // A non-successful response leaves the current list on screen and
                            // shows no toast; only onFailure reports an error on this path.
                            if (response.isSuccessful()) {
                                Log.i("ttttttt", String.valueOf(response.body()));
                                // orders is set at this point because firstLoad becomes false in
                                // the same callback that assigns orders.
                                orders.clear();
                                orders = response.body();
                                Log.i("ttttttt", String.valueOf(response.body()));
                                // The layout manager and adapter are replaced rather than updated,
                                // exactly as in the first load.
                                layoutManager = new LinearLayoutManager( Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                                adapter = new TamamAdapter(Aplication.appContext,orders, getActivity());
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<Order>> call, Throwable throwable) {
                            // onResume starts no overlay, so a failure here only shows the toast.
                            messageHelper.showToast("خطا در برقراری ارتباط");
                        }
                    });
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)  {
        MadMonsterTextView waitText= view.findViewById(R.id.txtWait);
        LinearLayout waitLayout= view.findViewById(R.id.linWait);
        recyclerView = view.findViewById(R.id.MyRec);
        BlurAnimator blurAnimator = new BlurAnimator(getActivity(), waitText, waitLayout, rootLayout);
        // The overlay stays up until one of the three callback branches below calls hideOverlay.
        blurAnimator.startBlurAnimation();
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        userLogin = prefs.getString("login", null);
        messageHelper = ToastHelper.getInstance();
        ApiClient.getClient().create(ServiceApi.class).getCompletedOrders(userLogin).enqueue(new retrofit2.Callback<List<Order>>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(retrofit2.Call<List<Order>> call, Response<List<Order>> response) {
                if (response.isSuccessful()) {
                    // The overlay is hidden here, and with a toast on the error paths.
                    blurAnimator.hideOverlay();
                    // Cleared only when response.isSuccessful() is true, so after a failure onResume keeps skipping
                    // reloads.
                    firstLoad = false;
                    orders = new ArrayList<>();
                    orders = response.body();
                    // An empty body, for example zero completed orders, still goes on to attach an
                    // empty adapter; the toast is the only extra step for that case.
                    if (orders.size() == 0) {
                        messageHelper.showToast("کار تمام نشده ای برای نمایش وجود ندارد");
                    }
                    layoutManager = new LinearLayoutManager( Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                    adapter = new TamamAdapter(Aplication.appContext,orders, getActivity());
                    recyclerView.setHasFixedSize(false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                } else {
                    blurAnimator.hideOverlay();
                    // This branch and onFailure show the same toast text.
                    messageHelper.showToast("خطا در برقراری ارتباط");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<Order>> call, Throwable throwable) {
                blurAnimator.hideOverlay();
                messageHelper.showToast("خطا در برقراری ارتباط");
            }
        });
    }
}
