/*
 * Handles taps on the 7 key of a four-digit code keypad. Each tap puts 7 into the focused digit
 * field and moves focus to the next field. After the fourth digit, it flashes the confirm button
 * with seven countdown timers that reach confirmButton through this listener.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class KeypadDigit7Listener implements View.OnClickListener {

    public KeypadDigit7Listener(SignInGetCodeActivity signInGetCodeActivity, EditText firstDigit, EditText secondDigit, EditText thirdDigit, EditText fourthDigit, Button confirmButton) {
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
     * Public because the KeypadDigit7 timers read it from this listener when they expire.
     */
    public final Button confirmButton;
    @Override
    public void onClick(View view) {
        EditText nextDigit = null;

        // At most one branch runs, so each tap fills a single field. A tap with no digit field
        // focused changes nothing.
        if (firstDigit.isFocused()) {
            firstDigit.setText("7");
            // The next field must be focusable in touch mode, or the requestFocus call below has
            // no effect while the user is touching the screen.
            secondDigit.setFocusableInTouchMode(true);
            nextDigit = secondDigit;
        } else if (secondDigit.isFocused()) {
            secondDigit.setText("7");
            thirdDigit.setFocusableInTouchMode(true);
            nextDigit = thirdDigit;
        } else if (thirdDigit.isFocused()) {
            thirdDigit.setText("7");
            fourthDigit.setFocusableInTouchMode(true);
            nextDigit = fourthDigit;
        } else if (fourthDigit.isFocused()) {
            fourthDigit.setText("7");
            // The button turns white at once. The timers then alternate drawable (100, 300, 500
            // ms) and white (200, 400, 600 ms), ending on the drawable at 700 ms.
            confirmButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));


            new KeypadDigit7DrawableTimer100(this, 100, 1000).start();

            new KeypadDigit7ColorTimer200(this, 200, 1000).start();

            new KeypadDigit7DrawableTimer300(this, 300, 1000).start();

            new KeypadDigit7ColorTimer400(this, 400, 1000).start();

            new KeypadDigit7DrawableTimer500(this, 500, 1000).start();

            new KeypadDigit7ColorTimer600(this, 600, 1000).start();

            new KeypadDigit7DrawableTimer700(this, 700, 1000).start();

        }

        if (nextDigit != null) {
            nextDigit.requestFocus();
        }
    }
}
