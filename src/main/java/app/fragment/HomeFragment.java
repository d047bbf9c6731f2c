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

import b.u.c.g_2;

import com.rensazo.ostadkarh.Aplication;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.ArrayList;
import java.util.List;

import l.b_2;
import l.d_2;
import l.x;

/**
 * Shows the jobs returned by getInProgressJobs for the saved login. It fetches on view creation
 * and again in i0 after a first successful fetch. The layout and root view come from the
 * BaseFragment hooks below.
 */
public class HomeFragment extends BaseFragment  {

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
     * Only the first fetch is kept here. Reloads in i0 build a new call each time and do not store
     * it.
     */
    public l.b_2<List<OrderDetail>> request;
    public ToastHelper messages;
    /**
     * Only a successful first response clears this; until then i0 makes no request.
     */
    public boolean firstLoad = true;
    public HomeFragment(Activity activity){

    }
    public LinearLayout rootLayout;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MadMonsterTextView txtWait = view.findViewById(R.id.txtWait);
        LinearLayout linWait = view.findViewById(R.id.linWait);

        recycler = view.findViewById(R.id.MyRec);
        Animation slideUp = AnimationUtils.loadAnimation(n(), R.anim.fade);
        // Overrides whatever duration the fade resource declares.
        slideUp.setDuration(200);
        recycler.startAnimation(slideUp);
        // rootLayout must already be set by setupViews, or the animator receives null.
        BlurAnimator animator=new BlurAnimator(this.g(),txtWait,linWait,rootLayout);
        animator.startBlurAnimation();
        prefs = PreferenceManager.getDefaultSharedPreferences(this.n());
        login = prefs.getString("login", null);
        messages=   ToastHelper.getInstance();
        request= ApiClient.getClient()
                .a(ServiceApi.class)
                .getInProgressJobs(login);
        request.a(new d_2<List<OrderDetail>>() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void a(b_2<List<OrderDetail>> call, x<List<OrderDetail>> response) {
                        if (response.a()) {
                            animator.hideOverlay();
                            firstLoad = false;

                            // Needs a non-null body, because toString on null throws before the
                            // empty check below.
                            Log.i("ttt",response.b.toString()+"");
                            items = new ArrayList<>();
                            items = response.b;
                            // An empty list shows a toast, but the adapter is still installed with
                            // zero rows.
                            if(items.size()==0)messages.showToast("کار در حال انجامی برای نمایش وجود ندارد");

                            layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayout.VERTICAL, false);

                            // Create adapter
                            adapter = new DarHalAnjamAdapter(Aplication.appContext,
                                    items,g());

                            // Set adapter to recycler
                            recycler.setHasFixedSize(false);
                            recycler.setLayoutManager(layoutManager);
                            recycler.setAdapter(adapter);
                            recycler.setItemAnimator(new g_2());
                        }

                        // Reached for every delivered response, successful or not. The failure
                        // callback never gets here, so the stored call is only cancelled after a
                        // response arrives.
                        request.cancel();
                    }

                    @Override
                    public void a(b_2<List<OrderDetail>> call, Throwable t) {
                        // از دسترس خارج بودن سرور، مشکل شبکه و ...
                        animator.hideOverlay();
                        // firstLoad stays true, so i0 will not reload until a first fetch
                        // succeeds.
                        messages.showToast("خطا در برقراری ارتباط");
                    }
                });


    }

    // Reloads the list when the fragment is shown again after the first load
    @Override
    public void i0() {

        if (!firstLoad) {

            ApiClient.getClient()
                    .a(ServiceApi.class)
                    .getInProgressJobs(login)
                    .a(new d_2<List<OrderDetail>>() {
                        @Override
                        @SuppressLint("WrongConstant")
                        public void a(b_2<List<OrderDetail>> call, x<List<OrderDetail>> response) {
                            if (response.a()) {

                                // Empties the list the previous adapter holds before the field is
                                // pointed at the new response list.
                                items.clear();
                                items = response.b;


                                layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayout.VERTICAL, false);

                                // Create adapter
                                adapter = new DarHalAnjamAdapter(Aplication.appContext,
                                        items,g());

                                // Set adapter to recycler
                                recycler.setHasFixedSize(false);
                                recycler.setLayoutManager(layoutManager);
                                recycler.setAdapter(adapter);
                                recycler.setItemAnimator(new g_2());
                                adapter.a.a();

                            }

                        }

                        // No overlay call: this path needs firstLoad false, and the first success
                        // already hid the overlay.
                        @Override
                        public void a(b_2<List<OrderDetail>> call, Throwable t) {
                            // از دسترس خارج بودن سرور، مشکل شبکه و ...
                            messages.showToast("خطا در برقراری ارتباط");
                        }
                    });

        }

        // Set on every call, including when firstLoad is still true and no request is made.
        F = true;


    }

}
