package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

/**
 * The 300 ms step. It restores the accept drawable after the white set by the 200 ms timer.
 */
public class FillOneDrawableTimer300 extends CountDownTimer {

    public final FillOneClickListener listener;

    public FillOneDrawableTimer300(FillOneClickListener listener, long millisInFuture, long countDownInterval) {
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
