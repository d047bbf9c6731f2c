/*
 * Starts the splash screen and checks where it sends the user. With no stored login it goes to
 * sign-in and stores the warranty it fetched; with a login it goes to the main screen. `launch`
 * waits until the splash has either started its next activity or finished. It only peeks at that
 * intent, leaving it on the started-activity stack.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Activity.SignInActivity;
import com.rensazo.ostadkarh.Activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTestBase {

    private Intent launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        final SplashActivity activity = splash.get();
        // The splash decides asynchronously, so the test polls. Accepting `isFinishing` as well
        // lets the wait end even when no next activity is started, in which case `launch` returns
        // `null`.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing());
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void withoutLoginOpensSignInAndStoresWarranty() {
        Intent next = launch();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The warranty is written under the key `warenty` even on the sign-in path, so later
        // screens can read it without a login.
        assertEquals("500000", prefs().getString("warenty", null));
    }

    @Test
    public void withLoginOpensMain() {
        signIn(PHONE);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
