/*
 * One-shot timer that sets the accept drawable on the listener's button after 100 ms. It is the
 * first change after the click listener paints the button white.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class FillTwoDrawableTimer100 extends CountDownTimer {

    public final FillTwoClickListener listener;

    public FillTwoDrawableTimer100(FillTwoClickListener listener, long millisInFuture, long countDownInterval) {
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
