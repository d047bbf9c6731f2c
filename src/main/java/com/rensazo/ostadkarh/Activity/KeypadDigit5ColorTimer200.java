package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * This timer acts only when it ends. onTick is empty, so countDownInterval has no visible effect.
 */
public class KeypadDigit5ColorTimer200 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final KeypadDigit5Listener keypadDigit5Listener;

    public KeypadDigit5ColorTimer200(KeypadDigit5Listener keypadDigit5Listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.keypadDigit5Listener = keypadDigit5Listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Sets the button opaque white at 200 ms, between the drawable restores at 100 and 300 ms.
        keypadDigit5Listener.button.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }
}
