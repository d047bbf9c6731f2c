/*
 * Countdown timer that sets owner.button back to the back_button_accept_barghashti drawable when
 * it expires. The caller fixes when that happens through millisInFuture.
 */
package com.rensazo.ostadkarh.Activity;

import android.os.CountDownTimer;

import com.rensazo.ostadkarh.R;

public class FillOneDrawableTimer300 extends CountDownTimer {
    private final FillOneClickListener owner;

    public FillOneDrawableTimer300(FillOneClickListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.button.setBackgroundResource(R.drawable.back_button_accept_barghashti);
    }


    /**
     * This method is empty, so only expiry changes anything.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }
}
