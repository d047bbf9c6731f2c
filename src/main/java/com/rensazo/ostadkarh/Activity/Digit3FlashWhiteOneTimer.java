/*
 * One-shot timer in the digit-3 key's OK-button flash, started at 200 ms. When it ends, onFinish
 * paints the OK button opaque white, replacing the drawable set at 100 ms.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class Digit3FlashWhiteOneTimer extends CountDownTimer {
    public final KeypadDigit3Listener listener;

    public Digit3FlashWhiteOneTimer(KeypadDigit3Listener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    /**
     * Left empty, so only the end of the countdown has any effect.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Set the background
        listener.okButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }
}
