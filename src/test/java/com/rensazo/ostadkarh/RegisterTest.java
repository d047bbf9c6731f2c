/*
 * Exercises the worker registration screen reached after a new phone's code check. A complete form
 * is stored in the backend's workers map with state waitForAccept and sends the user back to
 * sign-in. Empty fields, the city entry at position 0, a phone the backend already holds, a failed
 * city list, and a refused or failed insert each leave the user on the form with a toast. Fields
 * are filled straight into the app's views, and the backend's workers map shows what was saved.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.rensazo.ostadkarh.Activity.SignInActivity;
import com.rensazo.ostadkarh.Activity.SignInInsertNewUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class RegisterTest extends SignInTestBase {

    private static final String FILL_FIELD = "لطفا فیلد مورد نظر را پر کنید";

    /**
     * Polls until the spinner's adapter holds four entries, because the city list arrives from the
     * backend after the screen is set up and selecting earlier would have nothing to select.
     */
    private static Spinner cities(SignInInsertNewUserActivity activity) {
        Spinner spinner = activity.findViewById(R.id.spinStatus);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 4);
        return spinner;
    }

    private static void fill(SignInInsertNewUserActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static void assertBackground(View view, int drawable) {
        // Drawables inflated from one resource share a constant state, so assertSame on it tells
        // which resource is the current background without comparing pixels.
        assertSame(view.getContext().getDrawable(drawable).getConstantState(), view.getBackground().getConstantState());
    }

    @Test
    public void newWorkerIsStoredAsWaitingAndSentBackToSignIn() {
        SignInInsertNewUserActivity activity = registrationScreen(NEW_PHONE);
        Spinner spinner = cities(activity);
        // Adapter items are maps. The entry at position 2 holds the name checked here and, per the
        // last assertion, is saved as cityId "2".
        assertEquals("کرج", ((Map<?, ?>) spinner.getAdapter().getItem(2)).get("name"));
        spinner.setSelection(2);
        fill(activity, R.id.edtName, "سارا نیکو");
        fill(activity, R.id.edtDescription, "کاشی کار");
        // Runs queued main-thread work, such as the spinner's selection callback, before send
        // reads the form.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSendNumber).performClick();
        Intent intent = next(activity);
        assertEquals(SignInActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("اطلاعات با موفقیت ثبت شد منتظر تایید مدیر بمانید", toast());
        Map<String, String> worker = backend.workers.get(NEW_PHONE);
        assertEquals("waitForAccept", worker.get("state"));
        assertEquals("سارا نیکو", worker.get("name"));
        assertEquals("کاشی کار", worker.get("description"));
        assertEquals("2", worker.get("cityId"));
    }

    @Test
    public void formRefusesEmptyFieldsTheNoCityEntryAndAKnownPhone() {
        // Built straight from an intent with a fixed code and phone 09120000002. The backend
        // already holds that phone with a description, so the last steps check that a refused
        // insert leaves the record unchanged.
        SignInInsertNewUserActivity activity = Robolectric.buildActivity(SignInInsertNewUserActivity.class,
                new Intent().putExtra("randomNumber", "1234").putExtra("phoneNumber", "09120000002")).setup().get();
        Spinner spinner = cities(activity);
        View send = activity.findViewById(R.id.btnSendNumber);
        send.performClick();
        assertEquals(FILL_FIELD, toast());
        // A missing field is flagged by swapping its background to the _w drawable, and after 500
        // ms the normal one is back.
        assertBackground(activity.findViewById(R.id.edtName), R.drawable.background_edittext_number_w);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertBackground(activity.findViewById(R.id.edtName), R.drawable.background_edittext_number);
        fill(activity, R.id.edtName, "حسن کریمی");
        send.performClick();
        // Fields are checked in order: name, then description, then city.
        assertBackground(activity.findViewById(R.id.edtDescription), R.drawable.background_edittext_number_w);
        fill(activity, R.id.edtDescription, "برق کار");
        send.performClick();
        assertEquals("شهر مورد نظر را انتخاب کنید", toast());
        // Position 0 drew the city toast. Position 1 is a real city, so the form passes and the
        // insert reaches the backend.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        send.performClick();
        waitForToast("خطا در ثبت اطلاعات");
        assertEquals(View.GONE, activity.findViewById(R.id.linWait).getVisibility());
        assertEquals("برق کار ساختمان", backend.workers.get("09120000002").get("description"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedCitiesCallShowsAConnectionError() {
        Intent intent = registrationIntent(NEW_PHONE);
        // The backend is stopped only after the intent is obtained, because reaching registration
        // needs the sign-in calls. The stopped backend then fails the screen's city request.
        backend.stop();
        Robolectric.buildActivity(SignInInsertNewUserActivity.class, intent).setup();
        waitForToast(CONNECTION_ERROR);
    }

    @Test
    public void refusedOrFailedInsertUncoversTheForm() {
        SignInInsertNewUserActivity activity = registrationScreen(NEW_PHONE);
        cities(activity).setSelection(2);
        fill(activity, R.id.edtName, "سارا نیکو");
        fill(activity, R.id.edtDescription, "کاشی کار");
        shadowOf(Looper.getMainLooper()).idle();
        View send = activity.findViewById(R.id.btnSendNumber);
        // The first press meets a refused reply and the second a stopped backend, and both must
        // hide linWait.
        answerServerError();
        send.performClick();
        waitForToast(CONNECTION_ERROR);
        assertEquals(View.GONE, activity.findViewById(R.id.linWait).getVisibility());
        stopBackend();
        // Clears the first toast, which has the same text, so the next wait cannot pass on it.
        ShadowToast.reset();
        send.performClick();
        waitForToast(CONNECTION_ERROR);
        assertEquals(View.GONE, activity.findViewById(R.id.linWait).getVisibility());
        // Send stays enabled after a failure, so the form can be sent again.
        assertTrue(send.isEnabled());
    }
}
