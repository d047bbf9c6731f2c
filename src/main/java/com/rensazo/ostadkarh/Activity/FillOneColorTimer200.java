/*
 * Countdown timer that paints owner.button opaque white when it expires. The delay comes entirely
 * from the millisInFuture value the caller passes in.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;

public class FillOneColorTimer200 extends CountDownTimer {
    private final FillOneClickListener owner;

    public FillOneColorTimer200(FillOneClickListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.button.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }


    /**
     * This method is empty, so only expiry changes anything.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }
}
