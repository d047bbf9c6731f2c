/*
 * Handles the insertTicket reply. On a confirmed insert it shows a toast, empties the edit text
 * and the fragment's ticket list, then requests getTickets and hands itself to TicketListCallback,
 * which hides the overlay. Every other outcome hides the overlay here and shows a toast.
 */
package app.fragment;

import app.network.ApiClient;
import app.network.ServiceApi;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Response;

    public class SendResponseCallback implements retrofit2.Callback<ResponseBody> {
    public final SendClickListener sendClickListener;

    public SendResponseCallback(SendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // body().string() reads the whole body in one go and can throw IOException, which is
            // caught below and handled the same way as a failed call.
            try {
                // Success is recognised only by the text from response.body().string() containing
                // "insertIsOk". Any other text hides the overlay with an error message.
                if (response.body().string().contains("insertIsOk")) {
                    sendClickListener.toastHelper.showToast("تیکت با موفقیت ارسال شد");
                    sendClickListener.editText.setText("");
                    sendClickListener.ticketFragment.tickets.clear();
                    // The overlay started by the click stays up during this second request.
                    ApiClient.getClient().create(ServiceApi.class).getTickets(sendClickListener.login).enqueue(new TicketListCallback(this));
                } else {
                    sendClickListener.blurAnimator.hideOverlay();
                    sendClickListener.toastHelper.showToast("خطا در انجام عملیات");
                }
            } catch (IOException e) {
                e.printStackTrace();
                sendClickListener.blurAnimator.hideOverlay();
                sendClickListener.toastHelper.showToast("خطا در برقراری ارتباط");
            }
        } else {
            sendClickListener.blurAnimator.hideOverlay();
            sendClickListener.toastHelper.showToast("خطا در برقراری ارتباط");
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        // A transport failure shows the same toast text as a non-successful status.
        sendClickListener.toastHelper.showToast("خطا در برقراری ارتباط");
        sendClickListener.blurAnimator.hideOverlay();
    }
}
