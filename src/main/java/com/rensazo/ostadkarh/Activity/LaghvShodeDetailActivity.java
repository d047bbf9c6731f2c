/*
 * Shows a cancelled order whose customer details arrive as Intent extras, and fetches that order's
 * cancellation record from the server by orderId. The customer fields are filled at the end of
 * onCreate without waiting. The title, description and creation-time views are filled only when
 * the getCancelReason request succeeds. On a failed or unsuccessful request those three views keep
 * their layout contents and a toast appears. When the returned title equals "noting", the title
 * row is hidden instead of shown.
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

import app.model.NewsItem;
import app.base.BaseActivity;
import app.ui.ToastHelper;
import app.network.ApiClient;
import app.network.ServiceApi;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaghvShodeDetailActivity extends BaseActivity {

    public LinearLayout rootLayout;
    /**
     * Filled from extras in onCreate. orderId also keys the cancellation request.
     */
    public String name, timeOrder, service, address, mobile, city, district, orderId;
    public ToastHelper messenger;
    public MadMonsterTextView nameText;
    public MadMonsterTextView phoneText;
    public MadMonsterTextView serviceText;
    public MadMonsterTextView timeOrderText;
    public MadMonsterTextView descriptionText;
    public MadMonsterTextView titleText;
    public MadMonsterTextView addressText;
    public MadMonsterTextView cityText;
    public MadMonsterTextView districtText;
    public MadMonsterTextView createdText;
    public SharedPreferences prefs;


    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_laghv_shode;
    }

    @Override
    public ViewGroup getRootView() {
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
        MadMonsterTextView txtWait = findViewById(R.id.txtWait);
        LinearLayout linWait = findViewById(R.id.linWait);
        LinearLayout titleLayout = findViewById(R.id.laghvShodeTitleLin);

        // A missing extra leaves its field null, which shows as empty text. The "TimeOrder" key is
        // capitalized and must match the sender exactly.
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
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Status bar colouring needs API 21 or newer; below that the default colour stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorLaghvShode));
        }
        nameText = findViewById(R.id.laghvShodeNameTxt);
        descriptionText = findViewById(R.id.laghvShodeDescriptionTxt);
        createdText = findViewById(R.id.laghvShodeCreatedTxt);
        titleText = findViewById(R.id.laghvShodeTitleTxt);
        phoneText = findViewById(R.id.laghvShodePhoneTxt);
        serviceText = findViewById(R.id.laghvShodeServiceTxt);
        timeOrderText = findViewById(R.id.laghvShodeTimeOrderTxt);
        addressText = findViewById(R.id.laghvShodeAddressTxt);
        cityText = findViewById(R.id.laghvShodeCityTxt);
        districtText = findViewById(R.id.laghvShodeDistrictTxt);
        Log.i("tttt", orderId + "rrrr");
        // Asynchronous: the text assignments after this call run before the reply arrives.
        Call<NewsItem> call = ApiClient.getClient().create(ServiceApi.class).getCancelReason(orderId);
        call.enqueue(new Callback<NewsItem>() {
            @Override
            public void onResponse(Call<NewsItem> call, Response<NewsItem> response) {
                if (response.isSuccessful()) {
                    Log.i("tttt", "ttt");
                    NewsItem item = response.body();
                    // The title row's visibility is set in both branches, so its result does not
                    // depend on the layout's initial state.
                    if (item.title.equals("noting")) {
                        titleLayout.setVisibility(View.GONE);
                    } else {
                        titleLayout.setVisibility(View.VISIBLE);
                        titleText.setText(item.title);
                    }
                    // Description and creation time are always written on success, even when the
                    // title row is hidden.
                    descriptionText.setText(item.description);
                    createdText.setText(item.createdAt);
                } else {
                    // On a non-success status the three cancellation views stay as the layout
                    // defines them.
                    messenger.showToast("خطا در برقراری ارتباط");
                }
            }

            @Override
            public void onFailure(Call<NewsItem> call, Throwable t) {
                messenger.showToast("خطا در برقراری ارتباط");
            }
        });
        // These customer fields come straight from the extras and are filled regardless of the
        // request outcome.
        timeOrderText.setText(timeOrder);
        addressText.setText(address);
        cityText.setText(city);
        districtText.setText(district);
        nameText.setText(name);
        phoneText.setText(mobile);
        serviceText.setText(service);
    }
}
