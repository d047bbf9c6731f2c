/*
 * Tests for the completed-orders list and its invoice screen, extending AppTestBase directly, so
 * setup happens in openDetail. That helper signs in, builds the main screen, taps the completed
 * circle, waits for two rows and checks the chosen row's label. It then builds the detail screen
 * from the started intent and waits for the total to show. The unpaid test follows the pay button
 * to the backend's payment page and checks the preferences written before leaving. It then
 * resolves the page's redirect link, through the app's manifest, to PayActivity.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Activity.PayActivity;
import com.rensazo.ostadkarh.Activity.TamamDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

public class CompletedOrdersTest extends AppTestBase {

    /** Opens the completed list from the main screen's circle; returns the started detail screen of row {@code row}. */
    private TamamDetailActivity openDetail(int row, boolean labelShown) {
        // The login preferences are written before the activity is built, so MainActivity starts
        // signed in.
        signIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.circleTamam).performClick();
        // tamamFragment.recyclerView stays null until the fragment creates its view, so the wait
        // checks that first and then counts the laid-out rows.
        waitFor(() -> main.tamamFragment.recyclerView != null && main.tamamFragment.recyclerView.getChildCount() == 2);
        RecyclerView list = main.tamamFragment.recyclerView;
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        // The label is expected to be visible on the unpaid row 0 and GONE on the paid row 1.
        assertEquals(labelShown ? View.VISIBLE : View.GONE, item.findViewById(R.id.tamamPaidTxt).getVisibility());
        item.findViewById(R.id.tamamBtnDetail).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TamamDetailActivity.class.getName(), detail.getComponent().getClassName());
        TamamDetailActivity activity = Robolectric.buildActivity(TamamDetailActivity.class, detail).setup().get();
        // The invoice amounts arrive after the screen is built, so the wait is on the total field.
        waitFor(() -> text(activity, R.id.tamamkolTxt).length() > 0);
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderShowsInvoiceAndOpensPaymentPageThatReturnsToPayActivity() throws Exception {
        TamamDetailActivity detail = openDetail(0, true);
        assertEquals("09350000105", text(detail, R.id.tamamPhoneTxt));
        assertEquals("نرگس صادقی", text(detail, R.id.tamamNameTxt));
        assertEquals("850000", text(detail, R.id.tamamkolTxt));
        assertEquals("300000", text(detail, R.id.tamamVasileTxt));
        assertEquals("50000", text(detail, R.id.tamamAyabZahabTxt));
        assertEquals("400000", text(detail, R.id.tamamSodTxt));
        assertEquals("شیر مخلوط نو نصب شد", text(detail, R.id.tamamDecTxt));

        View pay = detail.findViewById(R.id.tamamBtnPardakht);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        Intent tab = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The expected page is built from server.url, with the customer's phone and the order id
        // as query parameters.
        String page = System.getProperty("server.url") + "aplicationAndroid/pay/getFirstResponsePay.php?phone=09350000105&orderId=1005";
        assertEquals(page, tab.getDataString());
        assertEquals("1005", prefs().getString("order_id", null));
        // randumPT must be five digits starting with 1 to 5, so it lies between 10000 and 59999.
        assertTrue(prefs().getString("randumPT", "").matches("[1-5][0-9]{4}"));

        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // Redirects are switched off so that the 302 status and its Location header can be read.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        String back = connection.getHeaderField("Location");
        assertEquals("ostadkarh://pay/CANCELL", back);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(back)), 0);
        assertNotNull(target);
        assertEquals(PayActivity.class.getName(), target.activityInfo.name);
    }

    @Test
    public void paidOrderHasNoLabelAndNoPayButton() {
        TamamDetailActivity detail = openDetail(1, false);
        // The paid row 1 still shows its total, but the pay button is GONE.
        assertEquals("1200000", text(detail, R.id.tamamkolTxt));
        assertEquals(View.GONE, detail.findViewById(R.id.tamamBtnPardakht).getVisibility());
    }
}
