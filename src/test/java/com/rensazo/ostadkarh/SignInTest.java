/*
 * Covers the phone entry screen: each test types a phone, presses send, and reads the started
 * activity, the toasts and the backend's sms log. An approved phone goes to the code screen as
 * oldUser and an unknown one as newUser, with the intent's code matching the SMS. Waiting and
 * blocked workers get only a toast and no SMS. Malformed phones are rejected before any SMS, and a
 * stopped or refusing backend leaves the screen usable.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rensazo.ostadkarh.Activity.SignInActivity;
import com.rensazo.ostadkarh.Activity.SignInGetCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SignInTest extends SignInTestBase {

    private static final String CODE_SENT = "کد برای شما ارسال خواهد شد لطفا منتظر بمانید";

    @Test
    public void approvedWorkerGetsTheCodeScreenWithTheSentCode() {
        SignInActivity activity = send(PHONE);
        Intent intent = next(activity);
        assertEquals(CODE_SENT, toast());
        assertEquals(SignInGetCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("oldUser", intent.getStringExtra("status"));
        assertEquals(PHONE, intent.getStringExtra("phoneNumber"));
        // The SMS line ends in the same code that is passed to the code screen as randomNumber.
        assertEquals("SMS to " + PHONE + ": " + intent.getStringExtra("randomNumber"), backend.sms.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPhoneGetsTheCodeScreenAsNewUser() {
        Intent intent = next(send(NEW_PHONE));
        assertEquals("newUser", intent.getStringExtra("status"));
        assertEquals(NEW_PHONE, intent.getStringExtra("phoneNumber"));
        assertEquals(smsCode(NEW_PHONE), intent.getStringExtra("randomNumber"));
    }

    @Test
    public void waitingAndBlockedWorkersOnlyGetAToast() {
        SignInActivity waiting = send("09120000002");
        waitForToast("منتظر تماس از طرف مدیر بمانید");
        SignInActivity blocked = send("09120000003");
        waitForToast("حساب کاربری شما مسدود می باشد");
        // Gives any delayed screen start a second to happen before asserting there was none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(waiting).getNextStartedActivity());
        assertNull(shadowOf(blocked).getNextStartedActivity());
        assertEquals(View.GONE, blocked.findViewById(R.id.linWait).getVisibility());
        assertTrue(backend.sms.isEmpty());
    }

    @Test
    public void phoneMustBeAMobileNumber() {
        send("");
        assertEquals("لطفا شماره تلفن خود را وارد کنید", toast());
        // The cases are too short, too long, not starting 09, and containing a non-digit. Each
        // needs the invalid-number toast, and bad is the failure message naming the case.
        for (String bad : new String[]{"0912000000", "091200000011", "08120000001", "0912000000x"}) {
            // Clears the last toast so each case reads its own.
            ShadowToast.reset();
            send(bad);
            assertEquals(bad, "شماره موبايل نامعتبر هست", toast());
        }
        assertTrue(backend.sms.isEmpty());
        // The +98 form and the form without the leading 0 are accepted and passed on unchanged.
        assertEquals("+989121111111", next(send("+989121111111")).getStringExtra("phoneNumber"));
        assertEquals("9121111111", next(send("9121111111")).getStringExtra("phoneNumber"));
    }

    @Test
    public void replyWithSurroundingWhitespaceIsUnderstood() {
        // The state reply is trimmed before comparison, so " ok\n" counts as ok.
        backend.workers.get(PHONE).put("state", " ok\n");
        assertEquals("oldUser", next(send(PHONE)).getStringExtra("status"));
    }

    @Test
    public void failedCallShowsAConnectionError() {
        // With the backend stopped the request fails outright, and the screen must hide linWait
        // and re-enable send.
        backend.stop();
        SignInActivity activity = send(PHONE);
        waitForToast(CONNECTION_ERROR);
        assertEquals(View.GONE, activity.findViewById(R.id.linWait).getVisibility());
        assertTrue(activity.findViewById(R.id.btnSendNumber).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedCallUncoversTheScreenWithAConnectionError() {
        answerServerError();
        SignInActivity activity = send(PHONE);
        waitForToast(CONNECTION_ERROR);
        assertEquals(View.GONE, activity.findViewById(R.id.linWait).getVisibility());
        assertTrue(activity.findViewById(R.id.btnSendNumber).isEnabled());
    }
}
