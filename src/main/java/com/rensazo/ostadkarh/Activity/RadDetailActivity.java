/*
 * Shows the details of one order that arrive as intent extras, and fetches that order's reject
 * reason from the server. onCreate fills most fields straight from the extras and starts the
 * getRejectReason request at the same time. Only the description and creation time come from the
 * response. A blur overlay covers linRoot until the request succeeds, returns an HTTP error or
 * fails outright. Layout and root view are supplied to BaseActivity through the overridden hooks.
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
import app.model.NoteItem;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadDetailActivity extends BaseActivity {

    /**
     * Text views bound in onCreate; descriptionTxt and createdTxt are filled from the server
     * response, the others from intent extras.
     */
    public MadMonsterTextView nameTxt,phoneTxt ,serviceTxt , timeOrderTxt, addressTxt,
            cityTxt, districtTxt, descriptionTxt, createdTxt;
    public String orderId;
    public String customerName, orderTime,serviceName, address,mobile, city, district;
    /**
     * Assigned only in setupViews and returned by getRootView; onCreate hands it to BlurAnimator,
     * so setupViews has to have run before that.
     */
    public LinearLayout linRoot;
    public SharedPreferences settings;
    public ToastHelper toast;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        toast = ToastHelper.getInstance();
        settings = PreferenceManager.getDefaultSharedPreferences(RadDetailActivity.this);
        settings.getString("login", null);


        MadMonsterTextView waitText = findViewById(R.id.txtWait);
        LinearLayout waitLayout = findViewById(R.id.linWait);

        BlurAnimator blurAnimator = new BlurAnimator(RadDetailActivity.this, waitText, waitLayout, linRoot);
        blurAnimator.startBlurAnimation();

        // The extras are copied into a new Bundle, and getString returns null for any key the
        // sender did not put; orderId is then used for the request.
        Bundle bundle = new Bundle(getIntent().getExtras());
        customerName = bundle.getString("name");
        orderTime = bundle.getString("TimeOrder");
        serviceName = bundle.getString("service");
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
            public void onClick(View v) {
                finish();
            }
        });
               // On API 21 and above the status bar is tinted with colorRad;
               // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because setStatusBarColor only takes
               // effect while the window draws system bar backgrounds.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			        			Window window = RadDetailActivity.this.getWindow(); 			        			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); 			        			window.setStatusBarColor(RadDetailActivity.this.getResources().getColor(R.color.colorRad));			        		}
        nameTxt = findViewById(R.id.barghashtiNameTxt);
        MadMonsterTextView statusTxt = findViewById(R.id.bargashtiStatusTxt);
        descriptionTxt = findViewById(R.id.bargashtiDescriptionTxt);
        createdTxt = findViewById(R.id.bargashtiCreatedTxt);
        phoneTxt = findViewById(R.id.barghashtiPhoneTxt);
        serviceTxt = findViewById(R.id.barghashtiServiceTxt);
        timeOrderTxt = findViewById(R.id.barghashtiTimeOrderTxt);
        addressTxt = findViewById(R.id.barghashtiAddressTxt);
        cityTxt = findViewById(R.id.barghashtiCityTxt);
        districtTxt = findViewById(R.id.barghashtiDistrictTxt);


        // The call is enqueued, so its callbacks run later on the main thread while onCreate goes
        // on to fill the extras-based fields below.
        ServiceApi service = ApiClient.getClient().create(ServiceApi.class);

        service.getRejectReason(orderId).enqueue(new Callback<NoteItem>() {
            @Override
            public void onResponse(Call<NoteItem> call, Response<NoteItem> response) {
                // Only a 2xx response fills description and creation time; the other two paths
                // just show a connection-error toast. The overlay is hidden in each of the three
                // outcomes.
                if (response.isSuccessful()) {
                    blurAnimator.hideOverlay();

                    NoteItem item = response.body();
                    descriptionTxt.setText(item.description);
                    createdTxt.setText(item.createdAt);

                } else {
                    toast.showToast("خطا در برقراری ارتباط");
                    blurAnimator.hideOverlay();
                }
            }

            @Override
            public void onFailure(Call<NoteItem> call, Throwable t) {
                toast.showToast("خطا در برقراری ارتباط");
                blurAnimator.hideOverlay();

            }
        });
        // These fields do not wait for the network: they show the extras at once, while
        // description and created stay empty until the response arrives.
        timeOrderTxt.setText(orderTime);
        addressTxt.setText(address);
        cityTxt.setText(city);
        districtTxt.setText(district);
        nameTxt.setText(customerName);
        phoneTxt.setText(mobile);
        serviceTxt.setText(serviceName);


    }

    /**
     * Layout resource handed to BaseActivity through this hook; onCreate itself never calls
     * setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_rad_detail;
    }

    @Override
    public void setupViews() {
        linRoot = findViewById(R.id.linRoot);
    }

    @Override
    public ViewGroup getRootView() {
        // Null until setupViews has assigned linRoot.
        return linRoot;
    }
}
