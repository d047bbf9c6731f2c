package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

/**
 * Runs once for millisInFuture. onTick is empty, so countDownInterval has no visible effect.
 */
public class FourthDigitDrawableTimer700 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final FourthDigitClickListener fourthDigitClickListener;

    public FourthDigitDrawableTimer700(FourthDigitClickListener fourthDigitClickListener, long millisInFuture, long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.fourthDigitClickListener = fourthDigitClickListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        // Puts the drawable back. An earlier setBackgroundColor replaces the background with a
        // plain color until this runs.
        fourthDigitClickListener.confirmButton.setBackgroundResource(R.drawable.back_button_accept_barghashti);

    }
}
