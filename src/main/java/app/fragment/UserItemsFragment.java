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

import b.u.c.g_2;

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

import l.b_2;
import l.d_2;
import l.x;

/**
 * Lists returned jobs for the stored login. The first fetch runs during view creation, and later
 * fetches run through loadData once firstLoad is cleared.
 */
public class UserItemsFragment extends BaseFragment {

    public SharedPreferences prefs;
    public String userLogin;
    public ToastHelper notifier;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public List<ServiceOrder> items;
    public BarghashtiAdapter adapter;

    /**
     * Stays true until the first successful reply. Until then loadData skips its fetch, so items
     * is already set when loadData's callback clears it.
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
    public void a(View view, Bundle savedInstanceState) {
        MadMonsterTextView txtWait = view.findViewById(R.id.txtWait);
        LinearLayout linWait = view.findViewById(R.id.linWait);
        recyclerView = view.findViewById(R.id.MyRec);

        BlurAnimator blurAnimator = new BlurAnimator(g(), txtWait, linWait, rootLayout);
        blurAnimator.startBlurAnimation();

        prefs = PreferenceManager.getDefaultSharedPreferences(n());
        // This is null when no login is stored, and it is sent to the request as is.
        userLogin = prefs.getString("login", null);
        notifier = ToastHelper.getInstance();

        ApiClient
                .getClient()
                .a(ServiceApi.class)
                .getReturnedJobs(userLogin)
                .a(new d_2<List<ServiceOrder>>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void a(b_2<List<ServiceOrder>> call, x<List<ServiceOrder>> response) {
                        // An unsuccessful reply leaves the overlay showing and the list without an
                        // adapter. Only a failed call hides the overlay.
                        if (response.a()) {
                            blurAnimator.hideOverlay();

                            firstLoad = false;
                            // After this, items and the adapter refer to the reply's own list
                            // object.
                            items = new ArrayList<>();
                            items = response.b;

                            if (items.size() == 0)
                                notifier.showToast("کار برگشتی برای نمایش وجود ندارد");

                            // The layout manager and adapter are rebuilt for every reply instead
                            // of being updated in place.
                            layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                            adapter = new BarghashtiAdapter(Aplication.appContext, items, g());
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setItemAnimator(new g_2());
                        }
                    }

                    @Override
                    public void a(b_2<List<ServiceOrder>> call, Throwable t) {
                        blurAnimator.hideOverlay();
                        notifier.showToast("خطا در برقراری ارتباط");
                    }
                });
    }

    @Override
    public void loadData() {
        // Before the first successful load this fetches nothing, because the request in view
        // creation covers that case.
        if (!firstLoad) {
            ApiClient
                    .getClient()
                    .a(ServiceApi.class)
                    .getReturnedJobs(userLogin)
                    .a(new d_2<List<ServiceOrder>>() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void a(b_2<List<ServiceOrder>> call, x<List<ServiceOrder>> response) {
                            if (response.a()) {

                                // Empties the previous reply's list, which the old adapter still
                                // holds, before the new one replaces it.
                                items.clear();
                                items = response.b;

                                layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                                adapter = new BarghashtiAdapter(Aplication.appContext, items, g());
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setItemAnimator(new g_2());

                                adapter.a.a();
                            }
                        }

                        @Override
                        public void a(b_2<List<ServiceOrder>> call, Throwable t) {
                            notifier.showToast("خطا در برقراری ارتباط");
                        }
                    });
        }
        // Set on every call, including the first one, even when no fetch ran.
        dataLoaded = true;
    }
}
