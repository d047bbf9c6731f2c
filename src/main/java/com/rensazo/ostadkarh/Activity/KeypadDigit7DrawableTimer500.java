package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

/**
 * Runs once for millisInFuture. onTick is empty, so countDownInterval has no visible effect.
 */
public class KeypadDigit7DrawableTimer500 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final KeypadDigit7Listener keypadDigit7Listener;

    public KeypadDigit7DrawableTimer500(KeypadDigit7Listener keypadDigit7Listener, long millisInFuture, long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.keypadDigit7Listener = keypadDigit7Listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        // Puts the drawable back. An earlier setBackgroundColor replaces the background with a
        // plain color until this runs.
        keypadDigit7Listener.confirmButton.setBackgroundResource(R.drawable.back_button_accept_barghashti);

    }
}
