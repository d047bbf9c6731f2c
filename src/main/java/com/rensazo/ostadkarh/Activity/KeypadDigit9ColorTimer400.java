/*
 * Countdown timer that paints the owning listener's confirmButton opaque white when it expires.
 * KeypadDigit9Listener starts it at 400 ms, the second white step of the flicker.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class KeypadDigit9ColorTimer400 extends CountDownTimer {
    private final KeypadDigit9Listener owner;

    public KeypadDigit9ColorTimer400(KeypadDigit9Listener owner, long millisInFuture, long countDownInterval) {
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
