package com.rensazo.ostadkarh.Activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * یک Event مشابه Event فشردن دکمه‌های صفحه کلید عددی به نحوی که دکمه کلیک شده عدد
 * چهار را به عنوان مقدار دریافت کند.
 */
public class KeypadDigit4Listener implements View.OnClickListener {

    /**
     * رقم اول کد
     */
    public final EditText firstDigit;

    /**
     * رقم دوم کد
     */
    public final EditText secondDigit;

    /**
     * رقم سوم کد
     */
    public final EditText thirdDigit;

    /**
     * رقم چهارم کد
     */
    public final EditText fourthDigit;

    /**
     * دکمه‌ای که پس زمینه آن پس از وارد شدن رقم چهارم چشمک می زند
     */
    public final Button button;

    public KeypadDigit4Listener(SignInGetCodeActivity signInGetCodeActivity, EditText firstDigit, EditText secondDigit, EditText thirdDigit, EditText fourthDigit, Button button) {
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
        this.fourthDigit = fourthDigit;
        this.button = button;
    }

    /**
     * نحوه عملکرد متن های دریافتی هنگام کلیک بر روی حفظیه عدد
     */
    @Override
    public void onClick(View view) {

        // Only the focused field receives the digit. If none of the four fields has focus, the
        // click does nothing.
        if (firstDigit.isFocused()) {
            firstDigit.setText("4");
            // requestFocus fails on a view that is not focusable in touch mode. Without this line,
            // focus would stay put and the next digit would overwrite the same field.
            secondDigit.setFocusableInTouchMode(true);
            secondDigit.requestFocus();
        } else if (secondDigit.isFocused()) {
            secondDigit.setText("4");
            thirdDigit.setFocusableInTouchMode(true);
            thirdDigit.requestFocus();
        } else if (thirdDigit.isFocused()) {
            thirdDigit.setText("4");
            fourthDigit.setFocusableInTouchMode(true);
            fourthDigit.requestFocus();
        } else if (fourthDigit.isFocused()) {
            // Focus stays on the fourth field, so every further press rewrites it and starts
            // another overlapping set of flash timers.
            fourthDigit.setText("4");

            // پس زمینه دکمه با تایمرهای پشت سر هم بین سفید و تصویر اصلی چشمک می زند
            button.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            // All timers start at this moment and run side by side. Their durations (100 to 700
            // ms), not their start order, decide when each change lands. The 1000 ms interval is
            // longer than every duration.
            new Digit4FlashAcceptTimer(this, 100L, 1000L).start();

            new KeypadDigit4ColorTimer200(this, 200L, 1000L).start();

            new KeypadDigit4DrawableTimer300(this, 300L, 1000L).start();

            new KeypadDigit4ColorTimer400(this, 400L, 1000L).start();

            new KeypadDigit4DrawableTimer500(this, 500L, 1000L).start();

            new KeypadDigit4ColorTimer600(this, 600L, 1000L).start();

            // This is the longest timer, so its drawable restore at 700 ms is the button's final
            // look.
            new KeypadDigit4DrawableTimer700(this, 700L, 1000L).start();
        }
    }
}
