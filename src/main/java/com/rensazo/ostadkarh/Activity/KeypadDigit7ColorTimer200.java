package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * Runs once for millisInFuture. onTick is empty, so countDownInterval has no visible effect.
 */
public class KeypadDigit7ColorTimer200 extends CountDownTimer {

    /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final KeypadDigit7Listener keypadDigit7Listener;

    public KeypadDigit7ColorTimer200(KeypadDigit7Listener keypadDigit7Listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.keypadDigit7Listener = keypadDigit7Listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Covers the drawable with opaque white until a drawable timer sets it back.
        keypadDigit7Listener.confirmButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }
}
