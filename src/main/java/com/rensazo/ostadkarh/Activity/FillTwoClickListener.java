/*
 * Handles the keypad key for digit 2 the same way: the first focused code field gets "2", and
 * focus passes to the next field. On the fourth field, the confirm button turns white and seven
 * timers start together with durations from 100 to 700 ms. Through this listener's public button
 * they switch its background step by step, and the 700 ms drawable timer ends the flash.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class FillTwoClickListener implements View.OnClickListener {
    public final EditText firstDigit;
    public final EditText secondDigit;
    public final EditText thirdDigit;
    public final EditText fourthDigit;
    /**
     * Read by the timers, which get only this listener.
     */
    public final Button button;

    /**
     * Only the four fields and the button are kept; the activity is not stored.
     */
    public FillTwoClickListener(
        SignInGetCodeActivity activity,
        EditText firstDigit,
        EditText secondDigit,
        EditText thirdDigit,
        EditText fourthDigit,
        Button button
    ) {
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
        this.fourthDigit = fourthDigit;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Only the first focused field in this order is written.
        if (firstDigit.isFocused()) {
            firstDigit.setText("2");
            // Focusable in touch mode must be set before requestFocus, or focus may not move while
            // the device is in touch mode.
            secondDigit.setFocusableInTouchMode(true);
            secondDigit.requestFocus();
        } else if (secondDigit.isFocused()) {
            secondDigit.setText("2");
            thirdDigit.setFocusableInTouchMode(true);
            thirdDigit.requestFocus();
        } else if (thirdDigit.isFocused()) {
            thirdDigit.setText("2");
            fourthDigit.setFocusableInTouchMode(true);
            fourthDigit.requestFocus();
        } else if (fourthDigit.isFocused()) {
            // No later field exists, so a repeated press overwrites "2" here and flashes the
            // button again.
            fourthDigit.setText("2");
            // Last digit entered: blink the confirm button
            button.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            new FillTwoDrawableTimer100(this, 100, 1000).start();
            new FillTwoColorTimer200(this, 200, 1000).start();
            new FillTwoDrawableTimer300(this, 300, 1000).start();
            new FillTwoColorTimer400(this, 400, 1000).start();
            new FillTwoDrawableTimer500(this, 500, 1000).start();
            new FillTwoColorTimer600(this, 600, 1000).start();
            new FillTwoDrawableTimer700(this, 700, 1000).start();
        }
    }
}
