/*
 * Countdown timer that sets the owning listener's confirmButton to the
 * back_button_accept_barghashti drawable when it expires. KeypadDigit8Listener starts it at 700
 * ms, the latest delay, so this drawable is the last one applied.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class KeypadDigit8DrawableTimer700 extends CountDownTimer {
    private final KeypadDigit8Listener owner;

    public KeypadDigit8DrawableTimer700(KeypadDigit8Listener owner, long millisInFuture, long countDownInterval) {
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
