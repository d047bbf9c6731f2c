/*
 * Shows one order's details, taken from the launching intent's extras. It fetches the order's
 * price lines from the server into matching text views, and for unpaid orders offers a button that
 * opens a payment page in a Custom Tab. onCreate reads the extras first because the order id feeds
 * both the payment link and the price request. The three overrides at the end supply the layout id
 * and root view to BaseActivity.
 */
package com.rensazo.ostadkarh.Activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.model.PriceItem;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.ToastHelper;

import androidx.browser.customtabs.CustomTabsIntent;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import java.security.SecureRandom;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class TamamDetailActivity extends BaseActivity {
    public LinearLayout rootLayout;
    public SharedPreferences SP;
    public ToastHelper toast;
    public String name;
    public String address;
    public String control;
    public String city;
    public String mobile;
    public String service;
    public String timeOrder;
    public String district;
    public String id;


    /**
     * Random number saved under the "randumPT" preference, together with the order id, each time
     * the pay button is pressed.
     */
    public int randumPT;
    public String randumPTS;

    public MadMonsterTextView nameTextView;
    public MadMonsterTextView phoneTextView;
    public MadMonsterTextView serviceTextView;
    public MadMonsterTextView timeOrderTextView;
    public MadMonsterTextView addressTextView;
    public MadMonsterTextView cityTextView;
    public MadMonsterTextView districtTextView;
    public MadMonsterTextView wageTextView;
    public MadMonsterTextView totalTextView;
    public MadMonsterTextView travelTextView;
    public MadMonsterTextView toolTextView;
    public MadMonsterTextView descriptionTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {//تم شدن عملیات در این بخش اتفاق میفتد و برنامه شروع میشود
        super .onCreate(savedInstanceState);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());


        toast = ToastHelper.getInstance();
        SP = PreferenceManager.getDefaultSharedPreferences(this);
        String loginToken = SP.getString("login", null);
        SharedPreferences.Editor editor = SP.edit();
        MadMonsterTextView txtWait = findViewById(R.id.txtWait);
        LinearLayout linWait = findViewById(R.id.linWait);
        LinearLayout TamamBtnPardakht = findViewById(R.id.tamamBtnPardakht);
        // Every key below is read from the intent extras; "checkout" must be present, because
        // control.equals is called on it right away.
        Bundle bundle = new Bundle(getIntent().getExtras());
        name = bundle.getString("name");
        control = bundle.getString("checkout");
        timeOrder = bundle.getString("TimeOrder");
        service = bundle.getString("service");
        address = bundle.getString("address");
        mobile = bundle.getString("mobile");
        city = bundle.getString("city");
        district = bundle.getString("district");
        bundle.getString("created");
        String latitude = bundle.getString("PS");
        String longitude = bundle.getString("PW");
        id = bundle.getString("order_id");

            // Only the exact value "unPaid" shows the pay button; any other value hides it with
            // GONE, so it takes no layout space.
            if(control.equals("unPaid")){
                TamamBtnPardakht.setVisibility(View.VISIBLE);
                TamamBtnPardakht.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // nextInt(50000) yields 0 to 49999, so the result lies in 10000 to 59999;
                        // for example, a draw of 0 gives 10000 and a draw of 49999 gives 59999.
                        randumPT = new SecureRandom().nextInt(50000) + 10000;
                        randumPTS = String.valueOf(randumPT);
                        editor.putString("randumPT", randumPTS);
                        editor.putString("order_id", id);

                        // commit writes synchronously, so both values are persisted before the
                        // Custom Tab opens over this activity.
                        editor.commit();
                        //ساخت اینتنت Custom Tabs برای باز کردن صفحه پرداخت در مرورگر
                        // The query becomes
                        // "...getFirstResponsePay.php?phone=<mobile>&orderId=<id>", both values
                        // URL-encoded.
                        String myUrl = System.getProperty("server.url", "https://api.example/") + "aplicationAndroid/pay/" +
                                "getFirstResponsePay.php";
                        myUrl = myUrl + "?phone=";
                        myUrl = myUrl + Uri.encode(mobile) + "&orderId="+Uri.encode(id);

                        Uri uri = Uri.parse(myUrl);
                        // A default-styled Custom Tab opens the payment URL; this activity stays
                        // on the back stack underneath it.
                        new CustomTabsIntent.Builder().build().launchUrl(TamamDetailActivity.this, uri);
                    }
                });
            }else {
                TamamBtnPardakht.setVisibility(View.GONE);
            }



        // setStatusBarColor exists only from API 21, hence the check;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the colour to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.colorTamam));
        }

            nameTextView = findViewById(R.id.tamamNameTxt);
            phoneTextView = findViewById(R.id.tamamPhoneTxt);
            serviceTextView = findViewById(R.id.tamamServiceTxt);
            timeOrderTextView = findViewById(R.id.tamamTimeOrderTxt);
            addressTextView = findViewById(R.id.tamamAddressTxt);
            cityTextView = findViewById(R.id.tamamCityTxt);
            districtTextView = findViewById(R.id.tamamDistrictTxt);
            totalTextView = findViewById(R.id.tamamkolTxt);
            travelTextView = findViewById(R.id.tamamAyabZahabTxt);
            wageTextView = findViewById(R.id.tamamSodTxt);
            toolTextView = findViewById(R.id.tamamVasileTxt);
            descriptionTextView = findViewById(R.id.tamamDecTxt);

        ServiceApi api = ApiClient.getClient().create(ServiceApi.class);

        // The request is asynchronous, so the price views are looked up before enqueueing; the
        // plain text fields set at the end of onCreate usually appear before the costs arrive.
        Call<List<PriceItem>> orderCall = api.getFactors(id);

        orderCall.enqueue(new Callback<List<PriceItem>>() {
        @Override
        public void onResponse(Call<List<PriceItem>> call, Response<List<PriceItem>> response) {
            if (response.isSuccessful()) {

                // Each PriceItem is matched by its exact title to one view. Titles that match none
                // are skipped, and if a title repeats, the later cost overwrites the earlier one.
                for (PriceItem factor : response.body()) {
                    TextView txtFactor = null;
                    if (factor.title.equals("مبلغ کل")) {
                        txtFactor = totalTextView;
                    }
                    else if (factor.title.equals("وسیله")) {
                        txtFactor = toolTextView;
                    }
                    else if (factor.title.equals("توضیحات")) {
                        txtFactor = descriptionTextView;
                    } else if (factor.title.equals("ایاب و ذهاب")) {
                        txtFactor = travelTextView;
                    } else if (factor.title.equals("هزینه استاد کار")) {
                        txtFactor = wageTextView;
                    }else {
                        continue;
                    }
                    // txtFactor is never null here, because every title that matches no view has
                    // already continued the loop.
                    txtFactor.setText(factor.cost);
                }

            }
        }

        @Override
        public void onFailure(Call<List<PriceItem>> call, Throwable t) {
            // On a network failure only a toast is shown and the cost views keep their layout
            // text; an unsuccessful HTTP response shows nothing at all.
            toast.showToast("خطا در برقراری ارتباط");
        }
    });

            timeOrderTextView.setText(timeOrder);
            addressTextView.setText(address);
            cityTextView.setText(city);
            districtTextView.setText(district);
            nameTextView.setText(name);
            phoneTextView.setText(mobile);
            serviceTextView.setText(service);
    }
    @Override
    public void setupViews() {
        // rootLayout stays null until setupViews runs, so getRootView returns null if it is called
        // earlier.
        rootLayout=findViewById(R.id.linRoot);

    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_tamam;
    }

    @Override
    public ViewGroup getRootView() {
        return rootLayout;
    }
}
