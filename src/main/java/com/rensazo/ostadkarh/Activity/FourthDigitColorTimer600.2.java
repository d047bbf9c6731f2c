package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * At 600 ms, sets opaque white. This is the last white before the drawable at 700 ms ends the
 * sequence.
 */
public class FourthDigitColorTimer600 extends CountDownTimer {
    private final FourthDigitClickListener owner;

    public FourthDigitColorTimer600(FourthDigitClickListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.confirmButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }


    @Override
    public void onTick(long l) {

    }
}
