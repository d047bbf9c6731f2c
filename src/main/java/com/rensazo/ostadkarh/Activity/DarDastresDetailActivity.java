/*
 * Displays an order handed over in intent extras and offers three actions on it, each wired by a
 * click listener in onCreate. Accepting sends acceptService with the stored login token and order
 * id, and closes the screen only when the reply body is exactly "done". Cancelling opens a dialog,
 * requires a typed reason and sends cancelOrder, treating "ok" as success. The map button forwards
 * the raw coordinate strings to MapActivity, while the embedded map parses the same strings once
 * it is ready. A single BlurAnimator serves both requests: each click starts it and each callback
 * path hides it.
 */
package com.rensazo.ostadkarh.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import com.rensazo.ostadkarh.Class.MadMonsterEditText;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one order with accept, cancel-with-reason and map actions. onMapReady(...) below receives the map
 * once mapFragment.getMapAsync(this) delivers it.
 */
public class DarDastresDetailActivity extends AppCompatActivity implements OnMapReadyCallback {

    public MadMonsterTextView nameTxt;
    public MadMonsterTextView serviceTxt;
    public MadMonsterTextView phoneTxt;
    public MadMonsterTextView timeOrderTxt;
    public MadMonsterTextView addressTxt;
    public MadMonsterTextView cityTxt;
    public MadMonsterTextView districtTxt;


    public String customerName;
    public String service;
    public String address;
    public String timeOrder;
    public String city;
    public String district;
    public String mobile;

    public String orderId;

    /**
     * Kept as the strings received, so they can be forwarded unchanged to MapActivity under the
     * same "PS" and "PW" keys.
     */
    public String latitude;
    public String longitude;
    public LinearLayout cancelButton;
    public LinearLayout acceptButton;
    public LinearLayout mapButton;

    public String description;

    /**
     * Set only in onMapReady(...), so it stays null until the map has been delivered.
     */
    public GoogleMap map;

    public ToastHelper toast;

    public SharedPreferences preferences;
    /**
     * Taken from the "login" preference, null when that key is absent, and sent as the first
     * argument of both acceptService and cancelOrder.
     */
    public String loginToken;

