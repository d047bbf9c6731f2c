/*
 * Handles the deep link that brings the user back from a payment. The data URI is split into path
 * segments, and the first segment picks one of four outcomes. Each outcome shows the same
 * pay_cansel_layout dialog with a different message. Every dialog's close button opens
 * MainActivity and finishes this activity, so the user leaves the result screen through that
 * button. A status that matches none of the four strings shows no dialog and leaves only
 * activity_pay on screen.
 */
package com.rensazo.ostadkarh.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.util.List;

/**
 * Started with a data URI; all the work happens in onCreate and no state is kept in fields.
 */
public class PayActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // getPathSegments splits the path on slashes, so a URI ending in /isTrue/12345 gives
        // ["isTrue", "12345"]; for success, segment 1 is read as the tracking code.
        Uri uri =  getIntent().getData();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        List<String> param = uri.getPathSegments();

        // the first path segment of the returned URI holds the payment result
        String status = param.get(0);

        // Statuses are compared exactly and case-sensitively with equals, so the URI must carry
        // these spellings as they stand, e.g. "CANCELL" and "EROOR".
        if (status.equals("CANCELL")) {

            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            // The dialog takes two thirds of the screen width and half its height; on a 1080x1920
            // display that is 1080/1.5 = 720 by 1920/2 = 960 pixels, and the int cast drops any
            // fraction.
            int dialogWidth = (int) ((double) screenWidth / 1.5);
            int dialogHeight = (int) ((double) screenHeight / 2);
            AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
            View v = getLayoutInflater().inflate(R.layout.pay_cansel_layout, null, false);
            builder.setView(v);

            // show() runs first so the dialog's window exists when its background and size are
            // changed below.
            Dialog dialog = builder.create();
            dialog.show();
            // Touches outside the dialog do not dismiss it, which leaves the close button as the
            // way on to MainActivity.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.myColor);
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            LinearLayout closeButton = v.findViewById(R.id.btn_Close);
            MadMonsterTextView txt = v.findViewById(R.id.textView4);
            txt.setText("شما از ادامه خرید منصرف شده اید");
            // Starting MainActivity and then calling finish removes this activity from the back
            // stack, so back from MainActivity does not return to the payment result.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PayActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (status.equals("NULL")) {

            // Same dialog as the cancel branch, but with a payment-not-completed message.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            int dialogWidth = (int) ((double) screenWidth / 1.5);
            int dialogHeight = (int) ((double) screenHeight / 2);
            AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
            View v = getLayoutInflater().inflate(R.layout.pay_cansel_layout, null, false);
            builder.setView(v);

            Dialog dialog = builder.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.myColor);
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            MadMonsterTextView txt = v.findViewById(R.id.textView4);
            txt.setText("پرداخت انجام نشد");
            LinearLayout closeButton = v.findViewById(R.id.btn_Close);


            closeButton.setOnClickListener(v1 -> {
                Intent intent = new Intent(PayActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            });

        } else if (status.equals("EROOR")) {

            // Shows the same text as the NULL branch, so these two statuses look identical to the
            // user.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            int dialogWidth = (int) ((double) screenWidth / 1.5);
            int dialogHeight = (int) ((double) screenHeight / 2);
            AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
            View v = getLayoutInflater().inflate(R.layout.pay_cansel_layout, null, false);
            builder.setView(v);

            Dialog dialog = builder.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.myColor);
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);


            MadMonsterTextView txt = v.findViewById(R.id.textView4);
            txt.setText("پرداخت انجام نشد");
            LinearLayout closeButton = v.findViewById(R.id.btn_Close);

            closeButton.setOnClickListener(v1 -> {
                Intent intent = new Intent(PayActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            });

        } else if (status.equals("isTrue")){
            // Success branch: apart from the status, it also reads a second path segment.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            int dialogWidth = (int) ((double) screenWidth / 1.5);
            int dialogHeight = (int) ((double) screenHeight / 2);
            AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
            View v = getLayoutInflater().inflate(R.layout.pay_cansel_layout, null, false);
            builder.setView(v);

            Dialog dialog = builder.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.myColor);
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);


            MadMonsterTextView txt = v.findViewById(R.id.textView4);
            // The tracking code is param.get(1), so a success URI must have at least two path
            // segments; the message joins fixed phrases with that segment.
            txt.setText("پرداخت شما انجام شد" + "، " + "کد رهگیری شما   " + "کد رهگیری :" + param.get(1));
            LinearLayout closeButton = v.findViewById(R.id.btn_Close);

            closeButton.setOnClickListener(v1 -> {
                Intent intent = new Intent(PayActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            });

        }

    }

}
