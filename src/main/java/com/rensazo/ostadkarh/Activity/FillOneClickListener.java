/*
 * Handles a keypad key that writes the digit 1 into the first of four code fields that has focus,
 * then moves focus to the next field. When the fourth field gets the digit, the confirm button
 * turns white and seven timers start at once, each holding this listener. Their durations step by
 * 100 ms from 100 to 700, so their onFinish calls change the button's background one after
 * another, and the 700 ms timer leaves the drawable background in place.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class FillOneClickListener implements View.OnClickListener {
    public final EditText firstDigit;
    public final EditText secondDigit;
    public final EditText thirdDigit;
    public final EditText fourthDigit;
    /**
     * Public so the timer classes can reach the button through the listener.
     */
    public final Button button;

    /**
     * The activity argument is not stored.
     */
    public FillOneClickListener(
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
        // Fields are tested in order, and nothing happens if none of them is focused.
        if (firstDigit.isFocused()) {
            firstDigit.setText("1");
            // The next field is made focusable in touch mode first; otherwise requestFocus can be
            // refused while the device is in touch mode.
            secondDigit.setFocusableInTouchMode(true);
            secondDigit.requestFocus();
        } else if (secondDigit.isFocused()) {
            secondDigit.setText("1");
            thirdDigit.setFocusableInTouchMode(true);
            thirdDigit.requestFocus();
        } else if (thirdDigit.isFocused()) {
            thirdDigit.setText("1");
            fourthDigit.setFocusableInTouchMode(true);
            fourthDigit.requestFocus();
        } else if (fourthDigit.isFocused()) {
            // Focus stays on the fourth field, so pressing again rewrites it and restarts the
            // flash.
            fourthDigit.setText("1");
            // Last digit entered: blink the confirm button
            button.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            new FillOneDrawableTimer100(this, 100, 1000).start();
            new FillOneColorTimer200(this, 200, 1000).start();
            new FillOneDrawableTimer300(this, 300, 1000).start();
            new FillOneColorTimer400(this, 400, 1000).start();
            new FillOneDrawableTimer500(this, 500, 1000).start();
            new FillOneColorTimer600(this, 600, 1000).start();
            new FillOneDrawableTimer700(this, 700, 1000).start();
        }
    }
}
