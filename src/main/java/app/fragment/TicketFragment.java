/*
 * Lists the tickets for the stored login and lets the user send a new one. onViewCreated starts a
 * BlurAnimator overlay, attaches a SendClickListener that shares that overlay and the recycler
 * view, and enqueues getTickets. On success it hides the overlay, sets a count on the bottom
 * navigation bar, records the number of tickets in preferences and attaches a new TicketAdapter
 * scrolled to the last row. tickets, layoutManager and adapter are public because
 * TicketListCallback replaces them after a send, and SendResponseCallback clears tickets before
 * that reload.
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
import app.list.TicketAdapter;
import app.model.Ticket;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rensazo.madmonsterneweditmeowbottomnavigation.MeowBottomNavigation;
import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Aplication;
import com.rensazo.ostadkarh.Class.MadMonsterEditText;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TicketFragment extends BaseFragment {
    public LinearLayoutManager layoutManager;
    public TicketAdapter adapter;
    /**
     * Null until a getTickets call succeeds; afterwards it is the list held by the current
     * TicketAdapter.
     */
    public List<Ticket> tickets;
    public LinearLayout root;
    public SharedPreferences prefs;

    public MeowBottomNavigation bottomNavigation;

    public TicketFragment() {
        // The system re-creates a fragment through this constructor; onViewCreated then takes
        // the bar from the activity.
    }

    public TicketFragment(MeowBottomNavigation bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ticket;
    }

    @Override
    public ViewGroup getRootView() {
        return root;
    }

    @Override
    public void setupViews() {
        root = view.findViewById(R.id.linRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host activity must be a MainActivity or this cast throws; the bar taken here
        // replaces any bar given to the one-argument constructor.
        bottomNavigation = ((MainActivity) getActivity()).bottomNavigation;
        RecyclerView recyclerView = view.findViewById(R.id.MyRec);
        ToastHelper helper = ToastHelper.getInstance();
        LinearLayout send = view.findViewById(R.id.btn_send_ticket);
        MadMonsterEditText ticketText = view.findViewById(R.id.edt_ticket);
        MadMonsterTextView waitText = view.findViewById(R.id.txtWait);
        LinearLayout waitLayout = view.findViewById(R.id.linWait);
        // This one animator is shared with SendClickListener, so the send flow shows and hides the
        // same overlay.
        BlurAnimator blurAnimator = new BlurAnimator(getActivity(), waitText, waitLayout, root);
        blurAnimator.startBlurAnimation();
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Null when preferences have no "login" entry; the same value goes to both the listener
        // and getTickets.
        String userLogin = prefs.getString("login", null);
        send.setOnClickListener(new SendClickListener(this, ticketText, helper, blurAnimator, userLogin, recyclerView));
        ApiClient.getClient().create(ServiceApi.class).getTickets(userLogin).enqueue(new retrofit2.Callback<List<Ticket>>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(retrofit2.Call<List<Ticket>> call, Response<List<Ticket>> response) {
                if (response.isSuccessful()) {
                    blurAnimator.hideOverlay();
                    bottomNavigation.setCount(3, "0");
                    // Remember how many tickets have been seen
                    SharedPreferences.Editor ed = prefs.edit();
                    // The count is stored as text, so 5 tickets store "5".
                    ed.putString("readTicket", String.valueOf(response.body().size()));
                    ed.apply();
                    tickets = new ArrayList<>();
                    tickets = response.body();
                    // An empty list still gets an adapter and a layout manager; the toast is the
                    // only extra step for that case.
                    if (tickets.size() == 0) {
                        helper.showToast("تیکتی برای نمایش وجود ندارد");
                    }
                    layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                    adapter = new TicketAdapter(Aplication.appContext,tickets);
                    recyclerView.setHasFixedSize(false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // With 3 tickets this scrolls to position 2, the last row; with none the
                    // argument is -1.
                    recyclerView.scrollToPosition(tickets.size()-1);
                } else {
                    blurAnimator.hideOverlay();
                    // The same toast text is used here and in onFailure, and neither path writes
                    // readTicket or changes the bar count.
                    helper.showToast("خطا در برقراری ارتباط");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<Ticket>> call, Throwable throwable) {
                blurAnimator.hideOverlay();
                helper.showToast("خطا در برقراری ارتباط");
            }
        });
    }
}
