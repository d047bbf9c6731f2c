/*
 * Countdown timer that paints the owning listener's confirmButton opaque white when it expires.
 * KeypadDigit0Listener starts it at 200 ms as a white step of its flicker.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class KeypadDigit0ColorTimer200 extends CountDownTimer {
    private final KeypadDigit0Listener owner;

    public KeypadDigit0ColorTimer200(KeypadDigit0Listener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.confirmButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }


    /**
     * Empty: the 1000 ms interval the listener passes is longer than the 200 ms countdown.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }
}
