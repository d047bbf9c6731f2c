/*
 * Countdown timer that restores owner.button to the back_button_accept_barghashti drawable when it
 * expires. The delay is set by the caller's millisInFuture value.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class FillOneDrawableTimer100 extends CountDownTimer {
    private final FillOneClickListener owner;

    public FillOneDrawableTimer100(FillOneClickListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.button.setBackgroundResource(R.drawable.back_button_accept_barghashti);
    }


    /**
     * Per-tick callbacks do nothing here. Only onFinish restyles the button.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }
}
