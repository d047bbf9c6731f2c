package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * This timer acts only when it ends. onTick is empty, so countDownInterval has no visible effect.
 */
public class KeypadDigit4ColorTimer200 extends CountDownTimer {

     /**
     * کلاس نحوه عملکرد متن و دکمه های دریافتی هنگام کلیک بر روی حفظیه عدد می باشد
     */
    public final KeypadDigit4Listener keypadDigit4Listener;

    public KeypadDigit4ColorTimer200(KeypadDigit4Listener keypadDigit4Listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.keypadDigit4Listener = keypadDigit4Listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Sets the button opaque white at 200 ms, between the 100 ms slot and the drawable restore
        // at 300 ms.
        keypadDigit4Listener.button.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }
}
