/*
 * Handles taps on the 0 key of a four-digit code keypad. Each tap writes 0 into the focused digit
 * field and moves focus on. Once the fourth field is filled, it flashes the confirm button through
 * seven staggered countdown timers, which read confirmButton back from this listener.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class KeypadDigit0Listener implements View.OnClickListener {

    public KeypadDigit0Listener(SignInGetCodeActivity signInGetCodeActivity, EditText firstDigit, EditText secondDigit, EditText thirdDigit, EditText fourthDigit, Button confirmButton) {
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
        this.fourthDigit = fourthDigit;
        this.confirmButton = confirmButton;
    }
    public final EditText firstDigit;
    public final EditText secondDigit;
    public final EditText thirdDigit;
    public final EditText fourthDigit;
    /**
     * Public so the timers started in onClick can restyle it when they expire.
     */
    public final Button confirmButton;
    @Override
    public void onClick(View view) {
        EditText nextDigit = null;

        // The else-if chain fills only one field per tap. If no digit field has focus, the tap
        // does nothing.
        if (firstDigit.isFocused()) {
            firstDigit.setText("0");
            // This must come before requestFocus, which fails in touch mode on views that are not
            // focusable in touch mode.
            secondDigit.setFocusableInTouchMode(true);
            nextDigit = secondDigit;
        } else if (secondDigit.isFocused()) {
            secondDigit.setText("0");
            thirdDigit.setFocusableInTouchMode(true);
            nextDigit = thirdDigit;
        } else if (thirdDigit.isFocused()) {
            thirdDigit.setText("0");
            fourthDigit.setFocusableInTouchMode(true);
            nextDigit = fourthDigit;
        } else if (fourthDigit.isFocused()) {
            fourthDigit.setText("0");
            // The sequence is white now, the drawable at 100 ms, white at 200 ms, and so on
            // alternating, until the drawable set at 700 ms stays.
            confirmButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));


            new KeypadDigit0DrawableTimer100(this, 100, 1000).start();

            new KeypadDigit0ColorTimer200(this, 200, 1000).start();

            new KeypadDigit0DrawableTimer300(this, 300, 1000).start();

            new KeypadDigit0ColorTimer400(this, 400, 1000).start();

            new KeypadDigit0DrawableTimer500(this, 500, 1000).start();

            new KeypadDigit0ColorTimer600(this, 600, 1000).start();

            new KeypadDigit0DrawableTimer700(this, 700, 1000).start();

        }

        if (nextDigit != null) {
            nextDigit.requestFocus();
        }
    }
}
