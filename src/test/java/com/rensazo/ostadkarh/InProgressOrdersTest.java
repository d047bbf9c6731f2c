/*
 * Drives the in-progress order flow through the real main screen: open the list, pick a row, then
 * check the detail screen, its dial and invoice intents, and its reject dialog against the fake
 * backend. Every test reaches the detail the same way, through `openDetail` or the same list and
 * row steps. The main activity is only used to capture the intent its row button fires. That
 * intent is then replayed into a freshly built detail activity. The error test reuses one intent
 * for two builds so the same order meets a refused answer and then a dead backend.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Activity.DarHalAnjamDetailActivity;
import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.DarHalAnjam.DarHalAnjamFactorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InProgressOrdersTest extends OrdersTestBase {

    /**
     * Expects exactly two rows. It checks the customer name on the first and the service on the
     * second, so a wrong list or order fails here before any detail test runs. It then checks that
     * the row button targets the detail activity and builds that activity from the captured
     * intent.
     */
    private DarHalAnjamDetailActivity openDetail(int position) {
        MainActivity main = openMain(PHONE);
        RecyclerView list = openList(main, R.id.circleDarHalAnjam, 2);
        assertEquals("زهرا کاظمی", text(row(list, 0), R.id.darDastresNameTxt));
        assertEquals("رفع گرفتگی لوله", text(row(list, 1), R.id.darDastresServiceTxt));
        Intent intent = started(main, row(list, position).findViewById(R.id.darDastresBtnDetail));
        assertEquals(DarHalAnjamDetailActivity.class.getName(), intent.getComponent().getClassName());
        return build(DarHalAnjamDetailActivity.class, intent);
    }

    @Test
    public void detailShowsQuestionsDialsAndOpensInvoice() {
        DarHalAnjamDetailActivity detail = openDetail(0);
        assertEquals("09350000103", text(detail.getWindow().getDecorView(), R.id.darHalAnjamPhoneTxt));
        assertEquals("آبگرمکن دیواری نصب شود", text(detail.getWindow().getDecorView(), R.id.desc));
        // The question list fills in after the activity is set up, so the test waits until three
        // rows are laid out before reading any view holder.
        waitFor(() -> detail.recyclerView.getChildCount() == 3);
        View first = detail.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("آبگرمکن را خودتان تهیه می کنید؟", text(first, R.id.darHalAnjamQuestionTxt));
        assertEquals("بله، آبگرمکن خریداری شده است", text(first, R.id.darDastresAnswerTxt));
        View third = detail.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        // The third entry has its question block hidden and shows only an answer text, so this row
        // is checked for `GONE` rather than for a question string.
        assertEquals(View.GONE, third.findViewById(R.id.darHalAnjamQuestionLin).getVisibility());
        assertEquals("لطفا قبل از آمدن تماس بگیرید", text(third, R.id.darDastresAnswerTxt));

        // Tapping the phone area should only prefill the dialer with `ACTION_DIAL` and a `tel:`
        // URI built from the shown number, without placing the call.
        Intent dial = started(detail, detail.findViewById(R.id.linearPhone));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09350000103", dial.getDataString());

        Intent invoice = started(detail, detail.findViewById(R.id.darHalAnjamBtnFactor));
        assertEquals(DarHalAnjamFactorActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice screen receives the order id, customer phone and name, and the worker level
        // as string extras. InvoiceTest relies on these to post the invoice.
        assertEquals("1003", invoice.getStringExtra("order_id"));
        assertEquals("09350000103", invoice.getStringExtra("mobile"));
        assertEquals("زهرا کاظمی", invoice.getStringExtra("name"));
        assertEquals("80", invoice.getStringExtra("level"));
    }

    @Test
    public void rejectWithReasonClosesTheOrder() {
        DarHalAnjamDetailActivity detail = openDetail(1);
        // The `radKardan` button opens the reason dialog that `sendReason` fills in from
        // `ShadowDialog.getLatestDialog()`.
        detail.findViewById(R.id.radKardan).performClick();
        // An empty reason must be refused locally with a toast. The later backend checks show
        // nothing was sent for it, because the order only becomes rejected after the second,
        // non-empty send.
        sendReason("");
        assertEquals("لطفا توضیحات را وارد کنید", toast());
        sendReason("قطعه یدکی پیدا نشد");
        // The send is asynchronous, so the test waits for the activity to finish before reading
        // the success toast and the backend maps.
        waitFor(detail::isFinishing);
        assertEquals("عملیات با موفقیت انجام شد", toast());
        assertEquals("rejected", backend.orders.get("1004").get("status"));
        assertEquals("قطعه یدکی پیدا نشد", backend.reasons.get("1004").get("description"));
    }

    @Test
    public void refusedOrFailedCallsUncoverTheDetail() {
        MainActivity main = openMain(PHONE);
        Intent intent = started(main, row(openList(main, R.id.circleDarHalAnjam, 2), 1).findViewById(R.id.darDastresBtnDetail));
        // The error answer is armed after the intent is captured but before the detail is built,
        // so the list loads normally and only the detail request fails.
        answerServerError();
        DarHalAnjamDetailActivity detail = build(DarHalAnjamDetailActivity.class, intent);
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        // After a failed load the wait overlay must be hidden again, otherwise the screen would
        // stay covered.
        assertEquals(View.GONE, detail.findViewById(R.id.linWait).getVisibility());
        // Clearing the toast history makes the next `waitFor` see a fresh error toast, not the one
        // from the failed load.
        ShadowToast.reset();
        detail.findViewById(R.id.radKardan).performClick();
        Dialog dialog = sendReason("قطعه یدکی پیدا نشد");
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        // On a refused reject the dialog closes but the activity stays open, unlike the successful
        // path that finishes it.
        assertFalse(dialog.isShowing());
        assertFalse(detail.isFinishing());
        // Stopping the backend turns the next load into a connection failure instead of an error
        // reply, and that path must also show the toast and drop the overlay.
        stopBackend();
        ShadowToast.reset();
        DarHalAnjamDetailActivity failed = build(DarHalAnjamDetailActivity.class, intent);
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        assertEquals(View.GONE, failed.findViewById(R.id.linWait).getVisibility());
    }
}
