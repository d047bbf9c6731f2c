package com.rensazo.ostadkarh.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ui.ToastHelper;
import app.network.ApiClient;
import app.network.ServiceApi;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Splash screen: animates four labels, then at the 2000 ms mark fetches the warranty code and
 * opens either sign-in or the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    public MadMonsterTextView zarinTextView ;
    public MadMonsterTextView hamkarTextView ;
    public MadMonsterTextView serviceTextView ;
    public MadMonsterTextView madTextView ;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public String warrantyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {//تم شدن عملیات در این بخش اتفاق میفتد و برنامه شروع میشود
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);//محتوی فعالیت فعلی را بر اساس رابط کاربری ارائه شده درxml
        LottieAnimationView lav_toggle = findViewById(R.id.lav_toggle);
        zarinTextView = findViewById(R.id.txtZarin);
        serviceTextView = findViewById(R.id.txtService);
        hamkarTextView = findViewById(R.id.txtHamkar);
        madTextView = findViewById(R.id.txtMad);


        // Each view loads its own Animation instance. setDuration overrides whatever duration the
        // XML resource declares.
        Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.r);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
            animation.setDuration(700);  //مدت زمان انیمیشن به میلی ثانیه
            zarinTextView.startAnimation(animation);//شروم کردن انیمشن


            serviceTextView.setVisibility(View.VISIBLE);//قابل مشاهده کردن نام سرویس
            animation =  AnimationUtils.loadAnimation(SplashActivity.this, R.anim.r);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
            animation.setDuration(700);//مدت زمان انیمیشن به میلی ثانیه
            serviceTextView.startAnimation(animation);//شروم کردن انیمشن


            //تایمر است که بعد از یک مدت زمان مشخص شدن انیمیشن فعلیتی انجام میشود یک تابع
            new CountDownTimer(500, 1000) {//شروم کردن انیمشن با تاخیر نیم ثانیه
                @Override
                public void onTick(long millisUntilFinished) {
            }

            // The timer is used only as a one-shot delay. onTick does nothing, and the 1000 ms
            // interval is longer than the 500 ms total.
            @Override
            public void onFinish() {//بعد از تمام شدن تایمر رفتار مورد نظر اجرا می شود
                hamkarTextView.setVisibility(View.VISIBLE);
                Animation animation =  AnimationUtils.loadAnimation(SplashActivity.this, R.anim.r);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(700); //مدت زمان انیمیشن به میلی ثانیه
                hamkarTextView.startAnimation(animation);//شروم کردن انیمشن
            }
        }.start();//تایمر برای شروع کار زمان سنج

        // This starts the blink sequence on madTextView. It alternates fade and fadein every 200
        // ms: fade at 0, fadein at 200, fade at 400, and so on until fade at 2000, which makes 11
        // steps. Each step lasts 200 ms, so it starts just as the previous one ends.
        animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fade);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
        animation.setDuration(200);
        madTextView.startAnimation(animation);

        //چشمک زدن
        new CountDownTimer(200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fadein);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        // All timers start together in onCreate, so the first argument is the offset from
        // onCreate, not the gap after the previous timer.
        new CountDownTimer(400, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fade);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        new CountDownTimer(600, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fadein);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        new CountDownTimer(800, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fade);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fadein);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        new CountDownTimer(1200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fade);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        new CountDownTimer(1400, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fadein);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        new CountDownTimer(1600, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fade);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        new CountDownTimer(1800, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fadein);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fade);//ایجاد یک انیمیشن در کلاس XMLاشاره به یک  اانیمیشن با استفاده از کلاس
                animation.setDuration(200);
                madTextView.startAnimation(animation);
            }
        }.start();

        // The network step is scheduled for the same 2000 ms point as the last fade, so navigation
        // begins right after the blinking ends.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //------------------------------------------------------------------------------------------------------------------------------------------گرفتن اطلاعات از شرد پرفنس ------->>>>>
                 preferences = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
                 editor = preferences.edit();

                 ToastHelper toaster = ToastHelper.getInstance();

                 Retrofit serviceWarrantyRetrofit = ApiClient.getClient();
                 ServiceApi API = serviceWarrantyRetrofit.create(ServiceApi.class);

                 // The request runs asynchronously, and the callback below runs once it completes.
                 Call<ResponseBody> warrantyServiceCall = API.getWarranty();
                 warrantyServiceCall.enqueue(new Callback<ResponseBody>() {
                     @Override
                     public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                         // Only a successful response leaves the splash screen. Any other HTTP
                         // status does nothing, so the splash stays on screen.
                         if (response.isSuccessful()) {
                             try {
                                 warrantyCode = response.body().string();
                             } catch (IOException e) {
                                 e.printStackTrace();
                             }

                             // This removes every whitespace character, including inner ones: " AB
                             // 12\n" becomes "AB12". Anything that reads the value must use the
                             // same key, "warenty", spelled as written.
                             warrantyCode = warrantyCode.replaceAll("\\s+", "");
                             editor.putString("warenty", warrantyCode);
                             editor.apply();
                             // Any non-null "login" value sends the user to MainActivity. Only a
                             // missing key leads to SignInActivity.
                             String login = preferences.getString("login", null);

                             // The default is written only when the key is absent, so an existing
                             // value is never overwritten.
                             if (preferences.getString("getRootForSetBackgroundColor", null) == null) {
                                 editor.putString("getRootForSetBackgroundColor", "white");
                                 editor.apply();
                             }

                             Intent intent = null;
                             if (login == null) {
                                 intent = new Intent(SplashActivity.this, SignInActivity.class);
                             } else {
                                 intent = new Intent(SplashActivity.this, MainActivity.class);
                             }
                             startActivity(intent);

                             // Finishing removes the splash from the back stack, so Back does not
                             // return here.
                             finish();
                         }
                     }

                     @Override
                     public void onFailure(Call<ResponseBody> call, Throwable t) {
                         // On a network failure the user sees only a toast. There is no retry, and
                         // the splash stays open.
                         toaster.showToast("خطا در برقراری ارتباط");

                     }
                 });

             }
         }.start();

    }

}
