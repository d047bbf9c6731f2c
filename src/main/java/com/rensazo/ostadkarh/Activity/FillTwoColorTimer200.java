/*
 * One-shot timer that turns the listener's button white when it finishes. Started with 200 ms, it
 * undoes the drawable that the 100 ms timer sets.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class FillTwoColorTimer200 extends CountDownTimer {

    public final FillTwoClickListener listener;

    public FillTwoColorTimer200(FillTwoClickListener listener, long millisInFuture, long countDownInterval) {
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
