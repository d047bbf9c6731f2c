/*
 * Shows the signed-in user's profile. onViewCreated reads the "login" key from the default shared
 * preferences and starts the blur overlay. It then asks ServiceApi.getUserInfo for a ShopInfo,
 * whose fields fill the text views, the rating bar, the work-status switch and the Picasso-loaded
 * image. The overlay is hidden after a success, an unsuccessful response or a failure. The theme
 * switch stores "white" or "blue" and has the activity and this fragment repaint. Work-status
 * changes go to a ProfileSwitchListener that shares this fragment's fields (switchDirection,
 * dialogWidth, actionResult, sendResult) with the StatusDialogTimer it starts.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import app.base.BaseFragment;
import app.model.ShopInfo;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import com.squareup.picasso.Picasso;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ghyeok.belsarix.widget.BelsaRix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile screen showing the signed-in worker's shop info, with a theme switch and a work-status
 * switch. The overlay started in onViewCreated stays up until the profile request returns.
 */
public class ProfileFragment extends BaseFragment {
    /**
     * Replaced by getActivity() in onViewCreated, so a constructor-supplied value is only kept
     * until the view exists.
     */
    public MainActivity mainActivity;
    /**
     * rootLayout stays null until setupViews runs; onViewCreated hands it to BlurAnimator, so
     * setupViews must have run before then.
     */
    public LinearLayout rootLayout; @Override public int getLayoutId() { return R.layout.fragment_profile; } @Override public ViewGroup getRootView() { return rootLayout; } @Override public void setupViews() { rootLayout = view.findViewById(R.id.linRoot); }
    public ProfileFragment() {
        // The system re-creates a fragment through this constructor; onViewCreated then takes
        // the activity.
    }

    public ProfileFragment(MainActivity mainActivity) {
        this.mainActivity=mainActivity;
    }
    public SharedPreferences loginPrefs,settingsPrefs;
    /**
     * Written by StatusDialogTimer as two-thirds of the screen width and used as the not-working
     * dialog's width.
     */
    public int dialogWidth;
    /**
     * switchDirection holds Direction.name() ("LEFT" or "RIGHT") set by ProfileSwitchListener;
     * actionResult and sendResult hold the whitespace-stripped bodies of the working and
     * not-working requests.
     */
    public String actionResult, sendResult,switchDirection;
    /**
     * Parsed from ShopInfo.points.
     */
    public float rating;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Taking the activity here gives fragments rebuilt through the no-argument constructor an
        // activity as well.
        mainActivity = (MainActivity) getActivity();
        final ToastHelper toast=ToastHelper.getInstance();
        final CircleImageView profileImage = view.findViewById(R.id.prof_img);
        final BelsaRix workStatus = view.findViewById(R.id.prof_work_status);
        final SimpleRatingBar ratingBar = view.findViewById(R.id.prof_rating);
        final MadMonsterTextView cityName = view.findViewById(R.id.prof_cityname);
        final MadMonsterTextView history = view.findViewById(R.id.prof_history);
        final MadMonsterTextView name = view.findViewById(R.id.prof_name);
        final MadMonsterTextView codeMeli = view.findViewById(R.id.prof_codemeli);
        final MadMonsterTextView phone = view.findViewById(R.id.prof_phone);
        final MadMonsterTextView cardNumber = view.findViewById(R.id.prof_shomarekart);
        settingsPrefs= PreferenceManager.getDefaultSharedPreferences(getActivity());
        final MadMonsterTextView waitText = view.findViewById(R.id.txtWait);
        final LinearLayout waitLayout = view.findViewById(R.id.linWait);
        final Switch themeSwitch=view.findViewById(R.id.switch1);
        // The switch starts checked only when the stored value is exactly "white"; any other
        // stored value leaves it unchecked.
        themeSwitch.setChecked(settingsPrefs.getString("getRootForSetBackgroundColor",null).equals("white"));
        final app.ui.BlurAnimator blurAnimator = new app.ui.BlurAnimator(getActivity(), waitText, waitLayout, rootLayout);
        // The listener is attached after setChecked, so the initial state does not write the
        // preference back or repaint.
        themeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i("tttt",isChecked+"");
                if (isChecked) {settingsPrefs.edit().putString("getRootForSetBackgroundColor","white").apply();}
                else {settingsPrefs.edit().putString("getRootForSetBackgroundColor","blue").apply();}
                // apply() updates the in-memory preferences at once, so both repaints below
                // already read the value just stored.
                mainActivity.applyBackgroundColor();
                applyBackgroundColor();
            }
        });
        // Shown before the request; each branch of the callback below hides it again.
        blurAnimator.startBlurAnimation();
        loginPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        final String login = loginPrefs.getString("login", null);
        ApiClient.getClient().create(ServiceApi.class).getUserInfo(login).enqueue(new Callback<ShopInfo>() {

            @Override
            public void onResponse(Call<ShopInfo> call, Response<ShopInfo> response) {
                if (response.isSuccessful()) {
                    ShopInfo worker = response.body();Log.i("tert",worker.warranty);
                    cardNumber.setText(worker.warranty);
                    blurAnimator.hideOverlay();
                    cityName.setText(worker.cityName);
                    history.setText(worker.description);
                    name.setText(worker.shopName);
                    codeMeli.setText(worker.code);
                    phone.setText(worker.phone);
                    // "work" puts the switch LEFT; any other value puts it RIGHT, the side on
                    // which StatusDialogTimer opens the not-working dialog.
                    if (worker.workHours.equals("work")) {
                        workStatus.setDirection(BelsaRix.Direction.LEFT, false, false);
                    } else {
                        workStatus.setDirection(BelsaRix.Direction.RIGHT, false, false);
                    }
                    // E.g. "4.5" becomes 4.5f for the rating bar; a non-numeric string throws
                    // NumberFormatException here, and that happens after the overlay has been
                    // hidden.
                    rating = Float.parseFloat(worker.points);
                    ratingBar.setRating(rating);

                    // Loading profile image
                    Picasso.get().load(worker.imageUrl).fit().placeholder(R.drawable.prof_defoult_img).into(profileImage);Log.i("ttttt",""+worker.imageUrl);

                } else {
                    blurAnimator.hideOverlay();
                    toast.showToast("خطا در برقراری ارتباط");
                }
            }

            @Override
            public void onFailure(Call<ShopInfo> call, Throwable t) {
                toast.showToast("خطا در برقراری ارتباط");
                blurAnimator.hideOverlay();
            }
        });
        // The listener gets the same overlay and login used above, so status changes dim this
        // screen and report for the same user.
        workStatus.setOnSelectedChangeListener(new ProfileSwitchListener(this,blurAnimator,toast,login,workStatus));


    }

}
