/*
 * Registration screen where a new user enters a name and a description and picks a city. onCreate
 * wires the send button and also requests the city list that fills the spinner; a spinner
 * selection sets selectedCityId, which the send handler reads. On send, an empty name or
 * description makes that field blink and shows a toast. When both are filled and a city other than
 * "0" is chosen, insertNewUser is called behind a blur overlay. The whitespace-stripped reply
 * insertIsOk leads after 800 ms to SignInActivity; any other outcome hides the overlay and shows
 * an error toast.
 */
package com.rensazo.ostadkarh.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.model.NamedItem;

import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import com.rensazo.ostadkarh.Aplication;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SignInInsertNewUserActivity extends AppCompatActivity {
    /**
     * Read from the launching intent and sent unchanged to insertNewUser.
     */
    public String phoneNumber;
    /**
     * Reply body of insertNewUser, with all whitespace removed before it is compared.
     */
    public String serverResponse;
    /**
     * One map per city, with keys id and name, in server order; spinner positions index straight
     * into this list.
     */
    public ArrayList<HashMap<String, String>> cityList = new ArrayList<>();
    /**
     * Null until the spinner reports a selection; the send handler refuses to submit while it is
     * null or "0".
     */
    public String selectedCityId;
    /**
     * Set together with selectedCityId from the same list entry.
     */
    public String selectedCityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_insert_new_user);

        final EditText nameEdit = findViewById(R.id.edtName);
        final EditText descriptionEdit = findViewById(R.id.edtDescription);
        final LinearLayout rootLayout = findViewById(R.id.linRoot);
        final MadMonsterTextView waitText = findViewById(R.id.txtWait);
        final LinearLayout waitLayout = findViewById(R.id.linWait);
        final LinearLayout sendLayout = findViewById(R.id.btnSendNumber);
        final ToastHelper toastHelper = ToastHelper.getInstance();
        // Covers the root layout with the wait views during a request; every path that keeps this
        // screen open calls hideOverlay so the form can be used again.
        final BlurAnimator blurAnimator = new BlurAnimator(this, waitText, waitLayout, rootLayout);

        // The extras are copied into a new Bundle. phoneNumber is null when the intent lacks that
        // key, and it goes to insertNewUser as it is.
        Bundle extras = new Bundle(getIntent().getExtras());
        extras.getString("randomNumber");
        phoneNumber = extras.getString("phoneNumber");

        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is checked before description, so only one field blinks per click even when
                // both are empty.
                if (nameEdit.getText().toString().equals("")) {
                    // Blink the empty field
                    nameEdit.setBackgroundResource(R.drawable.background_edittext_number_w);
                    // The five timers start together and fire 100 ms apart, alternating the two
                    // backgrounds: _w now, normal at 100, _w at 200, normal at 300, _w at 400,
                    // normal at 500. The field ends on the normal background, and the 1000 ms tick
                    // interval is longer than every duration, so only onFinish acts.
                    new CountDownTimer(100, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            nameEdit.setBackgroundResource(R.drawable.background_edittext_number);
                        }
                    }.start();
                    new CountDownTimer(200, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            nameEdit.setBackgroundResource(R.drawable.background_edittext_number_w);
                        }
                    }.start();
                    new CountDownTimer(300, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            nameEdit.setBackgroundResource(R.drawable.background_edittext_number);
                        }
                    }.start();
                    new CountDownTimer(400, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            nameEdit.setBackgroundResource(R.drawable.background_edittext_number_w);
                        }
                    }.start();
                    new CountDownTimer(500, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            nameEdit.setBackgroundResource(R.drawable.background_edittext_number);
                        }
                    }.start();
                    toastHelper.showToast("لطفا فیلد مورد نظر را پر کنید");
                } else if (descriptionEdit.getText().toString().equals("")) {
                    // Blink the empty field
                    descriptionEdit.setBackgroundResource(R.drawable.background_edittext_number_w);
                    // Same five-step blink as the name field, ending on the normal background at
                    // 500 ms.
                    new CountDownTimer(100, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            descriptionEdit.setBackgroundResource(R.drawable.background_edittext_number);
                        }
                    }.start();
                    new CountDownTimer(200, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            descriptionEdit.setBackgroundResource(R.drawable.background_edittext_number_w);
                        }
                    }.start();
                    new CountDownTimer(300, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            descriptionEdit.setBackgroundResource(R.drawable.background_edittext_number);
                        }
                    }.start();
                    new CountDownTimer(400, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            descriptionEdit.setBackgroundResource(R.drawable.background_edittext_number_w);
                        }
                    }.start();
                    new CountDownTimer(500, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            descriptionEdit.setBackgroundResource(R.drawable.background_edittext_number);
                        }
                    }.start();
                    toastHelper.showToast("لطفا فیلد مورد نظر را پر کنید");
                } else {
                    // A city id of "0" is rejected like no selection; for example, if the current
                    // spinner row has id "0", the city toast appears and no request is sent.
                    if (selectedCityId != null && !selectedCityId.equals("0")){
                        // The overlay is shown before the call is queued; each result below either
                        // hides it or leaves the screen.
                        blurAnimator.startBlurAnimation();
                        Retrofit retrofit = ApiClient.getClient();
                        ServiceApi serviceApi = retrofit.create(ServiceApi.class);
                        // Name and description are sent exactly as typed, without trimming.
                        Call<ResponseBody> call = serviceApi.insertNewUser(phoneNumber, nameEdit.getText().toString(), descriptionEdit.getText().toString(), selectedCityId);
                        // Retrofit runs the request off the main thread and delivers these
                        // callbacks on it, which the view and toast updates inside depend on.
                        call.enqueue(new Callback<ResponseBody>() {

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    try {
                                        // The body is read as a whole; an IOException while
                                        // reading goes to the catch below.
                                        serverResponse = response.body().string();
                                        // Removing all whitespace, including newlines, lets a
                                        // reply such as " insertIsOk\n" match exactly.
                                        serverResponse = serverResponse.replaceAll("\\s+", "");
                                        if (serverResponse.equals("insertIsOk")) {
                                            toastHelper.showToast("اطلاعات با موفقیت ثبت شد منتظر تایید مدیر بمانید");
                                            // The overlay stays up during this 800 ms delay, and
                                            // then the screen is replaced.
                                            new CountDownTimer(800, 1000) {

                                                public void onTick(long millisUntilFinished) {
                                                }

                                                public void onFinish() {
                                                    Intent intent = new Intent(SignInInsertNewUserActivity.this, SignInActivity.class);
                                                    // The extra carries its own name as its value, so
                                                    // the receiver reads a non-null string.
                                                    intent.putExtra("isFirst", "isFirst");
                                                    startActivity(intent);
                                                    // Finishing removes this screen, so pressing back
                                                    // does not return to the submitted form.
                                                    finish();
                                                }
                                            }.start();
                                        } else if (serverResponse.equals("insertNotOk")) {
                                            // insertNotOk and any unrecognized reply are handled
                                            // the same way.
                                            blurAnimator.hideOverlay();
                                            toastHelper.showToast("خطا در ثبت اطلاعات");
                                        } else {
                                            blurAnimator.hideOverlay();
                                            toastHelper.showToast("خطا در ثبت اطلاعات");
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        blurAnimator.hideOverlay();
                                        toastHelper.showToast("خطا در برقراری ارتباط");
                                    }
                                } else {
                                    // A non-2xx status is reported as a connection error, not as a
                                    // registration error.
                                    blurAnimator.hideOverlay();
                                    toastHelper.showToast("خطا در برقراری ارتباط");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // Covers network errors and failures while building or parsing the
                                // request.
                                toastHelper.showToast("خطا در برقراری ارتباط");
                                blurAnimator.hideOverlay();
                            }
                        });
                    }else{
                        toastHelper.showToast("شهر مورد نظر را انتخاب کنید");
                    }
                }
            }
        });

        // The city request is sent once per onCreate; a send click before it returns finds
        // selectedCityId null and gets the city toast.
        final Spinner spinner = findViewById(R.id.spinStatus);
        Retrofit retrofit = ApiClient.getClient();
        ServiceApi serviceApi = retrofit.create(ServiceApi.class);
        Call<List<NamedItem>> call = serviceApi.getCitiesForSpin();
        call.enqueue(new Callback<List<NamedItem>>() {

            @Override
            public void onResponse(Call<List<NamedItem>> call, Response<List<NamedItem>> response) {
                // A non-successful response is ignored with no message, which leaves the same
                // state as a failure.
                if (response.isSuccessful()) {
                    // A fresh adapter and listener are set after each appended city, so the
                    // spinner ends up bound to the full list; an empty list leaves the spinner
                    // with no adapter.
                    for (int i = 0; i < response.body().size(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        // itemId is stored as a string so it shares the map with the name and can
                        // be compared with "0" on send.
                        map.put("id", String.valueOf(response.body().get(i).itemId));
                        map.put("name", response.body().get(i).itemName);
                        cityList.add(map);
                        // Each activity_column row shows id in R.id.id and name in R.id.name.
                        SimpleAdapter adapter = new SimpleAdapter(Aplication.appContext, cityList, R.layout.activity_column, new String[]{"id", "name"}, new int[]{R.id.id, R.id.name});
                        spinner.setAdapter(adapter);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The position is valid for cityList because the adapter was built
                                // from that same list.
                                selectedCityId = cityList.get(position).get("id");
                                selectedCityName = cityList.get(position).get("name");
                            }
                            // selectedCityId keeps its previous value here; it is not cleared.
                            public void onNothingSelected(AdapterView<?> parent) {
                                Toast.makeText(Aplication.appContext, "Your Selected : Nothing", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NamedItem>> call, Throwable t) {
                // On failure the spinner stays empty and selectedCityId stays null, so the city
                // check blocks any submission.
                toastHelper.showToast("خطا در برقراری ارتباط");
            }
        });
    }
}
