/*
 * Handles the getTickets reload that SendResponseCallback starts after a confirmed send. It
 * reaches the fragment, recycler view, overlay and toast helper through
 * sendResponseCallback.sendClickListener. On success it hides the overlay, puts the new list,
 * layout manager and adapter into the fragment's public fields, attaches them to the recycler view
 * and scrolls to the last ticket. Unlike the first load in TicketFragment, it neither writes
 * readTicket nor changes the bottom bar count, and it sets fixed size to true instead of false.
 */
package app.fragment;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.TicketAdapter;
import app.model.Ticket;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rensazo.ostadkarh.Aplication;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

    public class TicketListCallback implements retrofit2.Callback<List<Ticket>> {
    public final SendResponseCallback sendResponseCallback;

    public TicketListCallback(SendResponseCallback sendResponseCallback) {
        this.sendResponseCallback = sendResponseCallback;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResponse(retrofit2.Call<List<Ticket>> call, Response<List<Ticket>> response) {
        // When response.isSuccessful() is false, the overlay is hidden with a message.
        if (response.isSuccessful()) {
            sendResponseCallback.sendClickListener.blurAnimator.hideOverlay();
            sendResponseCallback.sendClickListener.ticketFragment.tickets = new ArrayList<>();
            // Storing the body in ticketFragment.tickets makes it the list that a later send
            // clears before its own reload.
            sendResponseCallback.sendClickListener.ticketFragment.tickets = response.body();
            sendResponseCallback.sendClickListener.ticketFragment.layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
            sendResponseCallback.sendClickListener.ticketFragment.adapter = new TicketAdapter(Aplication.appContext,sendResponseCallback.sendClickListener.ticketFragment.tickets);
            sendResponseCallback.sendClickListener.recyclerView.setHasFixedSize(true);
            sendResponseCallback.sendClickListener.recyclerView.setLayoutManager(sendResponseCallback.sendClickListener.ticketFragment.layoutManager);
            sendResponseCallback.sendClickListener.recyclerView.setAdapter(sendResponseCallback.sendClickListener.ticketFragment.adapter);
            sendResponseCallback.sendClickListener.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // If the reloaded list holds 4 tickets, this scrolls to position 3, the last row.
            sendResponseCallback.sendClickListener.recyclerView.scrollToPosition(sendResponseCallback.sendClickListener.ticketFragment.tickets.size() - 1);
            sendResponseCallback.sendClickListener.ticketFragment.adapter.notifyDataSetChanged();
        } else {
            sendResponseCallback.sendClickListener.blurAnimator.hideOverlay();
            sendResponseCallback.sendClickListener.toastHelper.showToast("خطا در برقراری ارتباط");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<Ticket>> call, Throwable throwable) {
        // A toast is shown and the overlay started on send is hidden.
        sendResponseCallback.sendClickListener.toastHelper.showToast("خطا در برقراری ارتباط");
        sendResponseCallback.sendClickListener.blurAnimator.hideOverlay();
    }
}
