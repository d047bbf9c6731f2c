/*
 * One-shot timer that sets the accept drawable on the listener's button after 700 ms. As the last
 * timer started, it leaves the button on this background.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class FillTwoDrawableTimer700 extends CountDownTimer {

    public final FillTwoClickListener listener;

    public FillTwoDrawableTimer700(FillTwoClickListener listener, long millisInFuture, long countDownInterval) {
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
