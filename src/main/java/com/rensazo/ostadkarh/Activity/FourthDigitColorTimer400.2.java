package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * At 400 ms, sets opaque white, replacing the drawable set at 300 ms until the one at 500 ms.
 */
public class FourthDigitColorTimer400 extends CountDownTimer {
    private final FourthDigitClickListener owner;

    public FourthDigitColorTimer400(FourthDigitClickListener owner, long millisInFuture, long countDownInterval) {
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
