package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * The 200 ms step. It turns the button white again, repeating what the click did at time zero.
 */
public class FillOneColorTimer200 extends CountDownTimer {

    public final FillOneClickListener listener;

    public FillOneColorTimer200(FillOneClickListener listener, long millisInFuture, long countDownInterval) {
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