    /**
     * Hold the reply bodies after whitespace is stripped; they are compared against "ok" and
     * "done" respectively.
     */
    public String cancelResult;
    public String acceptResult;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_dar_dastres_detail);

        toast = ToastHelper.getInstance();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        loginToken = preferences.getString("login", null);

        final MadMonsterTextView waitText = findViewById(R.id.txtWait);
        final LinearLayout waitLayout = findViewById(R.id.linWait);
        final LinearLayout rootLayout = findViewById(R.id.linRoot);

        // Built here but not started; unlike a screen that loads on open, the overlay appears only
        // while an accept or cancel request is in flight.
        final BlurAnimator blurAnimator = new BlurAnimator(this, waitText, waitLayout , rootLayout);


        Bundle bundle = new Bundle(getIntent().getExtras());
        customerName = bundle.getString("name");
        timeOrder = bundle.getString("TimeOrder");
        service = bundle.getString("service");
        address = bundle.getString("address");
        mobile = bundle.getString("mobile");
        city = bundle.getString("city");
        district = bundle.getString("district");
        bundle.getString("created");
        // "PS" and "PW" carry the coordinates as strings. They are parsed with Float.parseFloat in
        // onMapReady(...), so a missing or non-numeric value throws there.
        latitude = bundle.getString("PS");
        longitude = bundle.getString("PW");
        orderId = bundle.getString("order_id");
        // Shown in the R.id.desc view; it is not sent with either request.
        description = bundle.getString("description");

        TextView descriptionText = findViewById(R.id.desc);
        descriptionText.setText(description);
        Log.i("ggggggg",description+"lf");


        // setStatusBarColor exists from API 21 on; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorDarDastres));
        }

        cancelButton = findViewById(R.id.darDastresBtnLaghv);
        acceptButton = findViewById(R.id.darDastresBtnAccept);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Covers the screen while the accept request runs, which blocks taps on the other
                // buttons meanwhile.
                blurAnimator.startBlurAnimation();


                ApiClient.getClient().create(ServiceApi.class).acceptService(loginToken, orderId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // string() reads the whole body and may throw IOException, which
                                // the catch below turns into a connection-error toast.
                                acceptResult = response.body().string();
                                // the server reply may carry whitespace around the status word
                                acceptResult = acceptResult.replaceAll("\\s+", "");
                                // Only an exact "done" after stripping counts as success; "Done"
                                // or "done." shows the failure toast and keeps the screen open. On
                                // success finish() returns to the previous screen.
                                if (acceptResult.equals("done")){
                                    blurAnimator.hideOverlay();
                                    toast.showToast("درخواست با موفقیت ثبت شد");
                                    finish();

                                }else {
                                    blurAnimator.hideOverlay();
                                    toast.showToast("خطا در ثبت درخواست");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                toast.showToast("خطا در برقراری ارتباط");
                                blurAnimator.hideOverlay();
                            }

                        } else {
                            // A non-2xx status is reported with the same connection-error toast as
                            // a transport failure.
                            toast.showToast("خطا در برقراری ارتباط");
                            blurAnimator.hideOverlay();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        toast.showToast("خطا در برقراری ارتباط");
                        blurAnimator.hideOverlay();

                    }
                });
            }
        });

        mapButton=findViewById(R.id.btn_map);
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // MapActivity gets the unparsed strings, so any parsing of them happens there.
                Intent intent = new Intent(DarDastresDetailActivity.this, MapActivity.class);

                intent.putExtra("PS",latitude);
                intent.putExtra("PW",longitude);
                startActivity(intent);
            }
        });

        nameTxt = findViewById(R.id.darDastresNameTxt);
        phoneTxt = findViewById(R.id.darDastresPhoneTxt);
        serviceTxt = findViewById(R.id.darDastresServiceTxt);
        timeOrderTxt = findViewById(R.id.darDastresTimeOrderTxt);
        addressTxt = findViewById(R.id.darDastresAddressTxt);
        cityTxt = findViewById(R.id.darDastresCityTxt);
        districtTxt = findViewById(R.id.darDastresDistrictTxt);



        timeOrderTxt.setText(timeOrder);
        addressTxt.setText(address);
        cityTxt.setText(city);
        districtTxt.setText(district);
        nameTxt.setText(customerName);
        phoneTxt.setText(mobile);
        serviceTxt.setText(service);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is sized from the display: width divided by 1.3 and half the height.
                // On a 1080 by 1920 display that gives (int) 830.77 = 830 by 960 pixels.
                int width;
                int height;
                Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                width = metrics.widthPixels;
                height = metrics.heightPixels;
                double widthf = width ;
                AlertDialog.Builder builder = new AlertDialog.Builder(DarDastresDetailActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.dardastres_dalil_laghv, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                // setCanceledOnTouchOutside(false) means a tap beside the dialog does not close
                // it. It closes through its own buttons, the back key, or the request callbacks.
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawableResource(
                        R.color.myColor);
                dialog.getWindow().setLayout((int) (widthf / 1.3), height/2);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });


                LinearLayout btn_cansel = dialogView.findViewById(R.id.btncansel);
                LinearLayout btn_send = dialogView.findViewById(R.id.btn_send);
                final MadMonsterEditText descriptionEdit = dialogView.findViewById(R.id.description);

                btn_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only a completely empty field is rejected; a reason made of spaces is
                        // sent as typed.
                        if (descriptionEdit.getText().toString().equals("")){
                            toast.showToast("لطفا توضیحات را وارد کنید");
                        }else {

                            // The overlay is raised while the dialog is still on screen; each
                            // callback path below hides it.
                            blurAnimator.startBlurAnimation();


                            // Arguments go as login token, typed reason, then order id.
                            ApiClient.getClient().create(ServiceApi.class).cancelOrder(loginToken, descriptionEdit.getText().toString() ,orderId).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            // The dialog closes as soon as a reply with
                                            // response.isSuccessful() true arrives, before its body is
                                            // checked.
                                            dialog.cancel();
                                            cancelResult = response.body().string();
                                            cancelResult = cancelResult.replaceAll("\\s+", "");
                                            // Unlike accepting, a successful cancel keeps this
                                            // screen open and only shows a toast.
                                            if (cancelResult.equals("ok")){
                                                blurAnimator.hideOverlay();
                                                toast.showToast("عملیات با موفقیت انجام شد");
                                            }else {
                                                toast.showToast("خطا در انجام عملیات");
                                                blurAnimator.hideOverlay();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            toast.showToast("خطا در برقراری ارتباط");
                                            blurAnimator.hideOverlay();

                                        }

                                    } else {
                                        toast.showToast("خطا در برقراری ارتباط");
                                        blurAnimator.hideOverlay();
                                        // On an HTTP error or a failure the dialog is closed too,
                                        // so the typed reason is gone and a retry needs the dialog
                                        // opened again.
                                        dialog.cancel();
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    toast.showToast("خطا در برقراری ارتباط");
                                    blurAnimator.hideOverlay();
                                    dialog.cancel();

                                }
                            });
                        }

                        }
                });

                btn_cansel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without sending anything; the overlay was never
                        // started on this path.
                        dialog.cancel();

                    }
                });

            }
        });

        // the map is delivered asynchronously to this activity's map callback
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;

        // The drawable is scaled to a 200 by 200 pixel bitmap without filtering. The cast assumes
        // my_place is a bitmap drawable.
        Bitmap icone_de_localisation = Bitmap.createScaledBitmap(((BitmapDrawable) getResources()
                .getDrawable(R.drawable.my_place)).getBitmap(), 200, 200, false);


        // Float.parseFloat keeps only about seven significant digits before LatLng widens the
        // value to double; for example 12.3456789 comes back as roughly 12.345679.
        LatLng center = new LatLng(Float.parseFloat(latitude), Float.parseFloat(longitude));

        // Zoom level 9 centres on the order's position at roughly city scale.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 9.0F));

        // This is the same position as center, parsed again for the marker.
        LatLng markerPosition = new LatLng( Float.parseFloat(latitude), Float.parseFloat(longitude));
        // Adds one marker titled "my location" with the scaled icon; each call to onMapReady adds
        // another.
        map.addMarker(new MarkerOptions().position(markerPosition).title("مکان من").icon(BitmapDescriptorFactory.fromBitmap(icone_de_localisation)));
    }
}
