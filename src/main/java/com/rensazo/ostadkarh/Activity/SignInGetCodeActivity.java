/*
 * Drives the code-entry screen. A two-minute countdown animates three digits and keeps codeActive
 * true, while four boxes take the code one digit at a time from an on-screen keypad, with touch
 * listeners hiding the system keyboard. The delete key clears the focused box and steps focus
 * back. The OK button joins the boxes and compares them with the randomNumber extra while
 * codeActive holds. On a match it either saves the phone number and opens MainActivity or forwards
 * number and code to SignInInsertNewUserActivity, depending on the status extra.
 */
package com.rensazo.ostadkarh.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ToastHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.Timer;
import java.util.TimerTask;

public class SignInGetCodeActivity extends AppCompatActivity {

    /**
     * Read from the "status" extra; the OK handler acts only on "oldUser" or "newUser".
     */
    public String status;
    /**
     * Saved under "login" for an existing user, or passed on as an extra for a new one.
     */
    public String phoneNumber;

    /**
     * Assigned in startCodeCountdown: ones, tens and hundreds map to the layout's number3, number2
     * and number1 views.
     */
    public LottieAnimationView onesDigitView;
    public LottieAnimationView tensDigitView;
    public LottieAnimationView hundredsDigitView;

    /**
     * True from startCodeCountdown until the countdown's onFinish; the OK handler checks it before
     * comparing codes.
     */
    public boolean codeActive;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CountDownTimer countdown;
    /**
     * Compared as a string with the four boxes joined in order, so every character counts,
     * including a leading zero such as in "0123".
     */
    public String randomNumber;

    /**
     * Only assigned on the existing-user path of the OK handler.
     */
    public SharedPreferences.Editor editor;

    // Digits shown by the countdown animations
    public int num0 = 0;
    /**
     * The first tick falls in the 119001–120000 window, which sets num0 to 9, num1 to 1 and num2
     * to 1, replacing these starting values.
     */
    public int num1 = 9;
    public int num2 = 1;

