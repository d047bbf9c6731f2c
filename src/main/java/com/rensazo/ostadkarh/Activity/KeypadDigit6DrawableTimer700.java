package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

/**
 * This timer acts only when it ends. onTick is empty, so countDownInterval has no visible effect.
 */
public class KeypadDigit6DrawableTimer700 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final KeypadDigit6Listener keypadDigit6Listener;

    public KeypadDigit6DrawableTimer700(KeypadDigit6Listener keypadDigit6Listener, long millisInFuture, long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.keypadDigit6Listener = keypadDigit6Listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        // This is the longest timer, so restoring the drawable here leaves the button in its
        // normal look once the flash ends.
        keypadDigit6Listener.button.setBackgroundResource(R.drawable.back_button_accept_barghashti);

    }
}
