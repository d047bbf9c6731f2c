package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

/**
 * This timer acts only when it ends. onTick is empty, so countDownInterval has no visible effect.
 */
public class FirstDigitDrawableTimer700 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final FirstDigitClickListener firstDigitClickListener;

    public FirstDigitDrawableTimer700(FirstDigitClickListener firstDigitClickListener, long millisInFuture, long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.firstDigitClickListener = firstDigitClickListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        // This is the longest timer, so restoring the drawable here leaves the button in its
        // normal look once the flash ends.
        firstDigitClickListener.button.setBackgroundResource(R.drawable.back_button_accept_barghashti);

    }
}
