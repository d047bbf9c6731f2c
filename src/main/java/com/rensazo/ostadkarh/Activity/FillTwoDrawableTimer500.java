/*
 * One-shot timer that puts the accept drawable back on the listener's button after 500 ms. The
 * 1000 ms tick interval exceeds the duration, so only onFinish has an effect.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class FillTwoDrawableTimer500 extends CountDownTimer {

    public final FillTwoClickListener listener;

    public FillTwoDrawableTimer500(FillTwoClickListener listener, long millisInFuture, long countDownInterval) {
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
