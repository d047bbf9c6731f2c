/*
 * Handles the keypad's 3 key for a four-box code entry: each click writes "3" into whichever box
 * has focus and moves focus to the next box. Filling the fourth box instead starts seven timers
 * that flash the OK button. Focus alone decides where input goes, so if no box is focused a click
 * changes nothing.
 */
package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class KeypadDigit3Listener implements View.OnClickListener {
    public final EditText digit1Edit;
    public final EditText digit2Edit;
    public final EditText digit3Edit;
    public final EditText digit4Edit;

    public final Button okButton;


    public KeypadDigit3Listener(SignInGetCodeActivity signInGetCodeActivity, EditText digit1Edit, EditText digit2Edit, EditText digit3Edit, EditText digit4Edit, Button okButton) {
        this.digit1Edit = digit1Edit;
        this.digit2Edit = digit2Edit;
        this.digit3Edit = digit3Edit;
        this.digit4Edit = digit4Edit;

        this.okButton = okButton;

    }

    @Override
    public void onClick(View view) {

        // Only one branch runs per click. setFocusableInTouchMode comes before requestFocus
        // because in touch mode a view not focusable in touch mode refuses focus.
        if (digit1Edit.isFocused()) {

            digit1Edit.setText("3");

            digit2Edit.setFocusableInTouchMode(true);
            digit2Edit.requestFocus();

        } else if (digit2Edit.isFocused()) {

            digit2Edit.setText("3");

            digit3Edit.setFocusableInTouchMode(true);
            digit3Edit.requestFocus();

        } else if (digit3Edit.isFocused()) {

            digit3Edit.setText("3");

            digit4Edit.setFocusableInTouchMode(true);
            digit4Edit.requestFocus();

        } else if (digit4Edit.isFocused()) {
            // Focus stays on the last box, so further presses overwrite it. All seven timers start
            // together, and their durations (100 to 700 ms in 100 ms steps) decide when each
            // fires. They alternate drawable and white, so the button flashes three times and ends
            // on the drawable.
            digit4Edit.setText("3");

            // Set the OK button background to white
            okButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

            // TIMER 1
            new Digit3FlashAcceptOneTimer(this, 100, 1000).start();
            new Digit3FlashWhiteOneTimer(this, 200, 1000).start();

            // TIMER 2
            new Digit3FlashAcceptTwoTimer(this, 300, 1000).start();
            new Digit3FlashWhiteTwoTimer(this, 400, 1000).start();

            // TIMER 3
            new Digit3FlashAcceptThreeTimer(this, 500, 1000).start();
            new Digit3FlashWhiteThreeTimer(this, 600, 1000).start();

            // TIMER 4
            new Digit3FlashAcceptFourTimer(this, 700, 1000).start();
        }
    }
}