    /**
     * Lint flags the touch listeners below because they override onTouch without calling
     * performClick; this suppresses that warning.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout
        setContentView(R.layout.activity_sign_in_get_code);
        // Must follow setContentView, because startCodeCountdown looks up the digit views with
        // findViewById. It runs before the extras are read, so the two minutes start as the screen
        // is created.
        startCodeCountdown();


        // The three extras are copied into fields, which the OK handler reads later.
        Bundle bundle = new Bundle(getIntent().getExtras());
        status = bundle.getString("status");
        randomNumber = bundle.getString("randomNumber");
        phoneNumber = bundle.getString("phoneNumber");

        final ToastHelper toastHelper = ToastHelper.getInstance();
        final MadMonsterTextView resend = findViewById(R.id.resend);

        // Go back to request a new code
        resend.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // finish() closes this screen after SignInActivity opens, and onDestroy then
                // cancels the running countdown.
                Intent intent = new Intent(SignInGetCodeActivity.this, SignInActivity.class);
                startActivity(intent);
                finish();
            }
        });

        final EditText digit1Edit = findViewById(R.id.edtInsertcode1);
        final EditText digit2Edit = findViewById(R.id.edtInsertcode2);
        final EditText digit3Edit = findViewById(R.id.edtInsertcode3);
        final EditText digit4Edit = findViewById(R.id.edtInsertcode4);

        // Focus starts in the first box, so the first keypad press lands there; the keypad and
        // delete handlers act only on the focused box.
        digit1Edit.setFocusableInTouchMode(true);
        digit1Edit.requestFocus();

        final Button okButton = findViewById(R.id.btnOk);
        final Button keypadDigit0Button = findViewById(R.id.btn0);
        final Button keypadDigit1Button = findViewById(R.id.btn1);
        final Button keypadDigit2Button = findViewById(R.id.btn2);
        final Button keypadDigit3Button = findViewById(R.id.btn3);
        final Button keypadDigit4Button = findViewById(R.id.btn4);
        final Button keypadDigit5Button = findViewById(R.id.btn5);
        final Button keypadDigit6Button = findViewById(R.id.btn6);
        final Button keypadDigit7Button = findViewById(R.id.btn7);
        final Button keypadDigit8Button = findViewById(R.id.btn8);
        final Button keypadDigit9Button = findViewById(R.id.btn9);

        // The delete key is a RelativeLayout made clickable by its listener, not a Button.
        final RelativeLayout keypadDeleteLayout = findViewById(R.id.btndel);


        // If user touch the edit text the keyboard won't show (Keeps it from popping out)
        digit1Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch event starts a java.util.Timer that first runs after 1 ms, then every
                // 100 ms. Its task runs on the timer's own thread, so the keyboard work is posted
                // with runOnUiThread. Once some view has focus, the keyboard is hidden and the
                // timer cancelled; while nothing is focused it keeps polling.
                final Timer timer = new Timer();

                timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    timer.purge();
                                    timer.cancel();
                                }
                            }
                        });
                    }
                }, 1, 100);
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch and can take focus.
                return false;
            }
        });
        // Same keyboard-hiding timer as the first box, for the second box.
        digit2Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final Timer timer = new Timer();

                timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    timer.purge();
                                    timer.cancel();
                                }
                            }
                        });
                    }
                }, 1, 100);
                return false;
            }
        });
        // Same keyboard-hiding timer, for the third box.
        digit3Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final Timer timer = new Timer();

                timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    timer.purge();
                                    timer.cancel();
                                }
                            }
                        });
                    }
                }, 1, 100);
                return false;
            }
        });
        // Same keyboard-hiding timer, for the fourth box.
        digit4Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final Timer timer = new Timer();

                timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    timer.purge();
                                    timer.cancel();
                                }
                            }
                        });
                    }
                }, 1, 100);
                return false;
            }
        });

        keypadDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                // Clears the focused box and moves focus back one; in the first box it only
                // clears. Example: with "3" in boxes 1 to 3 and focus on the empty fourth box, one
                // press only moves focus to box 3, and a second press clears it.
                if (digit1Edit.isFocused()) {

                    digit1Edit.setText("");

                } else if (digit2Edit.isFocused()) {

                    digit2Edit.setText("");

                    digit1Edit.setFocusableInTouchMode(true);
                    digit1Edit.requestFocus();

                } else if (digit3Edit.isFocused()) {

                    digit3Edit.setText("");

                    digit2Edit.setFocusableInTouchMode(true);
                    digit2Edit.requestFocus();

                } else if (digit4Edit.isFocused()) {

                    digit4Edit.setText("");

                    digit3Edit.setFocusableInTouchMode(true);
                    digit3Edit.requestFocus();
                }
            }
        });

        // Every key gets its own listener over the same four boxes and OK button, so all of them
        // share focus as the cursor. The digit-3 listener writes "3" and advances focus.
        keypadDigit0Button.setOnClickListener(new KeypadDigit0Listener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit1Button.setOnClickListener(new FillOneClickListener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit2Button.setOnClickListener(new FillTwoClickListener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit3Button.setOnClickListener(new KeypadDigit3Listener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit4Button.setOnClickListener(new KeypadDigit4Listener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit5Button.setOnClickListener(new KeypadDigit5Listener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit6Button.setOnClickListener(new KeypadDigit6Listener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit7Button.setOnClickListener(new KeypadDigit7Listener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit8Button.setOnClickListener(new KeypadDigit8Listener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));
        keypadDigit9Button.setOnClickListener(new KeypadDigit9Listener(this, digit1Edit, digit2Edit, digit3Edit, digit4Edit, okButton));


        // Check the entered code and go to the next activity
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Once onFinish clears codeActive, no entry is compared and the expiry message is
                // shown instead.
                if (codeActive) {
                    // Check if the inserted number is the same with the generated one
                    String randomNumberUser = digit1Edit.getText().toString() + digit2Edit.getText().toString() + digit3Edit.getText().toString() + digit4Edit.getText().toString();

                    // True only when all four boxes are empty. A partial entry such as "1", "",
                    // "3", "4" joins to "134" and is caught by the next test.
                    if (randomNumberUser.equals("")) {
                        toastHelper.showToast("کد فعالسازی را وارد نمایید");

                    } else if (digit1Edit.getText().toString().equals("") || digit2Edit.getText().toString().equals("") || digit3Edit.getText().toString().equals("") || digit4Edit.getText().toString().equals("")) {
                        toastHelper.showToast("کد فعالسازی را کامل وارد نمایید");

                    } else if (randomNumberUser.equals(randomNumber)) {

                        // A status other than "oldUser" or "newUser" matches neither branch, so a
                        // correct code then has no visible effect.
                        if (status.equals("oldUser")) {
                            // If user signed in already
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SignInGetCodeActivity.this);
                            // The phone number goes into the default shared preferences under
                            // "login"; apply() writes to disk in the background, so startActivity
                            // does not wait for it.
                            editor = preferences.edit();
                            editor.putString("login", phoneNumber);
                            editor.apply();

                            Intent intent = new Intent(SignInGetCodeActivity.this, MainActivity.class);
                            startActivity(intent);
                            // finish() takes this screen off the back stack, so Back does not
                            // return to code entry.
                            finish();

                        } else if (status.equals("newUser")) {
                            // If user register first
                            Intent intent = new Intent(SignInGetCodeActivity.this, SignInInsertNewUserActivity.class);
                            // The code and number are forwarded as extras for the next screen.
                            intent.putExtra("randomNumber", randomNumber);
                            intent.putExtra("phoneNumber", phoneNumber);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        // The boxes keep their digits, so the user can correct them with the
                        // delete key.
                        toastHelper.showToast("کد وارد شده نادرست است !");
                    }

                } else {
                    // Shown for any press after the countdown ends, whatever the boxes hold.
                    toastHelper.showToast("کد فعالسازی شما باطل شده لطفا مجددا ارسال نمایید");

                }

            }
        });

    }

    // Timer (Shows number animation)
    public void startCodeCountdown() {

        // Only the countdown's onFinish clears this, so codes are accepted for the 120 seconds
        // below.
        codeActive = true;

        onesDigitView = findViewById(R.id.number3);
        tensDigitView = findViewById(R.id.number2);
        hundredsDigitView = findViewById(R.id.number1);

        // Runs 120000 ms with a tick every 1000 ms; each tick shows the ones digit num0 and then
        // decrements it.
        countdown = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Each window is 1000 ms wide, as wide as the tick interval, and sits just under a
                // ten-second mark. The tick that lands in it resets num0 to 9 and sets the tens
                // digit, and at 120 and 100 seconds also the hundreds. Trace: the first tick shows
                // 1,1,9; the nine after it show ones 8 down to 0; the tick near 110000 then shows
                // 1,0,9.
                if (millisUntilFinished <= 120000 && millisUntilFinished >= 119001) {

                    num0 = 9;
                    num1 = 1;

                    String num1Name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(num1Name);
                    tensDigitView.playAnimation();

                    num2 = 1;
                    String num2Name = "number" + num2 + ".json";
                    hundredsDigitView.setAnimation(num2Name);
                    hundredsDigitView.playAnimation();

                } else if (millisUntilFinished <= 110000 && millisUntilFinished >= 109001) {

                    num0 = 9;
                    num1 = 0;

                    String num1Name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(num1Name);
                    tensDigitView.playAnimation();


                } else if (millisUntilFinished <= 100000 && millisUntilFinished >= 99001) {

                    num0 = 9;
                    num1 = 9;

                    String num1Name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(num1Name);
                    tensDigitView.playAnimation();

                    // From here down the hundreds view stays at 0, because no later branch sets it
                    // again.
                    num2 = 0;
                    String num2Name = "number" + num2 + ".json";
                    hundredsDigitView.setAnimation(num2Name);
                    hundredsDigitView.playAnimation();

                } else if (millisUntilFinished <= 90000 && millisUntilFinished >= 89001) {

                    num0 = 9;
                    num1 = 8;

                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();

                } else if (millisUntilFinished <= 80000 && millisUntilFinished >= 79001) {

                    num0 = 9;
                    num1 = 7;

                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();


                } else if (millisUntilFinished <= 70000 && millisUntilFinished >= 69001) {

                    num0 = 9;
                    num1 = 6;
                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();

                } else if (millisUntilFinished <= 60000 && millisUntilFinished >= 59001) {

                    num0 = 9;
                    num1 = 5;
                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();


                } else if (millisUntilFinished <= 50000 && millisUntilFinished >= 49001) {

                    num0 = 9;
                    num1 = 4;
                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();

                } else if (millisUntilFinished <= 40000 && millisUntilFinished >= 39001) {

                    num0 = 9;
                    num1 = 3;
                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();

                } else if (millisUntilFinished <= 30000 && millisUntilFinished >= 29001) {

                    num0 = 9;
                    num1 = 2;

                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();

                } else if (millisUntilFinished <= 20000 && millisUntilFinished >= 19001) {

                    num0 = 9;
                    num1 = 1;

                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();

                } else if (millisUntilFinished <= 10000 && millisUntilFinished >= 9001) {

                    num0 = 9;
                    num1 = 0;
                    String name = "number" + num1 + ".json";
                    tensDigitView.setAnimation(name);
                    tensDigitView.playAnimation();
                }

                // Runs after any branch, so the ones view changes on every tick. The file name is
                // built from the digit, e.g. num0 7 gives "number7.json", which Lottie loads from
                // the app's assets.
                String name0 = "number" + num0 + ".json";
                onesDigitView.setAnimation(name0);
                onesDigitView.playAnimation();

                // Prepares the next tick's digit; the tick inside the next window overrides it
                // with 9.
                num0--;

            }

            @Override
            public void onFinish() {

                cancel();
                // After this the OK handler shows the expiry message, and the three digit views
                // keep whatever they last showed.
                codeActive = false;
            }
        }.start();

    }

    @Override
    public void onDestroy() {
        // The countdown animates this screen's views, so it ends with the screen.
        countdown.cancel();
        super.onDestroy();
    }

}
