/*
 * One-shot timer that puts the accept drawable back on the listener's button after 300 ms. It
 * follows the white step set at 200 ms.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class FillTwoDrawableTimer300 extends CountDownTimer {

    public final FillTwoClickListener listener;

    public FillTwoDrawableTimer300(FillTwoClickListener listener, long millisInFuture, long countDownInterval) {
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
