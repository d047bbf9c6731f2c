/*
 * Screen for entering the invoice of an order and sending the customer a confirmation code.
 * setupViews reads the order data from the intent extras and the warranty counters from the
 * default SharedPreferences. It then wires two buttons. One validates three amount fields, splits
 * the net amount into shares and submits the invoice through presenter.api. The other sends a
 * random code and the total to the customer. Replies arrive on the main thread in observers given
 * the presenter, whose view is this activity.
 */
package com.rensazo.ostadkarh.DarHalAnjam;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;

import app.login.LoginView;
import app.login.InsertResultObserver;
import app.login.LoginPresenter;
import app.login.NavigateOnInsertObserver;

import app.login.api.LoginApiServiceDelegate;
import app.login.timer.BackgroundHighlighter;

import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.rensazo.ostadkarh.Class.MadMonsterEditText;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class DarHalAnjamFactorActivity extends BaseActivity implements LoginView {
    public MadMonsterEditText ayabZahabEditText, descriptionEditText, inputCodeEditText, totalAmountEditText, vasileEditText;
    public LoginPresenter presenter;
    public ConstraintLayout rootLayout;
    public BlurAnimator loadingHelper;
    public ToastHelper messageHelper;
    public SharedPreferences preferences;
    public String loginToken, mobile, orderId, customerName, randomCode;
    public int level, warranty, warrantyUser ;
    public boolean warrantyUserLess ;
    public MadMonsterTextView waitText;
    public LinearLayout waitLayout;
    public LinearLayout sendCodeButton, proCodeButton, insertCodeLayout, insertPriceLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dar_hal_anjam_factor;
    }

    @Override
    public ViewGroup getRootView() {
        // This is null until setupViews assigns rootLayout.
        return rootLayout;
    }

    @Override
    public void setupViews() {
        presenter = new LoginPresenter(
                this,
                new LoginApiServiceDelegate()
        );
        Bundle bundle = new Bundle(getIntent().getExtras());
        orderId = bundle.getString("order_id");
        mobile = bundle.getString("mobile");
        customerName = bundle.getString("name");
        // parseInt throws NumberFormatException when the level extra is missing or not numeric.
        level =  Integer.parseInt(bundle.getString("level"));

        // back button
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        waitText = findViewById(R.id.txtWait);
        waitLayout = findViewById(R.id.linWait);
        rootLayout = findViewById(R.id.linRoot);

        loadingHelper = new BlurAnimator(
                DarHalAnjamFactorActivity.this,
                waitText,
                waitLayout,
                rootLayout
        );

        messageHelper = ToastHelper.getInstance();

        ayabZahabEditText = findViewById(R.id.factoreAyabZahab);
        inputCodeEditText = findViewById(R.id.factoreInputCode);
        descriptionEditText = findViewById(R.id.factoreDescription);
        totalAmountEditText = findViewById(R.id.factoreMablaghKol);
        vasileEditText = findViewById(R.id.factoreVasile);

        //get preference info
        preferences = PreferenceManager.getDefaultSharedPreferences(DarHalAnjamFactorActivity.this);

        loginToken = preferences.getString("login", null);
        // Both preferences must hold numeric strings, because a missing key gives null and
        // parseInt throws. warrantyUserLess is true only when WarrantyUser is strictly below
        // warenty, e.g. 2 against 3.
        warranty = Integer.parseInt(preferences.getString("warenty", null));
        warrantyUser = Integer.parseInt(preferences.getString("WarrantyUser", null));
        if (warrantyUser < warranty)
            warrantyUserLess = true;
        else
            warrantyUserLess = false;

        Log.i("tttrt", level + "ds");

        ayabZahabEditText.setFocusableInTouchMode(true);
        ayabZahabEditText.requestFocus();
        sendCodeButton = findViewById(R.id.darHalAnjamBtnSendCode);
        proCodeButton = findViewById(R.id.darHalAnjamBtnProCode);
        insertCodeLayout = findViewById(R.id.insertCode);
        insertPriceLayout = findViewById(R.id.insertPrice);

        proCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String description = descriptionEditText.getText().toString();
                // The overlay appears before validation, and the else branch hides it again when a
                // field fails.
                presenter.view.setLoading(true);
                // fieldHints is rebuilt on every click, pairing each amount field with the text
                // passed to the validator for it.
                presenter.fieldHints = new HashMap<>();
                String totalAmount = totalAmountEditText.getText().toString();
                String vasile = vasileEditText.getText().toString();
                String ayabZahab = ayabZahabEditText.getText().toString();
                presenter.fieldHints.put(totalAmountEditText, "\u06a9\u0644");
                presenter.fieldHints.put(vasileEditText,
                        "\u0648\u0633\u0627\u06cc\u0644 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647");
                presenter.fieldHints.put(ayabZahabEditText, "\u0627\u06cc\u0627\u0628 \u0630\u0647\u0627\u0628");
                Map<EditText, String> fields = presenter.fieldHints;
                BackgroundHighlighter highlighter = new BackgroundHighlighter(R.drawable.dar_hal_anjam_edittext,
                        R.drawable.background_edittext_number_w);
                // stops at the first field whose check returns a message
                String error = null;
                // A HashMap has no fixed order, so when several fields fail, the reported field
                // does not follow the put order. An empty string from validate counts as a pass.
                for (Map.Entry<EditText, String> entry : fields.entrySet()) {
                    error = highlighter.validate(entry.getKey(), entry.getValue());
                    if (!error.equals("")) {
                        break;
                    }
                }
                presenter.statusText = error;
                int warrantyShare = 0;
                if (presenter.statusText.equals("")) {
                    int ayabZahabValue = Integer.parseInt(ayabZahab);
                    int netAmount = Integer.parseInt(totalAmount) - (Integer.parseInt(vasile) + ayabZahabValue);
                    // The long cast keeps (100 - level) * netAmount from overflowing int before
                    // the division. Example: total 100000, vasile 20000 and ayabZahab 10000 give
                    // net 70000. With level 30, levelShare is 70 * 70000 / 100 = 49000 and
                    // remainder is 21000.
                    int levelShare = (int) ((long) (100 - level) * netAmount / 100);
                    int remainder = netAmount - levelShare;
                    if (warrantyUserLess) {
                        // Continuing the example, warrantyShare is 2100, so levelShare becomes
                        // 51100 and remainder 18900. Truncation in the divisions leaves any
                        // fraction in remainder.
                        warrantyShare = (int) ((long) remainder * 10 / 100);
                        levelShare += warrantyShare;
                        remainder -= warrantyShare;
                    }
                    Single<Response<ResponseBody>> request = presenter.api.insertFactorAndChangeOrderStatus(String.valueOf(warrantyShare),
                            totalAmount, loginToken, vasile, ayabZahab, orderId, String.valueOf(remainder),
                            String.valueOf(levelShare), description);
                    // The request runs on the io scheduler, and InsertResultObserver gets the
                    // reply on the main thread so it can touch views.
                    request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InsertResultObserver(presenter));
                } else {
                    presenter.view.showMessage(presenter.statusText);
                    presenter.view.setLoading(false);
                }

            }
        });

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //make 4 random number
                int codeNumber = new SecureRandom().nextInt(5000) + 1000;
                randomCode = String.valueOf(codeNumber);

                presenter.view.setLoading(true);
                // Each run of whitespace becomes one dash, e.g. "a  b c" becomes "a-b-c".
                String dashedName = customerName.replaceAll("\\s+", "-");
                Single<Response<ResponseBody>> request = presenter.api.sendInfoForCustomer(mobile,
                        totalAmountEditText.getText().toString(), randomCode, dashedName, orderId);
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NavigateOnInsertObserver(presenter));
            }
        });
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showToast(message);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading)
            loadingHelper.startBlurAnimation();
        else
            loadingHelper.hideOverlay();
    }

    @Override
    public void onInsertSuccess() {
        // After a successful insert the code-entry section replaces the price-entry section.
        insertCodeLayout.setVisibility(View.VISIBLE);
        insertPriceLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached again on every start, since onDestroy clears it.
        presenter.attachView(this);
        presenter.start();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the view cleared, late replies no longer reach this activity. Clearing the
        // CompositeDisposable disposes any requests still pending.
        presenter.view = null;
        io.reactivex.disposables.CompositeDisposable disposables = presenter.subscriptions;
        if (disposables != null && disposables.size() > 0) {
            presenter.subscriptions.clear();
        }
    }
}
