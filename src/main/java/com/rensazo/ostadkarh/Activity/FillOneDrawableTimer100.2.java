package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

/**
 * The 100 ms step of the confirm-button blink. Its 1000 ms interval outlasts the timer, so only
 * onFinish matters.
 */
public class FillOneDrawableTimer100 extends CountDownTimer {

    public final FillOneClickListener listener;

    public FillOneDrawableTimer100(FillOneClickListener listener, long millisInFuture, long countDownInterval) {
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
