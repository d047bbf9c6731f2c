/*
 * Walks the sign-in screens by pressing their real buttons. send opens the phone screen, next
 * waits for the screen it starts, and codeScreen and registrationIntent chain these with the
 * keypad and the SMS log to reach later screens. Order matters, since each later screen is built
 * from the intent its predecessor started.
 */
package com.rensazo.ostadkarh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rensazo.ostadkarh.Activity.SignInActivity;
import com.rensazo.ostadkarh.Activity.SignInGetCodeActivity;
import com.rensazo.ostadkarh.Activity.SignInInsertNewUserActivity;

import org.robolectric.Robolectric;

/** Steps of the sign-in screens, taken through the app's own views. */
abstract class SignInTestBase extends AppTestBase {

    static final String NEW_PHONE = "09121111111";
    static final String CONNECTION_ERROR = "خطا در برقراری ارتباط";
    /**
     * Indexed by digit, so KEYS[3] is btn3.
     */
    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /**
     * Polls until toast() equals text, for toasts that follow a network reply.
     */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Types the phone on a new sign-in screen and presses send. */
    static SignInActivity send(String phone) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtNumber)).setText(phone);
        activity.findViewById(R.id.btnSendNumber).performClick();
        return activity;
    }

    static Intent next(Activity activity) {
        // Peeks first so that waiting does not consume the intent, and the final get then takes it
        // off the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static SignInGetCodeActivity codeScreen(String phone) {
        return Robolectric.buildActivity(SignInGetCodeActivity.class, next(send(phone))).setup().get();
    }

    /** The code the stand-in sent by SMS to the phone. */
    String smsCode(String phone) {
        // Takes the latest SMS and strips its prefix, so it assumes that SMS went to phone. For
        // "SMS to 09121111111: 4821" it returns "4821".
        String line = backend.sms.get(backend.sms.size() - 1);
        return line.substring(("SMS to " + phone + ": ").length());
    }

    static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' maps a digit character to its key. Any other character falls outside KEYS
            // and throws.
            activity.findViewById(KEYS[c - '0']).performClick();
        }
    }

    /** Signs a new phone in and enters the code; returns the registration screen's intent. */
    Intent registrationIntent(String phone) {
        SignInGetCodeActivity code = codeScreen(phone);
        type(code, smsCode(phone));
        code.findViewById(R.id.btnOk).performClick();
        // Read without waiting, so the next screen must start during the OK click.
        return shadowOf(code).getNextStartedActivity();
    }

    SignInInsertNewUserActivity registrationScreen(String phone) {
        return Robolectric.buildActivity(SignInInsertNewUserActivity.class, registrationIntent(phone)).setup().get();
    }
}
