/*
 * One-shot timer that turns the listener's button white after 600 ms. The 700 ms drawable timer
 * then replaces this color with the drawable.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class FillTwoColorTimer600 extends CountDownTimer {

    public final FillTwoClickListener listener;

    public FillTwoColorTimer600(FillTwoClickListener listener, long millisInFuture, long countDownInterval) {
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
