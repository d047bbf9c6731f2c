/*
 * Click handler for the ticket send button. It holds the fragment, edit text, toast helper,
 * overlay, login and recycler view that the send and reload callbacks reach through its fields. It
 * enqueues insertTicket with the entered text and passes itself to SendResponseCallback.
 */
package app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BlurAnimator;
import app.ui.ToastHelper;
import app.network.ApiClient;
import app.network.ServiceApi;

import com.rensazo.ostadkarh.Class.MadMonsterEditText;

    public class SendClickListener implements View.OnClickListener {
    public final TicketFragment ticketFragment;
    public final MadMonsterEditText editText;
    public final ToastHelper toastHelper;
    public final BlurAnimator blurAnimator;
    public final String login;
    public final RecyclerView recyclerView;

    public SendClickListener(TicketFragment ticketFragment, MadMonsterEditText editText, ToastHelper toastHelper, BlurAnimator blurAnimator, String login, RecyclerView recyclerView) {
        this.ticketFragment = ticketFragment;
        this.editText = editText;
        this.toastHelper = toastHelper;
        this.blurAnimator = blurAnimator;
        this.login = login;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        // Only a completely empty field is rejected; text made only of spaces, such as " ", passes
        // this check and is sent as is.
        if (editText.getText().toString().equals("")) {
            toastHelper.showToast("لطفا متنی برای ارسال وارد کنید");
        } else {
            // The overlay started here is hidden when the send, or the reload after it, ends.
            blurAnimator.startBlurAnimation();
            // The request carries the text as read at tap time; the field is cleared only after
            // the server confirms the insert.
            ApiClient.getClient().create(ServiceApi.class).insertTicket(login, editText.getText().toString())
                    .enqueue(new SendResponseCallback(this));
        }
    }
}
