package app.fragment;

import app.network.ApiClient;
import app.network.ServiceApi;

import i.h0;

import java.io.IOException;

import l.x;

    /**
     * Handles the insert reply. The list is reloaded only when the reply text reports success.
     */
    public class SendResponseCallback implements l.d_2<h0> {
    public final SendClickListener sendClickListener;

    public SendResponseCallback(SendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    @Override
    public void a(l.b_2<h0> call, x<h0> response) {
        if (response.a()) {
            try {
                // Success is recognised only by the text from response.b.q() containing
                // "insertIsOk". Any other text does nothing, and the overlay stays up.
                if (response.b.q().contains("insertIsOk")) {
                    sendClickListener.toastHelper.showToast("تیکت با موفقیت ارسال شد");
                    sendClickListener.editText.setText("");
                    sendClickListener.ticketFragment.tickets.clear();
                    ApiClient.getClient().a(ServiceApi.class).getTickets(sendClickListener.login).a(new TicketListCallback(this));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(l.b_2<h0> call, Throwable throwable) {
        sendClickListener.toastHelper.showToast("خطا در برقراری ارتباط");
    }
}
