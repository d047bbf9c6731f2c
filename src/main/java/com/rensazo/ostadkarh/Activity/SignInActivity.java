/*
 * Collects a phone number, checks its format and asks the server through checkSignin what state
 * that number is in, sending along a freshly generated four-digit code. The reply body is read as
 * a single word. For "newUser" and "ok" the activity waits half a second, then opens
 * SignInGetCodeActivity with the status, the code and the number, and finishes itself.
 * "waitForAccept" and "block" only show a toast. A blur overlay over the form goes up before the
 * request and is hidden on every outcome.
 */
package com.rensazo.ostadkarh.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.rensazo.ostadkarh.Class.MadMonsterEditText;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.security.SecureRandom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity {

    /**
     * Set anew on each send that passes validation.
     */
    public int generatedCode;
    /**
     * Whitespace-stripped reply body from checkSignin, set inside the response callback.
     */
    public String serverStatus;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        MadMonsterEditText edtPhoneNumber = findViewById(R.id.edtNumber);
        LinearLayout btnSend = findViewById(R.id.btnSendNumber);
        LinearLayout linFirst = findViewById(R.id.linSendNumber);
        MadMonsterTextView text = findViewById(R.id.txtWait);
        LinearLayout overlay = findViewById(R.id.linWait);

        BlurAnimator blurAnimator = new BlurAnimator(SignInActivity.this, text, overlay, linFirst);
        ToastHelper toast = ToastHelper.getInstance();
        PreferenceManager.getDefaultSharedPreferences(SignInActivity.this);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty input gets its own message. The whole string must then match an optional
                // +98 or 0, then 9, then nine digits: 09121234567, +989121234567 and 9121234567
                // pass, but the ten-digit 0912123456 fails.
                if (edtPhoneNumber.getText().toString().equals("")) {
                    toast.showToast("لطفا شماره تلفن خود را وارد کنید");
                } else if (!edtPhoneNumber.getText().toString().matches("(\\+98|0)?9\\d{9}") ){
                    toast.showToast("شماره موبايل نامعتبر هست");
                } else {
                    // The overlay goes up before the request, and every callback branch takes it
                    // down.
                    blurAnimator.startBlurAnimation();

                    // verification code in the range 1000..5999, sent to the server with the phone number
                    generatedCode = new SecureRandom().nextInt(5000) + 1000;
                    // codeString is final so the anonymous callback and timers can capture it; the
                    // same value goes to the server and later becomes the randomNumber extra.
                    final String codeString = String.valueOf(generatedCode);

                    ServiceApi service = ApiClient.getClient().create(ServiceApi.class);

                    service.checkSignin(edtPhoneNumber.getText().toString(),codeString).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            if (response.isSuccessful()) {

                                try {

                                    // string() reads the whole body and can throw IOException; the
                                    // catch below then hides the overlay and shows the error
                                    // toast.
                                    serverStatus = response.body().string();

                                    blurAnimator.hideOverlay();
                                    // All whitespace is removed, including a trailing newline, so
                                    // a body of ok followed by a newline compares equal to "ok".
                                    serverStatus = serverStatus.replaceAll("\\s+", "");
                                    Log.i("tttt2", serverStatus);

                                    CountDownTimer counter;
                                    // A reply that matches none of these words only hides the
                                    // overlay, with no message or navigation.
                                    if (serverStatus.equals("newUser")) {

                                        toast.showToast("کد برای شما ارسال خواهد شد لطفا منتظر بمانید");

                                        // A 500 ms total with a 1000 ms interval makes the timer a
                                        // half-second delay before switching screens, giving the
                                        // toast time to appear; onTick is empty.
                                        counter = new CountDownTimer(500, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {

                                            }

                                            @Override
                                            public void onFinish() {

                                                 // The number is read from the edit text again when
                                                 // the timer fires, and finish removes the sign-in
                                                 // screen from the back stack.
                                                 Intent intent = new Intent(SignInActivity.this, SignInGetCodeActivity.class);
                                                 intent.putExtra("status", "newUser");
                                                 intent.putExtra("randomNumber", codeString);
                                                 intent.putExtra("phoneNumber", edtPhoneNumber.getText().toString());
                                                 startActivity(intent);
                                                 finish();

                                            }
                                        };
                                        counter.start();

                                    } else if (serverStatus.equals("waitForAccept")) {
                                        // No navigation here: the form stays up, so the user can
                                        // try again later.
                                        toast.showToast("منتظر تماس از طرف مدیر بمانید");
                                    } else if (serverStatus.equals("ok")) {
                                        // A known number takes the same delayed path as newUser,
                                        // but tags the next screen with oldUser.
                                        toast.showToast("کد برای شما ارسال خواهد شد لطفا منتظر بمانید");
                                        counter = new CountDownTimer(500, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {

                                            }

                                            @Override
                                            public void onFinish() {

                                               Intent intent = new Intent(SignInActivity.this, SignInGetCodeActivity.class);
                                               intent.putExtra("status", "oldUser");
                                               intent.putExtra("randomNumber", codeString);
                                               intent.putExtra("phoneNumber", edtPhoneNumber.getText().toString());
                                               startActivity(intent);
                                               finish();

                                            }
                                        };
                                        counter.start();

                                    } else if (serverStatus.equals("block")) {
                                        // Blocked accounts also stay on this screen with only a
                                        // toast.
                                        toast.showToast("حساب کاربری شما مسدود می باشد");
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    blurAnimator.hideOverlay();
                                    toast.showToast("خطا در برقراری ارتباط");
                                }
                            } else {
                                // Non-2xx responses get the same connection-error toast as network
                                // failures.
                                blurAnimator.hideOverlay();
                                toast.showToast("خطا در برقراری ارتباط");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            toast.showToast("خطا در برقراری ارتباط");
                            // t.getMessage() may be null, so String.valueOf turns it into text
                            // before logging.
                            Log.i("tttt2", String.valueOf(t.getMessage()));
                            blurAnimator.hideOverlay();
                        }
                    });
                }

            }
        });

    }
}
