/*
 * One-shot timer that acts only when its countdown ends. onFinish then sets the
 * back_button_accept_barghashti drawable on the button field of the KeypadDigit4Listener it was
 * given; onTick is empty.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class Digit4FlashAcceptTimer extends CountDownTimer {
    public final KeypadDigit4Listener listener;

    public Digit4FlashAcceptTimer(KeypadDigit4Listener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        listener.button.setBackgroundResource(R.drawable.back_button_accept_barghashti);


    }
}
