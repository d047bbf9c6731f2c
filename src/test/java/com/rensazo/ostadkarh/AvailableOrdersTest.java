/*
 * Robolectric tests of the available-orders list and its detail screen, run against the backend
 * that AppTestBase starts from its seed. Each test opens the main screen as PHONE, taps the
 * available circle and waits for two rows, then works through buttons. It checks both the screen
 * (rows, dialog, toasts, wait overlay) and what the backend stored in its orders and reasons maps.
 * A cancel needs a non-empty reason. When the server answers with an error, the overlay must be
 * hidden, the detail screen must stay open and the order status must stay unchanged.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Activity.DarDastresDetailActivity;
import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Activity.MapActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AvailableOrdersTest extends OrdersTestBase {

    private RecyclerView list;
    private MainActivity main;

    /**
     * The activity and list are kept in fields because the tests later read rows and started
     * intents from them; 2 is the number of rows the list must reach.
     */
    private RecyclerView openAvailable() {
        main = openMain(PHONE);
        list = openList(main, R.id.circleDarDastres, 2);
        return list;
    }

    @Test
    public void listShowsOrdersAndCancelFromRowReloadsIt() {
        openAvailable();
        assertEquals("مریم حسینی", text(row(list, 0), R.id.darDastresNameTxt));
        assertEquals("تعمیر شیر آب", text(row(list, 0), R.id.darDastresServiceTxt));
        assertEquals("2024-05-06 16:30", text(row(list, 1), R.id.darDastreshistoryTxt));

        row(list, 0).findViewById(R.id.darDastresBtnLaghv).performClick();
        // An empty reason is turned down on the device: a toast asks for a description and the
        // dialog stays open.
        Dialog dialog = sendReason("");
        assertEquals("لطفا توضیحات را وارد کنید", toast());
        assertTrue(dialog.isShowing());

        sendReason("مشتری پاسخ نمی دهد");
        // The reload after the cancel shows up as the list shrinking to one row. The row that was
        // second moves to position 0, which the name check below confirms.
        waitFor(() -> list.getChildCount() == 1);
        assertFalse(dialog.isShowing());
        assertEquals("عملیات با موفقیت انجام شد", toast());
        assertEquals("cancelled", backend.orders.get("1001").get("status"));
        assertEquals("مشتری پاسخ نمی دهد", backend.reasons.get("1001").get("description"));
        assertEquals("امیر نوری", text(row(list, 0), R.id.darDastresNameTxt));
    }

    @Test
    public void detailShowsOrderOpensMapAndAccepts() {
        openAvailable();
        // Row 1 belongs to order 1002, the one that accepting moves to inProgress.
        Intent intent = started(main, row(list, 1).findViewById(R.id.darDastresBtnDetail));
        assertEquals(DarDastresDetailActivity.class.getName(), intent.getComponent().getClassName());
        DarDastresDetailActivity detail = build(DarDastresDetailActivity.class, intent);
        assertEquals("امیر نوری", text(detail.getWindow().getDecorView(), R.id.darDastresNameTxt));
        assertEquals("09350000102", text(detail.getWindow().getDecorView(), R.id.darDastresPhoneTxt));
        assertEquals("خیابان شریعتی، پلاک ۴۵", text(detail.getWindow().getDecorView(), R.id.darDastresAddressTxt));
        assertEquals("لوله حمام ترکیده است", text(detail.getWindow().getDecorView(), R.id.desc));

        Intent map = started(detail, detail.findViewById(R.id.btn_map));
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen receives the coordinates as strings in the PS and PW extras.
        assertEquals("35.7550", map.getStringExtra("PS"));
        assertEquals("51.4430", map.getStringExtra("PW"));

        detail.findViewById(R.id.darDastresBtnAccept).performClick();
        // A successful accept closes the detail screen, so waiting for isFinishing is how the test
        // knows the reply arrived.
        waitFor(detail::isFinishing);
        assertEquals("درخواست با موفقیت ثبت شد", toast());
        assertEquals("inProgress", backend.orders.get("1002").get("status"));
    }

    @Test
    public void detailCancelsWithReason() {
        openAvailable();
        DarDastresDetailActivity detail = build(DarDastresDetailActivity.class,
                started(main, row(list, 0).findViewById(R.id.darDastresBtnDetail)));
        detail.findViewById(R.id.darDastresBtnLaghv).performClick();
        Dialog dialog = sendReason("ابزار لازم را ندارم");
        waitFor(() -> !dialog.isShowing());
        assertEquals("عملیات با موفقیت انجام شد", toast());
        assertEquals("cancelled", backend.orders.get("1001").get("status"));
        assertEquals("ابزار لازم را ندارم", backend.reasons.get("1001").get("description"));
    }

    @Test
    public void refusedAcceptOrCancelUncoversTheDetail() {
        openAvailable();
        DarDastresDetailActivity detail = build(DarDastresDetailActivity.class,
                started(main, row(list, 0).findViewById(R.id.darDastresBtnDetail)));
        // From here on, every call to the backend's port gets HTTP 500, so both the accept and the
        // cancel below fail with a reply rather than on connecting.
        answerServerError();
        detail.findViewById(R.id.darDastresBtnAccept).performClick();
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        assertEquals(View.GONE, detail.findViewById(R.id.linWait).getVisibility());
        assertFalse(detail.isFinishing());
        // The reset clears the first error toast, so the next waitFor can pass only on the
        // cancel's own toast.
        ShadowToast.reset();
        detail.findViewById(R.id.darDastresBtnLaghv).performClick();
        Dialog dialog = sendReason("ابزار لازم را ندارم");
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, detail.findViewById(R.id.linWait).getVisibility());
        // Neither failed call reached the stored data, so order 1001 keeps its seeded status.
        assertEquals("available", backend.orders.get("1001").get("status"));
    }
}
