/*
 * Fetches the saved login's jobs from getDarDastres and shows them in a vertical RecyclerView with
 * a blur overlay while the first request runs. onCreateView inflates the layout, onViewCreated
 * reads the login and enqueues the first call, and that call's success callback builds the layout
 * manager and DarDastresAdapter and attaches them. onResume repeats the same call and rebuilds the
 * adapter, but only after the first callback has cleared firstLoad. The callbacks and onResume
 * share the fields, so a reload reuses the login read at view creation.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.DarDastresAdapter;
import app.model.DescribedOrder;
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
 * Shows the jobs returned by getDarDastres for the saved login. The list is fetched when the
 * view is created, and fetched again in onResume only once a first fetch has succeeded.
 */
public class AvailableFragment extends Fragment {

    /**
     * Set in onViewCreated and read nowhere else; the login is copied into the field below.
     */
    public SharedPreferences prefs;
    /**
     * Read once in onViewCreated and reused unchanged by every reload in onResume.
     */
    public String login;
    /**
     * Holds the response body list; the adapter is built on this same list object.
     */
    public List<DescribedOrder> items;
    public LinearLayoutManager layoutManager;
    /**
     * Only a successful first response clears this. A failed or unsuccessful first fetch leaves it
     * true, so onResume then makes no request.
     */
    public boolean firstLoad = true;

    /**
     * Replaced by a new instance on every successful response, so it always wraps the latest
     * items.
     */
    public DarDastresAdapter adapter;

    public RecyclerView recycler;
    public ToastHelper messages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dar_dastres, container, false);
    }

    /**
     * The suppression covers passing LinearLayout.VERTICAL as the orientation to
     * LinearLayoutManager, which expects its own constant of the same value.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MadMonsterTextView txtWait = view.findViewById(R.id.txtWait);
        LinearLayout linWait = view.findViewById(R.id.linWait);
        LinearLayout linRoot = view.findViewById(R.id.linRoot);

        recycler = view.findViewById(R.id.MyRec);
        // The overlay covers linRoot until one of the three callback branches calls hideOverlay.
        BlurAnimator animator=new BlurAnimator(this.getActivity(),txtWait,linWait,linRoot);
        animator.startBlurAnimation();
        // Load saved state
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // Null when no login was ever saved; that null is passed to getDarDastres unchanged.
        login = prefs.getString("login", null);

        messages=   ToastHelper.getInstance();

        // enqueue returns at once, and Retrofit delivers the callbacks on the main thread, so they
        // may touch the views directly.
        ApiClient.getClient()
                .create(ServiceApi.class)
                .getDarDastres(login)
                .enqueue(new Callback<List<DescribedOrder>>() {
                    @Override
                    public void onResponse(Call<List<DescribedOrder>> call, Response<List<DescribedOrder>> response) {
                        // On an unsuccessful response the overlay is hidden with a message, and
                        // firstLoad stays true.
                        if (response.isSuccessful()) {
                            animator.hideOverlay();
                            firstLoad = false;
                            // The new list is discarded at once; items ends up as the response
                            // body itself.
                            items = new ArrayList<>();
                            items = response.body();
                            // An empty list still gets an adapter attached, so the recycler shows
                            // no rows alongside the toast.
                            if(items.size()==0)messages.showToast("کار دردسترسی برای نمایش وجود ندارد");

                            layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayout.VERTICAL, false);

                            // Create adapter
                            adapter = new DarDastresAdapter(Aplication.appContext,
                                    items,getActivity());

                            // Set adapter to recycler
                            recycler.setHasFixedSize(false);
                            // The layout manager must be set before the adapter, or the
                            // RecyclerView has nothing to lay out the rows with.
                            recycler.setLayoutManager(layoutManager);
                            recycler.setAdapter(adapter);
                            recycler.setItemAnimator(new DefaultItemAnimator());
                        } else {
                            animator.hideOverlay();
                            messages.showToast("خطا در برقراری ارتباط");
                        }


                    }

                    @Override
                    public void onFailure(Call<List<DescribedOrder>> call, Throwable t) {
                        // Hiding the overlay here as well keeps the wait screen from staying up
                        // when the network call throws.
                        animator.hideOverlay();
                        Log.i("yyyyy", t.getMessage() + "hhh");
                        messages.showToast("خطا در برقراری ارتباط");
                    }
                });



    }

    // Reloads the list when the fragment is shown again after the first load
    @Override
    public void onResume() {

        // firstLoad is cleared only inside the asynchronous callback, so the resume right after
        // view creation sends no second request unless the first response has already succeeded.
        if (!firstLoad) {

            ApiClient.getClient()
                    .create(ServiceApi.class)
                    .getDarDastres(login)
                    .enqueue(new Callback<List<DescribedOrder>>() {
                        @Override
                        @SuppressLint("WrongConstant")
                        public void onResponse(Call<List<DescribedOrder>> call, Response<List<DescribedOrder>> response) {
                            if (response.isSuccessful()) {

                                // Empties the old list, which the current adapter still holds,
                                // before items is pointed at the new body.
                                items.clear();
                                items = response.body();


                                layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayout.VERTICAL, false);

                                // Create adapter
                                adapter = new DarDastresAdapter(Aplication.appContext,
                                        items,getActivity());

                                // Set adapter to recycler
                                recycler.setHasFixedSize(false);
                                recycler.setLayoutManager(layoutManager);
                                recycler.setAdapter(adapter);
                                recycler.setItemAnimator(new DefaultItemAnimator());
                                // The new adapter is already bound by setAdapter, so this notify
                                // has no stale data to refresh.
                                adapter.notifyDataSetChanged();

                            }

                        }

                        @Override
                        public void onFailure(Call<List<DescribedOrder>> call, Throwable t) {
                            // از دسترس خارج بودن سرور، مشکل شبکه و ...
                            messages.showToast("خطا در برقراری ارتباط");
                        }
                    });

        }

        // The request above is only enqueued, so calling super afterwards does not delay or
        // reorder its callback.
        super.onResume();
    }



}
