/*
 * Countdown timer that sets the owning listener's confirmButton to the
 * back_button_accept_barghashti drawable when it expires. KeypadDigit0Listener starts it at 300
 * ms, between two white steps.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class KeypadDigit0DrawableTimer300 extends CountDownTimer {
    private final KeypadDigit0Listener owner;

    public KeypadDigit0DrawableTimer300(KeypadDigit0Listener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.confirmButton.setBackgroundResource(R.drawable.back_button_accept_barghashti);
    }


    /**
     * Per-tick callbacks do nothing here. Only onFinish restyles the button.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }
}
