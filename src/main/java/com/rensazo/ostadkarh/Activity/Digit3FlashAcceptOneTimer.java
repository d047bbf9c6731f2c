/*
 * One-shot timer in the digit-3 key's OK-button flash, started at 100 ms. When it ends, onFinish
 * swaps the white background set by the click for the back_button_accept_barghashti drawable.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class Digit3FlashAcceptOneTimer extends CountDownTimer {
    public final KeypadDigit3Listener listener;

    public Digit3FlashAcceptOneTimer(KeypadDigit3Listener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    /**
     * Left empty, so only the end of the countdown has any effect.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Set the background
        listener.okButton.setBackgroundResource(R.drawable.back_button_accept_barghashti);

    }
}
