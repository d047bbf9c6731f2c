/*
 * Feeds the payment screen deep links for each payment outcome and checks the dialog text each one
 * shows. It also checks that closing the dialog always starts the main screen and finishes the
 * payment activity. `dialogText` does the open, read and close for one link and returns the text.
 * The test then compares that text per status.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Activity.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PayTest extends AppTestBase {

    /** Opens PayActivity from a payment-return link; checks its dialog's text and that closing goes to main. */
    private static String dialogText(String link) {
        // The link arrives as an `ACTION_VIEW` intent, the form the system uses when a browser
        // returns to the app.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.textView4)).getText().toString();
        dialog.findViewById(R.id.btn_Close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
        return text;
    }

    @Test
    public void eachStatusShowsItsDialogAndCloseGoesToMain() {
        assertEquals("شما از ادامه خرید منصرف شده اید", dialogText("ostadkarh://pay/CANCELL"));
        assertEquals("پرداخت انجام نشد", dialogText("ostadkarh://pay/NULL"));
        // The `NULL` and `EROOR` segments lead to the same failure message.
        assertEquals("پرداخت انجام نشد", dialogText("ostadkarh://pay/EROOR"));
        String paid = dialogText("ostadkarh://pay/isTrue/734251");
        // A successful link carries the tracking code as its last path segment, and the message
        // must end with it. The message text is passed as the assertion label so a mismatch shows
        // the whole string.
        assertTrue(paid, paid.startsWith("پرداخت شما انجام شد") && paid.endsWith("کد رهگیری :734251"));
    }
}
