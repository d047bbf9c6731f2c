/*
 * Tests for two items of the main screen's bottom bar: item 2 is the comments list and item 3 is
 * the tickets list. Opening either list must hide that item's badge and store the number of
 * entries read, "3", under readComment or readTicket. Sending a ticket with empty text is refused
 * on the device. Sending real text must add it to the backend, reload the list to four rows, clear
 * the field and show a toast. A 500 reply and a stopped backend must both show the error toast and
 * hide the wait overlay.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rensazo.ostadkarh.Activity.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommentsTicketsTest extends MainTestBase {

    /**
     * The wait first requires a fragment with a view in frame_container, because fragment commits
     * and view creation run on the looper. It then requires the adapter to hold the expected
     * number of rows and the last row to have a bound holder.
     */
    private static RecyclerView openList(MainActivity activity, int item, int rows) {
        barItem(activity, item).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView() != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView()
                .findViewById(R.id.MyRec);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsListShowsStarsClearsBadgeAndStoresRead() {
        MainActivity activity = openMain(PHONE);
        assertEquals(View.VISIBLE, badge(activity, 2).getVisibility());
        RecyclerView list = openList(activity, 2, 3);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("کار تمیز و به موقع انجام شد", text(row, R.id.commentRecyclerTxtComment));
        assertEquals("2024-04-11 18:00", text(row, R.id.commentRecyclerTxtHistory));
        // The rating is a float, so it is compared within 0.001.
        assertEquals(4.5f, ((SimpleRatingBar) row.findViewById(R.id.commentRecyclerRating)).getRating(), 0.001f);
        assertEquals(View.GONE, badge(activity, 2).getVisibility());
        assertEquals("3", prefs().getString("readComment", null));
        // titleText, menuLayout and ticketFragment are read directly as fields of MainActivity.
        assertEquals("نظرات کاربران", activity.titleText.getText().toString());

        // Going back must show the menu again and reset the title.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        assertEquals("خانه", activity.titleText.getText().toString());
    }

    @Test
    public void ticketsListSendsTicketAndReloads() {
        MainActivity activity = openMain(PHONE);
        RecyclerView list = openList(activity, 3, 3);
        // Row 1 is an admin message, so its own-message view is GONE. Row 2 is the worker's own
        // message and shows in txt_me.
        View admin = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("پیگیری شد، مشتری به زودی پرداخت می کند", text(admin, R.id.txt_admin));
        assertEquals(View.GONE, admin.findViewById(R.id.txt_me).getVisibility());
        assertEquals("ممنون از پیگیری", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.txt_me));
        assertEquals(View.GONE, badge(activity, 3).getVisibility());
        assertEquals("3", prefs().getString("readTicket", null));

        View fragment = activity.ticketFragment.getView();
        fragment.findViewById(R.id.btn_send_ticket).performClick();
        assertEquals("لطفا متنی برای ارسال وارد کنید", toast());
        // This worker still has three tickets in the backend, so the empty send made no call.
        assertEquals(3, backend.tickets.stream().filter(t -> PHONE.equals(t.get("phone"))).count());

        EditText edit = fragment.findViewById(R.id.edt_ticket);
        edit.setText("فاکتور سفارش ۱۰۰۶ را ببینید");
        fragment.findViewById(R.id.btn_send_ticket).performClick();
        // The list is looked up from the fragment's view after the click, and the wait is for its
        // fourth row to be bound.
        RecyclerView reloaded = fragment.findViewById(R.id.MyRec);
        waitFor(() -> reloaded.getAdapter().getItemCount() == 4 && reloaded.findViewHolderForAdapterPosition(3) != null);
        Map<String, String> sent = backend.tickets.get(backend.tickets.size() - 1);
        assertEquals(PHONE, sent.get("phone"));
        assertEquals("فاکتور سفارش ۱۰۰۶ را ببینید", sent.get("ticket"));
        assertEquals("فاکتور سفارش ۱۰۰۶ را ببینید", text(reloaded.findViewHolderForAdapterPosition(3).itemView, R.id.txt_me));
        assertEquals("", edit.getText().toString());
        assertEquals("تیکت با موفقیت ارسال شد", toast());
    }

    @Test
    public void refusedOrFailedTicketUncoversTheTicketScreen() {
        MainActivity activity = openMain(PHONE);
        openList(activity, 3, 3);
        View fragment = activity.ticketFragment.getView();
        ((EditText) fragment.findViewById(R.id.edt_ticket)).setText("فاکتور سفارش ۱۰۰۶ را ببینید");
        answerServerError();
        fragment.findViewById(R.id.btn_send_ticket).performClick();
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        assertEquals(View.GONE, fragment.findViewById(R.id.linWait).getVisibility());
        // Stopping both servers changes the second attempt from an HTTP 500 reply to a refused
        // connection.
        stopBackend();
        // The reset clears the first error toast, so the next wait needs a toast from the second
        // attempt.
        ShadowToast.reset();
        fragment.findViewById(R.id.btn_send_ticket).performClick();
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        assertEquals(View.GONE, fragment.findViewById(R.id.linWait).getVisibility());
    }
}
