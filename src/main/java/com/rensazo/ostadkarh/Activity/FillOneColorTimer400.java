/*
 * One-shot timer that paints the listener's button white when it finishes. The click listener
 * starts it with 400 ms, which makes it one white step of the button's flash.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class FillOneColorTimer400 extends CountDownTimer {

    public final FillOneClickListener listener;

    public FillOneColorTimer400(FillOneClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        listener.button.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }
}
