/*
 * Checks the four-digit code screen through its on-screen keypad. The right code from the latest
 * SMS signs a known phone in by saving it under login and opening MainActivity, or sends an
 * unknown phone to registration without saving it. The keypad fills fields from the left and
 * delete empties them from the right. OK refuses empty, partial, wrong and expired codes, and
 * resend returns to sign-in. The countdown test reads the Lottie digit views while advancing the
 * main looper's clock.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Activity.SignInActivity;
import com.rensazo.ostadkarh.Activity.SignInGetCodeActivity;
import com.rensazo.ostadkarh.Activity.SignInInsertNewUserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SignInCodeTest extends SignInTestBase {

    /**
     * Renders the four code fields as one string with _ for an empty field, e.g. "01__" after
     * typing 0 and 1.
     */
    private static String fields(SignInGetCodeActivity activity) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.edtInsertcode1, R.id.edtInsertcode2, R.id.edtInsertcode3, R.id.edtInsertcode4}) {
            String digit = ((EditText) activity.findViewById(id)).getText().toString();
            b.append(digit.isEmpty() ? "_" : digit);
        }
        return b.toString();
    }

    private static void delete(SignInGetCodeActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.btndel).performClick();
        }
    }

    @Test
    public void rightCodeSignsTheOldUserIn() {
        SignInGetCodeActivity activity = codeScreen(PHONE);
        type(activity, smsCode(PHONE));
        activity.findViewById(R.id.btnOk).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PHONE, prefs().getString("login", null));
        // The code screen must finish itself after starting MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightCodeSendsTheNewUserToRegistration() {
        Intent intent = registrationIntent(NEW_PHONE);
        assertEquals(SignInInsertNewUserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(NEW_PHONE, intent.getStringExtra("phoneNumber"));
        // The phone is saved under login only for a user the backend already holds.
        assertNull(prefs().getString("login", null));
    }

    @Test
    public void keypadFillsTheFieldsInTurnAndDeleteEmptiesThem() {
        SignInGetCodeActivity activity = codeScreen(PHONE);
        type(activity, "01");
        assertEquals("01__", fields(activity));
        type(activity, "23");
        assertEquals("0123", fields(activity));
        delete(activity, 1);
        assertEquals("012_", fields(activity));
        // Delete clears the last filled field each time: one press takes "0123" to "012_", and
        // three more empty all four.
        delete(activity, 3);
        assertEquals("____", fields(activity));
        type(activity, "4567");
        assertEquals("4567", fields(activity));
        delete(activity, 4);
        // After a full clear, typing restarts at the first field, giving "98__".
        type(activity, "98");
        assertEquals("98__", fields(activity));
    }

    @Test
    public void okRefusesEmptyIncompleteAndWrongCodesAndResendGoesBack() {
        SignInGetCodeActivity activity = codeScreen(PHONE);
        String code = smsCode(PHONE);
        activity.findViewById(R.id.btnOk).performClick();
        assertEquals("کد فعالسازی را وارد نمایید", toast());
        type(activity, code.substring(0, 3));
        activity.findViewById(R.id.btnOk).performClick();
        assertEquals("کد فعالسازی را کامل وارد نمایید", toast());
        // Completes the code with a digit that differs from the real last one, so the code is
        // surely wrong: for 4829 it types 0, and for 4821 it types 9.
        type(activity, code.charAt(3) == '9' ? "0" : "9");
        activity.findViewById(R.id.btnOk).performClick();
        assertEquals("کد وارد شده نادرست است !", toast());
        // A wrong code neither moves on nor saves the phone.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(prefs().getString("login", null));
        activity.findViewById(R.id.resend).performClick();
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeExpiresWhenTheTwoMinuteCountdownEnds() {
        // Loads each digit's animation from number0.json to number9.json. The checks below compare
        // by identity, so they rely on the views holding these same composition objects.
        LottieComposition[] digit = new LottieComposition[10];
        for (int i = 0; i < 10; i++) {
            digit[i] = LottieCompositionFactory.fromAssetSync(RuntimeEnvironment.getApplication(), "number" + i + ".json").getValue();
        }
        SignInGetCodeActivity activity = codeScreen(PHONE);
        LottieAnimationView hundreds = activity.findViewById(R.id.number1);
        LottieAnimationView tens = activity.findViewById(R.id.number2);
        // At start the first two digit views read 1 and 1.
        waitFor(0, () -> hundreds.getComposition() == digit[1] && tens.getComposition() == digit[1]);
        // Advances the main looper's clock by 20 s, after which those views read 0 and 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(0, () -> hundreds.getComposition() == digit[0] && tens.getComposition() == digit[9]);
        // The right code is typed before expiry, but OK is pressed only after a further 100 s,
        // making 120 s in all. Expiry is therefore judged when OK is pressed, not when the code is
        // typed.
        type(activity, smsCode(PHONE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        activity.findViewById(R.id.btnOk).performClick();
        assertEquals("کد فعالسازی شما باطل شده لطفا مجددا ارسال نمایید", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs().contains("login"));
    }
}
