/*
 * One-shot timer that sets the accept drawable on the listener's button when it finishes. The 1000
 * ms tick interval is longer than the 500 ms duration, so only onFinish matters.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class FillOneDrawableTimer500 extends CountDownTimer {

    public final FillOneClickListener listener;

    public FillOneDrawableTimer500(FillOneClickListener listener, long millisInFuture, long countDownInterval) {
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
