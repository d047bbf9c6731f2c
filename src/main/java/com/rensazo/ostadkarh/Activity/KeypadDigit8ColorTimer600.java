/*
 * Countdown timer that paints the owning listener's confirmButton opaque white when it expires.
 * KeypadDigit8Listener starts it at 600 ms, the last white step before the final drawable.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class KeypadDigit8ColorTimer600 extends CountDownTimer {
    private final KeypadDigit8Listener owner;

    public KeypadDigit8ColorTimer600(KeypadDigit8Listener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.confirmButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }


    /**
     * Empty: only expiry matters, and the listener's interval outlasts this countdown.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }
}
