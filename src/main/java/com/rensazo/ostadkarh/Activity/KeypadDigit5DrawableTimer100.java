package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

/**
 * This timer acts only when it ends. onTick is empty, so countDownInterval has no visible effect.
 */
public class KeypadDigit5DrawableTimer100 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final KeypadDigit5Listener keypadDigit5Listener;

    public KeypadDigit5DrawableTimer100(KeypadDigit5Listener keypadDigit5Listener, long millisInFuture, long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.keypadDigit5Listener = keypadDigit5Listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        // setBackgroundColor replaced the drawable, so it is set again here, ending the first
        // white step at 100 ms.
        keypadDigit5Listener.button.setBackgroundResource(R.drawable.back_button_accept_barghashti);
    }
}
