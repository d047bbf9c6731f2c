package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

/**
 * This timer acts only when it ends. onTick is empty, so countDownInterval has no visible effect.
 */
public class KeypadDigit6DrawableTimer100 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final KeypadDigit6Listener keypadDigit6Listener;

    public KeypadDigit6DrawableTimer100(KeypadDigit6Listener keypadDigit6Listener, long millisInFuture, long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.keypadDigit6Listener = keypadDigit6Listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        // setBackgroundColor replaced the drawable, so it is set again here, ending the first
        // white step at 100 ms.
        keypadDigit6Listener.button.setBackgroundResource(R.drawable.back_button_accept_barghashti);

    }
}
