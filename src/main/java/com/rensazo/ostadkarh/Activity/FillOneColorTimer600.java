/*
 * One-shot timer that paints the listener's button white when it finishes. Started with 600 ms, it
 * is the last white step before the 700 ms timer restores the drawable.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class FillOneColorTimer600 extends CountDownTimer {

    public final FillOneClickListener listener;

    public FillOneColorTimer600(FillOneClickListener listener, long millisInFuture, long countDownInterval) {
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
