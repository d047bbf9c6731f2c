/*
 * Shows an in-progress order passed in through Intent extras, loads that order's question list
 * from the server into a RecyclerView, and lets the worker dial the customer, reject the job with
 * a written reason, or open the invoice screen. onCreate reads the extras before wiring listeners
 * and starting requests, so orderId and mobile are set when those run. A blur overlay starts at
 * creation and is hidden when the question request ends, whether it succeeds or fails. The reject
 * dialog posts the reason and closes this screen only when the reply body, stripped of whitespace,
 * is exactly "ok".
 */
package com.rensazo.ostadkarh.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.DarHalAnjamDetailAdapter;
import app.model.FaqItem;
import app.base.BaseActivity;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;
import app.network.ApiClient;
import app.network.ServiceApi;

import com.rensazo.ostadkarh.Aplication;
import com.rensazo.ostadkarh.R;
import com.rensazo.ostadkarh.Class.MadMonsterEditText;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.DarHalAnjam.DarHalAnjamFactorActivity;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DarHalAnjamDetailActivity extends BaseActivity {

    public LinearLayout rootLayout;
    public ToastHelper messenger;
    /**
     * rejectResult keeps the last body returned by the rejection request, after whitespace is
     * removed.
     */
    public String name, timeOrder, service, address, mobile, city, district, orderId, description,
            rejectResult;
    public DarHalAnjamDetailAdapter adapter;
    public List<FaqItem> questions;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SharedPreferences prefs;
    /**
     * Recomputed on every tap of the reject button and used as the reject dialog's width.
     */
    public int screenWidth;
    public LinearLayout factorButton;
    public MadMonsterTextView nameText;
    public MadMonsterTextView phoneText;
    public MadMonsterTextView serviceText;
    public MadMonsterTextView timeOrderText;
    public MadMonsterTextView addressText;
    public MadMonsterTextView cityText;
    public MadMonsterTextView districtText;
    /**
     * Read from default shared preferences and passed on to the invoice screen; it is null if no
     * "level" value was ever stored.
     */
    public String level;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dar_hal_anjam_detail;
    }

    @Override
    public ViewGroup getRootView() {
        // Returns whatever setupViews assigned to rootLayout, so it is null until setupViews has
        // run.
        return rootLayout;
    }

    @Override
    public void setupViews() {
        rootLayout = findViewById(R.id.linRoot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messenger = ToastHelper.getInstance();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.getString("login", null);
        level = prefs.getString("level", null);
        Log.i("ttt", level + "");
        MadMonsterTextView txtWait = findViewById(R.id.txtWait);
        LinearLayout linWait = findViewById(R.id.linWait);
        LinearLayout questionLayout = findViewById(R.id.recQuestion);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The overlay covers the screen while the question request runs; each outcome of that
        // request hides it again.
        BlurAnimator blurAnimator = new BlurAnimator(this, txtWait, linWait, rootLayout);
        blurAnimator.startBlurAnimation();

        // Every order field comes from the launching Intent. Keys must match the sender exactly,
        // including the capital T in "TimeOrder". A missing key leaves its field null, and
        // setText(null) later shows empty text.
        Bundle extras = new Bundle(getIntent().getExtras());
        name = extras.getString("name");
        timeOrder = extras.getString("TimeOrder");
        service = extras.getString("service");
        address = extras.getString("address");
        mobile = extras.getString("mobile");
        city = extras.getString("city");
        district = extras.getString("district");
        extras.getString("created");
        extras.getString("PS");
        extras.getString("PW");
        orderId = extras.getString("order_id");
        description = extras.getString("description");
        TextView txt_desc = findViewById(R.id.desc);
        txt_desc.setText(description);
        LinearLayout linearPhone = findViewById(R.id.linearPhone);
        linearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
            }
        });
        recyclerView = findViewById(R.id.MyRec);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorDarHalAnjam));
        }
        // The request runs asynchronously, so the text views below are filled before the questions
        // arrive.
        Call<List<FaqItem>> call = ApiClient.getClient().create(ServiceApi.class).getQuestions(orderId);
        call.enqueue(new Callback<List<FaqItem>>() {
            @Override
            public void onResponse(Call<List<FaqItem>> call, Response<List<FaqItem>> response) {
                if (response.isSuccessful()) {
                    blurAnimator.hideOverlay();
                    questions = new ArrayList<>();
                    questions = response.body();
                    // An empty list hides the question section, but the adapter is still attached
                    // with zero items.
                    if (questions.size() == 0) {
                        questionLayout.setVisibility(View.GONE);
                    }
                    // Uses the application-wide context for the layout manager and adapter, while
                    // the activity itself is passed as the adapter's third argument.
                    layoutManager = new LinearLayoutManager(Aplication.appContext, LinearLayoutManager.VERTICAL, false);
                    adapter = new DarHalAnjamDetailAdapter(Aplication.appContext, questions, DarHalAnjamDetailActivity.this);
                    recyclerView.setHasFixedSize(false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                } else {
                    // On a non-success status the list stays unset and only the error toast and
                    // overlay removal happen.
                    messenger.showToast("خطا در برقراری ارتباط");
                    blurAnimator.hideOverlay();
                }
            }

            @Override
            public void onFailure(Call<List<FaqItem>> call, Throwable t) {
                messenger.showToast("خطا در برقراری ارتباط");
                blurAnimator.hideOverlay();
            }
        });
        LinearLayout darHalAnjamRad = findViewById(R.id.radKardan);
        nameText = findViewById(R.id.darHalAnjamNameTxt);
        phoneText = findViewById(R.id.darHalAnjamPhoneTxt);
        serviceText = findViewById(R.id.darHalAnjamServiceTxt);
        timeOrderText = findViewById(R.id.darHalAnjamTimeOrderTxt);
        addressText = findViewById(R.id.darHalAnjamAddressTxt);
        cityText = findViewById(R.id.darHalAnjamCityTxt);
        districtText = findViewById(R.id.darHalAnjamDistrictTxt);
        factorButton = findViewById(R.id.darHalAnjamBtnFactor);
        darHalAnjamRad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;
                // Dialog size comes from the current display, for example 1080×1920 px gives a
                // width of 1080 / 1.5 = 720 and a height of 1920 / 2 = 960.
                screenWidth = (int) (screenWidth / 1.5);
                AlertDialog.Builder builder = new AlertDialog.Builder(DarHalAnjamDetailActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.chera_car_nemikonam_layout, null);
                builder.setView(dialogView);
                TextView txtTitle = dialogView.findViewById(R.id.textView4);
                txtTitle.setText("همکار گرامی لطفا دلیل رد کردن کار را توضیح دهید");
                final AlertDialog dialog = builder.create();
                dialog.show();
                // A tap outside the dialog does not dismiss it, so the worker must use send or
                // cancel.
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawableResource(R.color.myColor);
                dialog.getWindow().setLayout(screenWidth, screenHeight / 2);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                LinearLayout btnCansel = dialogView.findViewById(R.id.btncansel);
                LinearLayout btnSend = dialogView.findViewById(R.id.btn_send);
                // This local EditText shadows the description field, so inside the send listener
                // description means the typed reason.
                final MadMonsterEditText description = dialogView.findViewById(R.id.description);
                btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an exactly empty reason is stopped here; text made only of spaces
                        // is sent.
                        if (description.getText().toString().equals("")) {
                            messenger.showToast("لطفا توضیحات را وارد کنید");
                        } else {
                            Call<ResponseBody> call = ApiClient.getClient().create(ServiceApi.class).submitKardanRejection(orderId, description.getText().toString());
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            // The dialog is closed before the body is read, so it
                                            // is gone even if reading fails.
                                            dialog.cancel();
                                            // string() reads the whole body and can throw
                                            // IOException, which the catch below turns into the
                                            // connection-error toast.
                                            rejectResult = response.body().string();
                                            Log.i("hhhh", rejectResult);
                                            // Removing all whitespace makes " ok\n" count as "ok".
                                            // The comparison is still case-sensitive, so "OK"
                                            // takes the error branch.
                                            rejectResult = rejectResult.replaceAll("\\s+", "");
                                            if (rejectResult.equals("ok")) {
                                                blurAnimator.hideOverlay();
                                                messenger.showToast("عملیات با موفقیت انجام شد");
                                                // On success this screen closes and the user returns
                                                // to the previous one.
                                                finish();
                                            } else {
                                                messenger.showToast("خطا در انجام عملیات");
                                                blurAnimator.hideOverlay();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            messenger.showToast("خطا در برقراری ارتباط");
                                            blurAnimator.hideOverlay();
                                        }
                                    } else {
                                        messenger.showToast("خطا در برقراری ارتباط");
                                        blurAnimator.hideOverlay();
                                        dialog.cancel();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    messenger.showToast("خطا در برقراری ارتباط");
                                    blurAnimator.hideOverlay();
                                    dialog.cancel();
                                }
                            });
                        }
                    }
                });
                // Cancel closes the dialog and hides the overlay without sending anything.
                btnCansel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blurAnimator.hideOverlay();
                        dialog.cancel();
                    }
                });
            }
        });
        factorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invoice screen receives the order id, customer mobile and name, plus the
                // level read from preferences.
                Intent intent = new Intent(DarHalAnjamDetailActivity.this, DarHalAnjamFactorActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("mobile", mobile);
                intent.putExtra("name", name);
                intent.putExtra("level", level);
                startActivity(intent);
            }
        });

        // These fields are set synchronously from the extras and do not wait for any network
        // reply.
        timeOrderText.setText(timeOrder);
        addressText.setText(address);
        cityText.setText(city);
        districtText.setText(district);
        nameText.setText(name);
        phoneText.setText(mobile);
        serviceText.setText(service);

    }
}
