/*
 * Fetches the saved login's cancelled jobs from getCancelledOrders and lists them in a vertical
 * RecyclerView through an OrderAdapter. BaseFragment supplies the layout id from getLayoutId and
 * calls setupViews to find rootLayout, which getRootView returns and onViewCreated passes to the
 * blur overlay. onViewCreated enqueues the first request, and its success callback clears
 * firstLoad and attaches the adapter. After that, every onResume repeats the request and replaces
 * the layout manager and adapter with fresh ones built on the new body.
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
import app.list.OrderAdapter;
import app.model.CompactOrder;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the jobs returned by getCancelledOrders for the saved login. It follows the same load and
 * reload rules as the other job lists.
 */
public class CancelledFragment extends BaseFragment {
    /**
     * Used only in onViewCreated to read the saved login.
     */
    public SharedPreferences prefs;
    /**
     * Null if no login was stored, and then sent as-is to every getCancelledOrders call.
     */
    public String login;
    /**
     * The adapter receives this exact list, so clearing it empties the rows the old adapter shows.
     */
    public List<CompactOrder> items;
    public LinearLayoutManager layoutManager;
    /**
     * Set false only by a successful first response; until then onResume makes no request.
     */
    public boolean firstLoad = true;

    public OrderAdapter adapter;

    public RecyclerView recycler;
    /**
     * Obtained from ToastHelper.getInstance in onViewCreated; the callbacks depend on it being set
     * before they run.
     */
    public ToastHelper messages;
    /**
     * Filled by setupViews and returned by getRootView, so both read the same linRoot view.
     */
    public LinearLayout rootLayout;

    @Override
    public int getLayoutId() {
        // The layout must contain linRoot, txtWait, linWait and MyRec, since setupViews and
        // onViewCreated look them up by id.
        return R.layout.fragment_laghv_shode;
    }

    @Override
    public ViewGroup getRootView() {
        return  rootLayout;
    }
    @Override
    public void setupViews() {
        // Reads the view field held by BaseFragment; it has to be set before this runs, or the
        // lookup has nothing to search.
        rootLayout = view.findViewById(R.id.linRoot);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MadMonsterTextView txtWait = view.findViewById(R.id.txtWait);
        LinearLayout linWait = view.findViewById(R.id.linWait);

        recycler = view.findViewById(R.id.MyRec);
        // rootLayout comes from setupViews, so that hook must have run before onViewCreated for
        // the overlay to target the root.
        BlurAnimator animator=new BlurAnimator(this.getActivity(),txtWait,linWait,rootLayout);
        animator.startBlurAnimation();

        // Load saved state
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // The key "login" is shared with the other job lists, so all of them query for the same
        // user.
        login = prefs.getString("login", null);

        messages=   ToastHelper.getInstance();

        ApiClient.getClient()
                .create(ServiceApi.class)
                .getCancelledOrders(login)
                .enqueue(new Callback<List<CompactOrder>>() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onResponse(Call<List<CompactOrder>> call, Response<List<CompactOrder>> response) {
                        // An unsuccessful response hides the overlay with a message and leaves
                        // firstLoad true.
                        if (response.isSuccessful()) {
                            // The overlay is hidden in every branch, success, error status and
                            // failure, so the wait screen never stays after a response.
                            animator.hideOverlay();
                            firstLoad = false;
                            items = new ArrayList<>();
                            // The empty ArrayList above is dropped; items becomes the list
                            // Retrofit parsed from the body.
                            items = response.body();
                            // The toast only informs; the code still builds and attaches an
                            // adapter over the empty list.
                            if(items.size()==0)messages.showToast("کار لغو شده ای برای نمایش وجود ندارد");

                            // A new manager is needed each time because a RecyclerView keeps the
                            // one it was given and a manager belongs to one recycler.
                            layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayout.VERTICAL, false);

                            // Create adapter
                            adapter = new OrderAdapter(Aplication.appContext,
                                    items,getActivity());

                            // Set adapter to recycler
                            recycler.setHasFixedSize(false);
                            recycler.setLayoutManager(layoutManager);
                            recycler.setAdapter(adapter);
                            recycler.setItemAnimator(new DefaultItemAnimator());
                        } else {
                            // firstLoad stays true on this branch, so later resumes never retry
                            // until the fragment's view is created again.
                            animator.hideOverlay();
                            messages.showToast("خطا در برقراری ارتباط");
                        }


                    }

                    @Override
                    public void onFailure(Call<List<CompactOrder>> call, Throwable t) {
                        animator.hideOverlay();
                        messages.showToast("خطا در برقراری ارتباط");
                    }
                });



    }

    // Reloads the list when the fragment is shown again after the first load
    @Override
    public void onResume() {

        // Skips the reload while the first request is pending or has failed, so view creation and
        // the first resume never send two requests at once.
        if (!firstLoad) {

            ApiClient.getClient()
                    .create(ServiceApi.class)
                    .getCancelledOrders(login)
                    .enqueue(new Callback<List<CompactOrder>>() {
                        @Override
                        @SuppressLint("WrongConstant")
                        public void onResponse(Call<List<CompactOrder>> call, Response<List<CompactOrder>> response) {
                            if (response.isSuccessful()) {

                                // Clears the list the previous adapter is bound to before items
                                // takes the new body.
                                items.clear();
                                items = response.body();


                                layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayout.VERTICAL, false);

                                // Create adapter
                                adapter = new OrderAdapter(Aplication.appContext,
                                        items,getActivity());

                                // Set adapter to recycler
                                recycler.setHasFixedSize(false);
                                recycler.setLayoutManager(layoutManager);
                                recycler.setAdapter(adapter);
                                recycler.setItemAnimator(new DefaultItemAnimator());
                                // The adapter was just set with the new list, so this call repeats
                                // what setAdapter already triggered.
                                adapter.notifyDataSetChanged();

                            }

                        }

                        @Override
                        public void onFailure(Call<List<CompactOrder>> call, Throwable t) {
                            // از دسترس خارج بودن سرور، مشکل شبکه و ...
                            messages.showToast("خطا در برقراری ارتباط");
                        }
                    });

        }

        // The reload is asynchronous, so super.onResume runs before any response arrives.
        super.onResume();
    }
}
