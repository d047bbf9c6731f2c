/*
 * One-shot timer that restores the accept drawable on the listener's button when it finishes. At
 * 700 ms it is the last of the seven flash steps, so the button settles on this background.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class FillOneDrawableTimer700 extends CountDownTimer {

    public final FillOneClickListener listener;

    public FillOneDrawableTimer700(FillOneClickListener listener, long millisInFuture, long countDownInterval) {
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
