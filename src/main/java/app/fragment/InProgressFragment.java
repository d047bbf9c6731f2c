package app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.list.DarHalAnjamAdapter;
import app.model.OrderDetail;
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
 * Shows the jobs returned by getInProgressOrders for the saved login. It fetches on view creation
 * and again in onResume after a first successful fetch. The layout and root view come from the
 * BaseFragment hooks below.
 */
public class InProgressFragment extends BaseFragment  {

    public SharedPreferences prefs;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public ViewGroup getRootView() {
        // Null until setupViews has assigned it.
        return rootLayout;
    }
    @Override
    public void setupViews() {
        // Uses the inherited view field, so that field must be set before this runs.
        rootLayout = view.findViewById(R.id.linRoot);
    }
    public String login;
    public List<OrderDetail> items;
    public LinearLayoutManager layoutManager;
    public DarHalAnjamAdapter adapter;

    public RecyclerView recycler;

    /**
     * Only the first fetch is kept here. Reloads in onResume build a new call each time and do not store
     * it.
     */
    public Call<List<OrderDetail>> request;
    public ToastHelper messages;
    /**
     * Only a successful first response clears this; until then onResume makes no request.
     */
    public boolean firstLoad = true;
    public InProgressFragment() {
        // The system re-creates a fragment through this constructor.
    }

    public InProgressFragment(Activity activity){

    }
    public LinearLayout rootLayout;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MadMonsterTextView txtWait = view.findViewById(R.id.txtWait);
        LinearLayout linWait = view.findViewById(R.id.linWait);

        recycler = view.findViewById(R.id.MyRec);
        Animation fade = AnimationUtils.loadAnimation(getContext(), R.anim.fade);
        // Overrides whatever duration the fade resource declares.
        fade.setDuration(200);
        recycler.startAnimation(fade);
        // rootLayout must already be set by setupViews, or the animator receives null.
        BlurAnimator animator=new BlurAnimator(this.getActivity(),txtWait,linWait,rootLayout);
        animator.startBlurAnimation();
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        login = prefs.getString("login", null);
        messages=   ToastHelper.getInstance();
        request= ApiClient.getClient()
                .create(ServiceApi.class)
                .getInProgressOrders(login);
        request.enqueue(new Callback<List<OrderDetail>>() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onResponse(Call<List<OrderDetail>> call, Response<List<OrderDetail>> response) {
                        if (response.isSuccessful()) {
                            animator.hideOverlay();
                            firstLoad = false;

                            // Needs a non-null body, because toString on null throws before the
                            // empty check below.
                            Log.i("ttt",response.body().toString()+"");
                            items = new ArrayList<>();
                            items = response.body();
                            // An empty list shows a toast, but the adapter is still installed with
                            // zero rows.
                            if(items.size()==0)messages.showToast("کار در حال انجامی برای نمایش وجود ندارد");

                            layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayout.VERTICAL, false);

                            // Create adapter
                            adapter = new DarHalAnjamAdapter(Aplication.appContext,
                                    items,getActivity());

                            // Set adapter to recycler
                            recycler.setHasFixedSize(false);
                            recycler.setLayoutManager(layoutManager);
                            recycler.setAdapter(adapter);
                            recycler.setItemAnimator(new DefaultItemAnimator());
                        } else {
                            animator.hideOverlay();
                            messages.showToast("خطا در برقراری ارتباط");
                        }

                        // Reached for every delivered response, successful or not. The failure
                        // callback never gets here, so the stored call is only cancelled after a
                        // response arrives.
                        request.cancel();
                    }

                    @Override
                    public void onFailure(Call<List<OrderDetail>> call, Throwable t) {
                        // از دسترس خارج بودن سرور، مشکل شبکه و ...
                        animator.hideOverlay();
                        // firstLoad stays true, so onResume will not reload until a first fetch
                        // succeeds.
                        messages.showToast("خطا در برقراری ارتباط");
                    }
                });


    }

    // Reloads the list when the fragment is shown again after the first load
    @Override
    public void onResume() {

        if (!firstLoad) {

            ApiClient.getClient()
                    .create(ServiceApi.class)
                    .getInProgressOrders(login)
                    .enqueue(new Callback<List<OrderDetail>>() {
                        @Override
                        @SuppressLint("WrongConstant")
                        public void onResponse(Call<List<OrderDetail>> call, Response<List<OrderDetail>> response) {
                            if (response.isSuccessful()) {

                                // Empties the list the previous adapter holds before the field is
                                // pointed at the new response list.
                                items.clear();
                                items = response.body();


                                layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayout.VERTICAL, false);

                                // Create adapter
                                adapter = new DarHalAnjamAdapter(Aplication.appContext,
                                        items,getActivity());

                                // Set adapter to recycler
                                recycler.setHasFixedSize(false);
                                recycler.setLayoutManager(layoutManager);
                                recycler.setAdapter(adapter);
                                recycler.setItemAnimator(new DefaultItemAnimator());
                                adapter.notifyDataSetChanged();

                            }

                        }

                        // No overlay call: this path needs firstLoad false, and the first success
                        // already hid the overlay.
                        @Override
                        public void onFailure(Call<List<OrderDetail>> call, Throwable t) {
                            // از دسترس خارج بودن سرور، مشکل شبکه و ...
                            messages.showToast("خطا در برقراری ارتباط");
                        }
                    });

        }

        // Set on every call, including when firstLoad is still true and no request is made.
        super.onResume();


    }

}
