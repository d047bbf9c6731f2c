/*
 * Shows one order's customer details together with a ticket fetched from the server. Customer,
 * service, address and time come from the launching intent's extras and are written to their views
 * at the end of onCreate, without waiting for the network. Meanwhile getReturnReason(orderId) runs
 * asynchronously behind a blur overlay. Its callback fills in status, answer, description and
 * creation time, and each outcome of the call (success, HTTP error or transport failure) hides the
 * overlay again.
 */
package com.rensazo.ostadkarh.Activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.model.TicketRecord;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarghashtiDetailActivity extends BaseActivity {

    public MadMonsterTextView nameTxt;
    public MadMonsterTextView serviceTxt;
    public MadMonsterTextView phoneTxt;
    public MadMonsterTextView timeOrderTxt;
    public MadMonsterTextView addressTxt;
    public MadMonsterTextView cityTxt;
    public MadMonsterTextView districtTxt;
    public MadMonsterTextView statusTxt;
    public MadMonsterTextView answerTxt;
    public MadMonsterTextView descriptionTxt;
    public MadMonsterTextView createdTxt;

    /**
     * Copied from the intent extras in onCreate and only displayed; nothing here sends them back
     * to the server.
     */
    public String customerName;
    public String service;
    public String address;
    public String timeOrder;
    public String city;
    public String district;
    public String mobile;

    public LinearLayout rootLayout;
    public ToastHelper toast;

    public SharedPreferences preferences;
    /**
     * Read from the "order_id" extra and used as the only argument of getReturnReason.
     */
    public String orderId;

    /**
     * Supplies the layout resource to BaseActivity; this class never calls it itself.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_barghashti_detail;
    }

    @Override
    public ViewGroup getRootView() {
        return rootLayout;
    }

    /**
     * The only place rootLayout is assigned. onCreate hands rootLayout to BlurAnimator after
     * super.onCreate, so the overlay gets a real root view only if setupViews has run by then.
     */
    @Override
    public void setupViews() {
        rootLayout = findViewById(R.id.linRoot);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toast = ToastHelper.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.getString("login", null);

        final MadMonsterTextView waitText = findViewById(R.id.txtWait);
        final LinearLayout waitLayout = findViewById(R.id.linWait);
        // The overlay goes up before the request is sent. Each branch of both callbacks calls
        // hideOverlay, so it comes down whatever the reply.
        final BlurAnimator blurAnimator = new BlurAnimator(this, waitText, waitLayout, rootLayout);
        blurAnimator.startBlurAnimation();

        Bundle bundle = new Bundle(getIntent().getExtras());
        customerName = bundle.getString("name");
        timeOrder = bundle.getString("TimeOrder");
        service = bundle.getString("service");
        address = bundle.getString("address");
        mobile = bundle.getString("mobile");
        city = bundle.getString("city");
        district = bundle.getString("district");
        bundle.getString("created");
        bundle.getString("PS");
        bundle.getString("PW");
        orderId = bundle.getString("order_id");
        Log.i("ttty",orderId);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // setStatusBarColor exists from API 21 on; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBarghashti));
        }

        nameTxt = findViewById(R.id.barghashtiNameTxt);
        statusTxt = findViewById(R.id.bargashtiStatusTxt);
        descriptionTxt = findViewById(R.id.bargashtiDescriptionTxt);
        createdTxt = findViewById(R.id.bargashtiCreatedTxt);
        answerTxt = findViewById(R.id.bargashtiAnswerTxt);
        phoneTxt = findViewById(R.id.barghashtiPhoneTxt);
        serviceTxt = findViewById(R.id.barghashtiServiceTxt);
        timeOrderTxt = findViewById(R.id.barghashtiTimeOrderTxt);
        addressTxt = findViewById(R.id.barghashtiAddressTxt);
        cityTxt = findViewById(R.id.barghashtiCityTxt);
        districtTxt = findViewById(R.id.barghashtiDistrictTxt);

        // Retrofit on Android delivers these callbacks on the main thread, so they can set view
        // text directly.
        ApiClient.getClient().create(ServiceApi.class).getReturnReason(orderId).enqueue(new Callback<TicketRecord>() {
            @Override
            public void onResponse(Call<TicketRecord> call, Response<TicketRecord> response) {
                if (response.isSuccessful()) {


                    // Hidden as soon as a 2xx reply arrives, before the body is read.
                    blurAnimator.hideOverlay();

                        TicketRecord record = response.body();
                        // Maps the server's status codes to Persian labels; for example
                        // "barresiShode" shows "reviewed". Any other code leaves statusTxt with
                        // its layout text.
                        if (record.status.equals("barresiNashde")) {
                            statusTxt.setText("بررسی نشده");
                        }else if (record.status.equals("barresiBishtar")) {
                            statusTxt.setText("نیاز به بررسی بیشتر");
                        }else if (record.status.equals("barresiShode")) {
                            statusTxt.setText("بررسی شده");
                        }
                        // A null answer leaves answerTxt untouched, while an empty string shows
                        // the "no explanation given" placeholder instead of a blank field.
                        if (record.answer != null) {
                            if (record.answer.equals("")){
                                answerTxt.setText("توضیحی داده نشده");
                            }else {
                                answerTxt.setText(record.answer);
                            }
                        }
                        descriptionTxt.setText(record.description);
                        createdTxt.setText(record.createdAt);

                } else {
                    // Non-2xx replies show a connection-error toast and leave the ticket views
                    // unfilled.
                    toast.showToast("خطا در برقراری ارتباط");
                    blurAnimator.hideOverlay();
                }
            }

            @Override
            public void onFailure(Call<TicketRecord> call, Throwable t) {

                toast.showToast("خطا در برقراری ارتباط");
                blurAnimator.hideOverlay();

            }
        });


        // These values come from the extras, not the server, so they appear even when the request
        // fails.
        timeOrderTxt.setText(timeOrder);
        addressTxt.setText(address);
        cityTxt.setText(city);
        districtTxt.setText(district);
        nameTxt.setText(customerName);
        phoneTxt.setText(mobile);
        serviceTxt.setText(service);
    }
}
