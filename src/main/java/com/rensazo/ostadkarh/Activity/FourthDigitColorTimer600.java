package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * Runs once for millisInFuture. onTick is empty, so countDownInterval has no visible effect.
 */
public class FourthDigitColorTimer600 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final FourthDigitClickListener fourthDigitClickListener;

    public FourthDigitColorTimer600(FourthDigitClickListener fourthDigitClickListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fourthDigitClickListener = fourthDigitClickListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Covers the drawable with opaque white until a drawable timer sets it back.
        fourthDigitClickListener.confirmButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }
}
