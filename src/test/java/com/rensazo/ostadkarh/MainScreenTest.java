/*
 * Checks the main screen against the fake backend: user info and the stored level and warranty,
 * badge counts, the topic subscription, the location permission request, and the list circles. It
 * also covers the blocked-account and failed-load cases, the home tab, and whether the shown
 * screen survives the system recreating the activity. `shown` treats a fragment as visible only
 * while it is added to `frame_container`. Menu visibility and the title are read straight from the
 * activity's fields.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.rensazo.ostadkarh.Activity.MainActivity;

import app.fragment.AvailableFragment;
import app.fragment.InProgressFragment;
import app.fragment.OrderListFragment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends MainTestBase {

    private static final String BLOCKED = "حساب کاربری شما بلاک می باشد ابتدا در قسمت انجام شده ها حساب خود را تسویه کنید";

    /**
     * `findFragmentById` can still return a fragment after it is removed, so `isAdded` filters
     * that out and a closed list reads as `null`.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return fragment != null && fragment.isAdded() ? fragment : null;
    }

    @Test
    public void mainScreenLoadsUserInfoMenuAndListsAndAsksLocation() throws Exception {
        // The topic set is cleared through reflection first, so finding "main" afterwards proves
        // this `openMain` subscribed it and not an earlier test.
        Field topics = FirebaseMessaging.class.getDeclaredField("topics");
        topics.setAccessible(true);
        ((Set<?>) topics.get(FirebaseMessaging.getInstance())).clear();
        MainActivity activity = openMain(PHONE);
        assertEquals("80", prefs().getString("level", null));
        assertEquals("1000000", prefs().getString("WarrantyUser", null));
        // Item 3 is the tickets cell and item 2 the comments cell, each showing the backend's
        // count of 3 while nothing has been read.
        assertEquals("3", badge(activity, 3).getText().toString());
        assertEquals(View.VISIBLE, badge(activity, 3).getVisibility());
        assertEquals("3", badge(activity, 2).getText().toString());
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("main"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The activity asks for both location permissions in one request with code 123.
        assertEquals(123, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(request.requestedPermissions));

        activity.darDastresCircle.performClick();
        waitFor(() -> shown(activity) instanceof AvailableFragment);
        assertEquals(View.GONE, activity.menuLayout.getVisibility());
        // Back from an open list closes the fragment and brings back the menu and the home title,
        // rather than leaving the activity.
        activity.onBackPressed();
        waitFor(() -> shown(activity) == null);
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        assertEquals("خانه", activity.titleText.getText().toString());
    }

    @Test
    public void badgesShowCountsMinusReadOffsets() {
        // With one ticket and three comments marked read, tickets show 3 − 1 = 2. Comments drop to
        // 0, and a zero badge is hidden rather than showing "0".
        prefs().edit().putString("readTicket", "1").putString("readComment", "3").commit();
        MainActivity activity = openMain(PHONE);
        assertEquals("2", badge(activity, 3).getText().toString());
        assertEquals(View.VISIBLE, badge(activity, 3).getVisibility());
        assertEquals(View.GONE, badge(activity, 2).getVisibility());
    }

    @Test
    public void blockedAccountOpensOnlyTheCompletedList() {
        MainActivity activity = openMain("09120000003");
        // Each of these five circles must refuse with the blocked toast and leave no fragment. The
        // toast history is reset per circle so each wait needs a new toast.
        for (ImageView circle : new ImageView[]{activity.darDastresCircle, activity.darHalAnjamCircle,
                activity.laghvShodeCircle, activity.barghashtiCircle, activity.radCircle}) {
            ShadowToast.reset();
            circle.performClick();
            waitFor(() -> BLOCKED.equals(toast()));
            assertNull(shown(activity));
            assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        }
        // The completed list is the one circle still open to a blocked account.
        activity.tamamCircle.performClick();
        waitFor(() -> shown(activity) instanceof OrderListFragment);
    }

    @Test
    public void failedUserInfoShowsConnectionErrorAndNoMenu() {
        // Stopping the backend before sign-in makes the user-info call fail, so no menu items are
        // added and no level is stored.
        backend.stop();
        signIn(PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "خطا در برقراری ارتباط".equals(toast()));
        assertEquals(0, activity.bottomNavigation.getChildCount());
        assertFalse(prefs().contains("level"));
        activity.darDastresCircle.performClick();
        // Without a stored level the circles behave as for a blocked account, and the toast
        // appears at once, with no wait.
        assertEquals(BLOCKED, toast());
        assertNull(shown(activity));
    }

    @Test
    public void homeTabClosesTheInProgressList() {
        MainActivity activity = openMain(PHONE);
        activity.darHalAnjamCircle.performClick();
        waitFor(() -> shown(activity) instanceof InProgressFragment);
        // Item 4 is the home cell, which closes whatever list is open.
        barItem(activity, 4).performClick();
        waitFor(() -> shown(activity) == null);
    }

    @Test
    public void shownScreenLoadsAgainWhenTheSystemRecreatesTheMainScreen() {
        signIn(PHONE);
        // Items 1 to 3 are bar cells, and 0 stands for the in-progress circle. Each pass builds a
        // new activity, opens one screen, recreates the controller, and waits for a fragment of
        // the same class whose wait overlay has cleared, meaning it loaded its data again.
        for (int item : new int[]{1, 2, 3, 0}) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            waitFor(() -> activity.bottomNavigation.getChildCount() == 4);
            (item == 0 ? activity.darHalAnjamCircle : barItem(activity, item)).performClick();
            waitFor(() -> shown(activity) != null);
            Class<?> type = shown(activity).getClass();
            controller.recreate();
            waitFor(() -> type.isInstance(shown(controller.get()))
                    && shown(controller.get()).getView().findViewById(R.id.linWait).getVisibility() == View.GONE);
        }
    }
}
