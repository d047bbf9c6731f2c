/*
 * One-shot timer that turns the listener's button white after 400 ms, which is the second white
 * step of the flash. onTick is left empty.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class FillTwoColorTimer400 extends CountDownTimer {

    public final FillTwoClickListener listener;

    public FillTwoColorTimer400(FillTwoClickListener listener, long millisInFuture, long countDownInterval) {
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
