/*
 * Tests for the three kinds of closed order: cancelled, returned and rejected. Each one is opened
 * as a one-row list from its circle on the main screen, and then as its detail screen. The reason
 * text fills in after the detail screen is built, so the helper waits for it before any check. The
 * failure tests cover two cases: a stopped backend, where connections fail, and a backend
 * answering HTTP 500. In both cases the same error toast must show, the wait overlay must be
 * hidden and the list must have no adapter.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Activity.BarghashtiDetailActivity;
import com.rensazo.ostadkarh.Activity.LaghvShodeDetailActivity;
import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Activity.RadDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ClosedOrdersTest extends OrdersTestBase {

    /** Opens a one-row list from its circle and the row's detail screen, waiting for the reason to show. */
    private <T extends Activity> View detail(String phone, int circle, Class<T> type, int reasonId) {
        // All three lists are expected to hold exactly one row, and all three use the
        // barghashtiBtnDetail id for the row's detail button.
        MainActivity main = openMain(phone);
        RecyclerView list = openList(main, circle, 1);
        Intent intent = started(main, row(list, 0).findViewById(R.id.barghashtiBtnDetail));
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The decor view is returned so that text lookups search the whole window.
        View screen = build(type, intent).getWindow().getDecorView();
        waitFor(() -> !text(screen, reasonId).isEmpty());
        return screen;
    }

    @Test
    public void cancelledOrderShowsItsReason() {
        View screen = detail(PHONE, R.id.circleLaghvShode, LaghvShodeDetailActivity.class, R.id.laghvShodeDescriptionTxt);
        assertEquals("لیلا رستمی", text(screen, R.id.laghvShodeNameTxt));
        assertEquals("مشتری در دسترس نبود", text(screen, R.id.laghvShodeTitleTxt));
        assertEquals("مشتری سفارش را لغو کرد", text(screen, R.id.laghvShodeDescriptionTxt));
        assertEquals("2024-04-15 08:00", text(screen, R.id.laghvShodeCreatedTxt));
    }

    @Test
    public void cancelledWithoutTitleHidesTheTitleRow() {
        // This second seeded worker has a cancelled order without a title. Its title row must be
        // GONE rather than shown empty.
        View screen = detail("09120000004", R.id.circleLaghvShode, LaghvShodeDetailActivity.class, R.id.laghvShodeDescriptionTxt);
        assertEquals(View.GONE, screen.findViewById(R.id.laghvShodeTitleLin).getVisibility());
        assertEquals("قطعه مورد نیاز موجود نبود", text(screen, R.id.laghvShodeDescriptionTxt));
    }

    @Test
    public void returnedOrderShowsItsRecord() {
        View screen = detail(PHONE, R.id.circleBarghashti, BarghashtiDetailActivity.class, R.id.bargashtiDescriptionTxt);
        assertEquals("بهرام فرهادی", text(screen, R.id.barghashtiNameTxt));
        assertEquals("بررسی نشده", text(screen, R.id.bargashtiStatusTxt));
        assertEquals("فلاش تانک دوباره خراب شده است", text(screen, R.id.bargashtiDescriptionTxt));
        assertEquals("توضیحی داده نشده", text(screen, R.id.bargashtiAnswerTxt));
        assertEquals("2024-04-05 11:00", text(screen, R.id.bargashtiCreatedTxt));
    }

    @Test
    public void rejectedOrderShowsItsReason() {
        // The rejected screen uses the same bargashti view ids as the returned screen.
        View screen = detail(PHONE, R.id.circleRad, RadDetailActivity.class, R.id.bargashtiDescriptionTxt);
        assertEquals("شیما یوسفی", text(screen, R.id.barghashtiNameTxt));
        assertEquals("کولر سنگین است و ابزار لازم را ندارم", text(screen, R.id.bargashtiDescriptionTxt));
        assertEquals("2024-04-24 10:00", text(screen, R.id.bargashtiCreatedTxt));
    }

    @Test
    public void failedCallShowsTheErrorAndAnEmptyList() {
        MainActivity main = openMain(PHONE);
        // Stopping without a replacement makes every later call fail on connecting, unlike
        // answerServerError, which still sends replies.
        backend.stop();
        assertEveryListShowsTheError(main);
    }

    @Test
    public void refusedCallShowsTheErrorAndAnEmptyList() {
        MainActivity main = openMain(PHONE);
        answerServerError();
        assertEveryListShowsTheError(main);
    }

    @Test
    public void refusedReasonShowsTheErrorAndUncoversTheDetail() {
        MainActivity main = openMain(PHONE);
        Intent returned = started(main, row(openList(main, R.id.circleBarghashti, 1), 0).findViewById(R.id.barghashtiBtnDetail));
        // Going back closes the list. Waiting until MyRec is gone makes sure the next circle tap
        // lands on the main screen.
        main.onBackPressed();
        waitFor(() -> main.findViewById(R.id.MyRec) == null);
        Intent rejected = started(main, row(openList(main, R.id.circleRad, 1), 0).findViewById(R.id.barghashtiBtnDetail));
        // Both detail intents were captured while the backend still worked. So only the reason
        // calls made by the two detail screens meet the 500 replies.
        answerServerError();
        int toasts = ShadowToast.shownToastCount();
        Activity returnedDetail = build(BarghashtiDetailActivity.class, returned);
        Activity rejectedDetail = build(RadDetailActivity.class, rejected);
        // The toast count must rise by two, one per screen, which shows that both reason calls
        // failed.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("خطا در برقراری ارتباط", toast());
        assertEquals(View.GONE, returnedDetail.findViewById(R.id.linWait).getVisibility());
        assertEquals(View.GONE, rejectedDetail.findViewById(R.id.linWait).getVisibility());
    }

    /**
     * The toast count is taken before each tap, so the wait is for a toast from this list and not
     * from an earlier one. A null adapter means the list stayed empty. Going back before the next
     * circle restores the main screen.
     */
    private static void assertEveryListShowsTheError(MainActivity main) {
        for (int circle : new int[]{R.id.circleDarDastres, R.id.circleDarHalAnjam, R.id.circleTamam, R.id.circleLaghvShode,
                R.id.circleBarghashti, R.id.circleRad}) {
            int toasts = ShadowToast.shownToastCount();
            main.findViewById(circle).performClick();
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("خطا در برقراری ارتباط", toast());
            assertEquals(View.GONE, main.findViewById(R.id.linWait).getVisibility());
            assertNull(((RecyclerView) main.findViewById(R.id.MyRec)).getAdapter());
            main.onBackPressed();
            waitFor(() -> main.findViewById(R.id.MyRec) == null);
        }
    }
}
