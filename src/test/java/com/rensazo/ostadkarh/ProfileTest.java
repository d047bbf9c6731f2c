/*
 * Exercises the profile tab of the main screen: the worker details it loads, the background colour
 * switch, the work-status switch with its reason dialog, and logging out. It also checks how the
 * back button steps out of the profile, and what a refused work report does to the switch.
 * `openProfile` opens the tab through bar item 1 and stores the main activity in `activity` for
 * the test methods. It waits until the name text is filled, so the loaded data is in place before
 * any check runs.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rensazo.ostadkarh.Activity.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;
import io.ghyeok.belsarix.widget.BelsaRix;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends MainTestBase {

    private MainActivity activity;

    private View openProfile() {
        activity = openMain(PHONE);
        barItem(activity, 1).performClick();
        waitFor(() -> activity.profileFragment.getView() != null);
        View view = activity.profileFragment.getView();
        // The fragment's view exists before its data arrives, so waiting for a non-empty name is
        // the signal that loading has finished.
        waitFor(() -> ((TextView) view.findViewById(R.id.prof_name)).getText().length() > 0);
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void profileShowsShopInfoAndSwitchesBackground() {
        View view = openProfile();
        assertEquals(View.VISIBLE, activity.logOutButton.getVisibility());
        assertEquals(View.GONE, activity.menuLayout.getVisibility());
        assertEquals("علی رضایی", text(view, R.id.prof_name));
        assertEquals("تهران", text(view, R.id.prof_cityname));
        assertEquals("لوله کش ساختمان با ده سال سابقه", text(view, R.id.prof_history));
        assertEquals("0012345678", text(view, R.id.prof_codemeli));
        assertEquals("09120000001", text(view, R.id.prof_phone));
        assertEquals("1000000", text(view, R.id.prof_shomarekart));
        assertEquals(4.3f, ((SimpleRatingBar) view.findViewById(R.id.prof_rating)).getRating(), 0.001f);
        assertNotNull(((CircleImageView) view.findViewById(R.id.prof_img)).getDrawable());
        assertEquals(View.GONE, view.findViewById(R.id.linWait).getVisibility());

        int white = activity.getResources().getColor(R.color.white);
        int blue = activity.getResources().getColor(R.color.blue);
        Switch colour = view.findViewById(R.id.switch1);
        // The switch starts checked with a white background. Each click flips the colour, stores
        // it under `getRootForSetBackgroundColor`, and repaints both the activity root and the
        // profile's own root.
        assertTrue(colour.isChecked());
        colour.performClick();
        assertEquals("blue", prefs().getString("getRootForSetBackgroundColor", null));
        assertEquals(blue, background(activity.rootLayout));
        assertEquals(blue, background(view.findViewById(R.id.linRoot)));
        colour.performClick();
        assertEquals("white", prefs().getString("getRootForSetBackgroundColor", null));
        assertEquals(white, background(activity.rootLayout));
    }

    @Test
    public void workSwitchReportsNotWorkingWithReasonThenWorking() {
        View view = openProfile();
        Map<String, String> worker = backend.workers.get(PHONE);
        view.findViewById(R.id.prof_work_status).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with an empty reason only shows a toast, and the worker stays `work` on the
        // backend.
        dialog.findViewById(R.id.btn_send).performClick();
        assertEquals("لطفا توضیحات را وارد کنید", toast());
        assertEquals("work", worker.get("work"));

        ((EditText) dialog.findViewById(R.id.description)).setText("در سفر هستم");
        dialog.findViewById(R.id.btn_send).performClick();
        // The report is asynchronous, so the test waits for both the backend status and the dialog
        // closing.
        waitFor(() -> "notWork".equals(worker.get("work")) && !dialog.isShowing());
        assertEquals("در سفر هستم", worker.get("workReason"));
        waitFor(() -> "عملیات با موفقیت انجام شد".equals(toast()));

        // Switching back to working needs no dialog. It sets `work` and clears the stored reason
        // to `null`.
        view.findViewById(R.id.prof_work_status).performClick();
        waitFor(() -> "work".equals(worker.get("work")));
        assertNull(worker.get("workReason"));
    }

    @Test
    public void logOutClearsLoginAndBackReturnsHomeThenAsksToExit() {
        openProfile();
        activity.logOutButton.performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        // Answering no keeps the stored login and only closes the dialog.
        logout.findViewById(R.id.btn_No).performClick();
        assertFalse(logout.isShowing());
        assertEquals(PHONE, prefs().getString("login", null));

        // The first back leaves the profile and hides the log-out button. Only the second back
        // asks to exit, through a different dialog.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        assertEquals(View.GONE, activity.logOutButton.getVisibility());
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing() && exit != logout);
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());

        // A fresh main screen is opened to test the yes answer. That answer removes the stored
        // login and finishes the activity.
        MainActivity again = openMain(PHONE);
        barItem(again, 1).performClick();
        again.logOutButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertNull(prefs().getString("login", null));
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusedWorkReportUncoversTheProfileAndTurnsTheSwitchBack() throws Exception {
        View view = openProfile();
        BelsaRix work = view.findViewById(R.id.prof_work_status);
        // The switch keeps its position in a private `direction` field, so it is read through
        // reflection to see whether a refused report moved it back.
        Field side = BelsaRix.class.getDeclaredField("direction");
        side.setAccessible(true);
        // An error answer is armed before the click, so the report sent with a reason is refused.
        answerServerError();
        work.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.description)).setText("در سفر هستم");
        dialog.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        assertFalse(dialog.isShowing());
        // After the refusal the switch is back at `LEFT`, the position it started from, and the
        // overlay is cleared.
        assertEquals(BelsaRix.Direction.LEFT, side.get(work));
        assertEquals(View.GONE, view.findViewById(R.id.linWait).getVisibility());

        // The switch is forced to `RIGHT` so that the next click tries the other direction, which
        // sends no dialog. The toast history is cleared so the next error toast is a new one.
        work.setDirection(BelsaRix.Direction.RIGHT, false, false);
        ShadowToast.reset();
        work.performClick();
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        // That report is also refused, and the switch stays at `RIGHT`, its position before the
        // click.
        assertEquals(BelsaRix.Direction.RIGHT, side.get(work));
        assertEquals(View.GONE, view.findViewById(R.id.linWait).getVisibility());
    }
}
