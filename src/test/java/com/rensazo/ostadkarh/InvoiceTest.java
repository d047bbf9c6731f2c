/*
 * Posts invoices through the invoice screen and checks what the fake backend records: the order
 * status, each invoice line, the panel share and the worker's warranty. A further check covers
 * what happens when an amount field is left empty. `openInvoice` reaches the screen by the same
 * path a user takes: main screen, in-progress list, first row's detail, then the invoice button.
 * Both amount tests submit through `fill`. The empty-field test pauses the choreographer first so
 * the field's blink can be stepped with explicit clock advances.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Activity.DarHalAnjamDetailActivity;
import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.DarHalAnjam.DarHalAnjamFactorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import app.login.LoginPresenter;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class InvoiceTest extends OrdersTestBase {

    /** Main screen, the in-progress list, the order's detail, its invoice button. */
    private DarHalAnjamFactorActivity openInvoice(String phone) {
        // Seeds the stored warranty from the backend before the main screen opens. This mirrors
        // what the splash screen writes in LaunchTest, since these tests skip the splash.
        prefs().edit().putString("warenty", backend.warranty).commit();
        MainActivity main = openMain(phone);
        // Expects as many rows as the backend holds in-progress orders for this phone, so the wait
        // also works for workers other than `PHONE`.
        RecyclerView list = openList(main, R.id.circleDarHalAnjam, backend.orders("inProgress", phone).size());
        DarHalAnjamDetailActivity detail = build(DarHalAnjamDetailActivity.class,
                started(main, row(list, 0).findViewById(R.id.darDastresBtnDetail)));
        return build(DarHalAnjamFactorActivity.class, started(detail, detail.findViewById(R.id.darHalAnjamBtnFactor)));
    }

    /**
     * All four fields are set before the submit click, so validation sees the whole form at once.
     * An empty string in any amount field triggers the blink path tested below.
     */
    private static void fill(DarHalAnjamFactorActivity invoice, String total, String tools, String travel) {
        ((EditText) invoice.findViewById(R.id.factoreMablaghKol)).setText(total);
        ((EditText) invoice.findViewById(R.id.factoreVasile)).setText(tools);
        ((EditText) invoice.findViewById(R.id.factoreAyabZahab)).setText(travel);
        ((EditText) invoice.findViewById(R.id.factoreDescription)).setText("کار انجام شد");
        invoice.findViewById(R.id.darHalAnjamBtnProCode).performClick();
    }

    /**
     * Collects the backend's invoice lines for one order into a title-to-cost map. If two lines
     * share a title, the later one wins.
     */
    private Map<String, String> factorLines(String orderId) {
        Map<String, String> lines = new HashMap<>();
        for (Map<String, String> f : backend.factors) if (f.get("order_id").equals(orderId)) lines.put(f.get("title"), f.get("cost"));
        return lines;
    }

    @Test
    public void invoiceSentThenCodeSentToCustomerAndBackToMain() {
        DarHalAnjamFactorActivity invoice = openInvoice(PHONE);
        fill(invoice, "1000000", "300000", "100000");
        // A successful send swaps the price form for the code-entry form, so `insertCode` becoming
        // visible marks that the backend call has returned.
        waitFor(() -> invoice.findViewById(R.id.insertCode).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, invoice.findViewById(R.id.insertPrice).getVisibility());
        Map<String, String> order = backend.orders.get("1003");
        assertEquals("completed", order.get("status"));
        assertEquals("unPaid", order.get("checkout"));
        Map<String, String> lines = factorLines("1003");
        assertEquals("1000000", lines.get("مبلغ کل"));
        assertEquals("300000", lines.get("وسیله"));
        assertEquals("100000", lines.get("ایاب و ذهاب"));
        // The expected numbers fit an 80 percent split of what is left after tools and travel.
        // 1000000 − 300000 − 100000 = 600000, of which 480000 goes to the worker and 120000 to the
        // panel, matching level "80".
        assertEquals("480000", lines.get("هزینه استاد کار"));
        assertEquals("کار انجام شد", lines.get("توضیحات"));
        assertEquals("120000", order.get("panelShare"));
        // At this warranty nothing is held back, so the worker's warranty keeps its value of
        // 1000000.
        assertEquals("1000000", backend.workers.get(PHONE).get("warranty"));

        invoice.findViewById(R.id.darHalAnjamBtnSendCode).performClick();
        waitFor(invoice::isFinishing);
        // The code sent by SMS to the customer must be the activity's own `randomCode`, so the
        // test reads it from the activity rather than from any fixed value.
        assertTrue(backend.sms.contains("SMS to 09350000103: " + invoice.randomCode));
        assertEquals("فاکتور شما پذیرفته شد", toast());
        assertEquals(MainActivity.class.getName(), shadowOf(invoice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void warrantyBelowRequiredHoldsTenPercentOfTheWorkersShare() {
        DarHalAnjamFactorActivity invoice = openInvoice("09120000004");
        fill(invoice, "1000000000", "300000", "100000");
        waitFor(() -> invoice.findViewById(R.id.insertCode).getVisibility() == View.VISIBLE);
        // 1000000000 − 300000 − 100000 = 999600000. The expected 629748000 is 90 percent of
        // 699720000, which is 70 percent of that remainder. The held 69972000 plus the panel's
        // 299880000 gives the 369852000 panel share checked next.
        assertEquals("629748000", factorLines("1011").get("هزینه استاد کار"));
        assertEquals("369852000", backend.orders.get("1011").get("panelShare"));
        assertEquals("70172000", backend.workers.get("09120000004").get("warranty"));
    }

    @Test
    public void emptyAmountBlinksAndSendsNothing() {
        DarHalAnjamFactorActivity invoice = openInvoice(PHONE);
        // With the choreographer paused, the blink only advances when the `idle` calls move the
        // main looper clock, so each drawable check lands at a known time.
        ShadowChoreographer.setPaused(true);
        fill(invoice, "1000000", "", "100000");
        EditText tools = invoice.findViewById(R.id.factoreVasile);
        assertEquals("لطفا فیلد مبلغ وسایل خریداری شده را پر کنید", toast());
        // The highlight background is applied at once. By 120 ms the field is back to normal, at
        // 220 ms it is highlighted again, and by 520 ms it is normal once more.
        assertEquals(R.drawable.background_edittext_number_w, shadowOf(tools.getBackground()).getCreatedFromResId());
        idle(120);
        assertEquals(R.drawable.dar_hal_anjam_edittext, shadowOf(tools.getBackground()).getCreatedFromResId());
        idle(100);
        assertEquals(R.drawable.background_edittext_number_w, shadowOf(tools.getBackground()).getCreatedFromResId());
        idle(300);
        assertEquals(R.drawable.dar_hal_anjam_edittext, shadowOf(tools.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, invoice.findViewById(R.id.linWait).getVisibility());
        // No request subscription means the invalid form never reached the network. The order
        // still being `inProgress` confirms this on the backend side.
        assertEquals(0, ((LoginPresenter) invoice.presenter).subscriptions.size());
        assertEquals("inProgress", backend.orders.get("1003").get("status"));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
