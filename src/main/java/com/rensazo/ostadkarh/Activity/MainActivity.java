/*
 * Hosts the main screen: it asks for location permission, loads the saved user's info, and builds
 * the bottom navigation only after the server reports the user's block state. onCreate starts the
 * user-info request and wires the logout dialog. setupViews hooks each status circle to its own
 * listener, and checkBlockStatus calls setupBottomMenu once a successful reply arrives. The
 * listener classes and fragments share state through the public fields here: the currentScreen and
 * subScreen strings, the fragment references, the closed flags and blockStatus. onBackPressed
 * reads that state to decide which fragment to remove, or whether to offer an exit dialog.
 */
package com.rensazo.ostadkarh.Activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.fragment.AvailableFragment;
import app.fragment.CancelledFragment;
import app.fragment.InProgressFragment;
import app.fragment.OrderListFragment;
import app.fragment.RadListFragment;
import app.fragment.ReturnedFragment;
import app.listeners.CancelledClickListener;
import app.listeners.CompletedClickListener;
import app.listeners.DarDastresClickListener;
import app.listeners.DarHalAnjamClickListener;
import app.listeners.LocationPermissionListener;
import app.listeners.RadClickListener;
import app.listeners.ReturnedClickListener;
import app.listeners.TabSelectedListener;
import app.listeners.UserInfoCallback;
import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.ToastHelper;

import com.rensazo.madmonsterneweditmeowbottomnavigation.MeowBottomNavigation;
import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;
import com.google.firebase.messaging.FirebaseMessaging;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The public fields are read and written by the listener and callback classes built with this
 * activity, so renaming or retyping any of them affects those classes too.
 */
public class MainActivity extends BaseActivity {

    public ImageView logOutButton;
    public ImageView radCircle;
    public ImageView barghashtiCircle;
    public ImageView darDastresCircle;
    public ImageView darHalAnjamCircle;
    public ImageView tamamCircle;
    public ImageView laghvShodeCircle;
    public MadMonsterTextView titleText;
    public LinearLayout menuLayout;
    public Fragment homeFragment, profileFragment, ticketFragment, commentFragment;
    public InProgressFragment darHalAnjamFragment;
    public AvailableFragment darDastresFragment;
    public ReturnedFragment barghashtiFragment;
    public RadListFragment radFragment;
    public OrderListFragment tamamFragment;
    public CancelledFragment laghvShodeFragment;
    public ArrayList<Fragment> fragmentList;
    public ToastHelper toaster;
    public MeowBottomNavigation bottomNavigation;
    /**
     * Reset to true together whenever the user returns home from the profile, ticket or comment
     * screen.
     */
    public boolean isProfileClosed, isTicketClosed, isCommentsClosed;
    /**
     * Starts as "1", which matches no branch in onBackPressed, so back presses do nothing until
     * setupBottomMenu sets it to "home".
     */
    public String currentScreen = "1";
    public SharedPreferences prefs;
    public String rootBackgroundColor;
    public SharedPreferences.Editor prefsEditor;
    public ConstraintLayout rootLayout;
    public LinearLayout toolbarLayout;
    public String level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below rely on the content view being in place once the base
        // onCreate returns.
        super.onCreate(savedInstanceState);

        // Ask for the location permissions
        requestAppPermissions();
        // Subscribes this install to the "main" messaging topic so topic-wide pushes reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("main");

        fragmentList = new ArrayList<>();
        bottomNavigation = findViewById(R.id.bottomNavigation);
        titleText = findViewById(R.id.txt_toolbar);
        MadMonsterTextView hesabZakhire = findViewById(R.id.hesabZakhire);

        FrameLayout fragmentContainer = findViewById(R.id.frame_container);
        toaster = ToastHelper.getInstance();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Only an absent key gets the default; the field itself stays null for the rest of this
        // run even after "white" is written.
        rootBackgroundColor = prefs.getString("getRootForSetBackgroundColor", null);

        // Set default background color if not already set
        if (rootBackgroundColor == null) {
            prefsEditor = prefs.edit();
            prefsEditor.putString("getRootForSetBackgroundColor", "white");
            prefsEditor.apply();
        }

        // All three closed flags start true, meaning no profile, ticket or comment screen is open.
        isCommentsClosed = true;
        isProfileClosed = true;
        isTicketClosed = true;
        String savedLogin = prefs.getString("login", null);
        String savedTicket = prefs.getString("readTicket", null);
        String savedComment = prefs.getString("readComment", null);

        // The user-info request is keyed by the stored login, which may be null if none was saved;
        // UserInfoCallback also receives the saved ticket and comment markers.
        Call<ResponseBody> userInfoCall = ApiClient.getClient().create(ServiceApi.class).getSpecialUserInfo(savedLogin);
        userInfoCall.enqueue(new UserInfoCallback(this,savedLogin,savedTicket,savedComment,userInfoCall));

        logOutButton = findViewById(R.id.logOut);
        logOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Screen size in pixels is used only to size the dialog below.
                Display defaultDisplay = ((WindowManager) MainActivity.this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);

                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                View dialogView = MainActivity.this.getLayoutInflater().inflate(R.layout.logout_layout, null);
                // set the dialog's view
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.getWindow().setBackgroundDrawableResource(R.color.myColor);
                // Applied after show() so the dialog's own sizing on show does not override it; on
                // a 1080x1920 screen this gives 720x960.
                alertDialog.getWindow().setLayout((int) (width / 1.5d), height / 2);
                LinearLayout dialogCancelButton = dialogView.findViewById(R.id.btn_No);
                dialogView.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Clearing the login and then calling finishAffinity closes this activity
                        // and those below it in the task.
                        SharedPreferences.Editor  editor = MainActivity.this.prefs.edit();
                        editor.putString("login", null);
                        editor.apply();
                        MainActivity.this.finishAffinity();
                    }
                });
                dialogCancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                });
            }
        });
        // Hidden at start; onBackPressed hides it again when leaving the profile screen.
        logOutButton.setVisibility(View.GONE);

        toolbarLayout = findViewById(R.id.toolbar);
    }

    private void requestAppPermissions() {
        // PERMISSION_GRANTED is 0 and a denial is -1, so the sum equals PERMISSION_GRANTED only
        // when both coarse and fine location are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) + ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // If the system says a rationale should be shown for either permission, a dialog
            // explains first and LocationPermissionListener handles the follow-up.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // dialog title
                builder.setTitle("دادن مجوز");
                builder.setMessage("باید مجوز لازم را برای اجرای درست برنامه  بدهید");
                builder.setPositiveButton("باشه", new LocationPermissionListener(this));
                builder.create()
                        .show();
            } else {
                // Request code 123 identifies this request in any permission result callback.
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        123);
            }
        }
    }

    @Override
    public void setupViews() {

        laghvShodeCircle = findViewById(R.id.circleLaghvShode);
        barghashtiCircle = findViewById(R.id.circleBarghashti);
        darDastresCircle = findViewById(R.id.circleDarDastres);
        darHalAnjamCircle = findViewById(R.id.circleDarHalAnjam);
        tamamCircle = findViewById(R.id.circleTamam);
        radCircle = findViewById(R.id.circleRad);
        rootLayout = findViewById(R.id.linRoot);
        menuLayout = findViewById(R.id.rootMenu);

        // Each status circle gets its own listener holding this activity, which then uses the
        // fragment fields and subScreen.
        barghashtiCircle.setOnClickListener(new ReturnedClickListener(this));
        radCircle.setOnClickListener(new RadClickListener(this));
        darDastresCircle.setOnClickListener(new DarDastresClickListener(this));
        darHalAnjamCircle.setOnClickListener(new DarHalAnjamClickListener(this));
        laghvShodeCircle.setOnClickListener(new CancelledClickListener(this));
        tamamCircle.setOnClickListener(new CompletedClickListener(this));
    }

    /**
     * Holds "isBlock" or "isNotBlock"; checkBlockStatus sets it before setupBottomMenu runs.
     */
    public String blockStatus = "";

    /**
     * Replaces the fragment in the container and adds the transaction to the back stack
     */
    public static void replaceFragment(MainActivity activity, Fragment fragment) {
        // Back-stack entries are unnamed, so they cannot be popped by name.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // replace operation
        fragmentTransaction.replace(R.id.frame_container, fragment);
        // add to the back stack without a name
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Names the status list open on top of the home screen; onBackPressed picks which fragment to
     * remove from it.
     */
    public String subScreen = "home";

    /**
     * Static entry point for callers holding only the activity; it just forwards to
     * checkBlockStatus.
     */
    public static void requestBlockStatus(MainActivity activity, String userId) {
        activity.checkBlockStatus(userId);
    }

    /**
     * Checks user block status on the server, then builds the bottom menu
     */
    public final void checkBlockStatus(String userId) {
        ServiceApi apiService = ApiClient.getClient().create(ServiceApi.class);
        // Defaults to not blocked before the request, so a reply other than exactly "block" keeps
        // this value.
        blockStatus = "isNotBlock";

        Call<ResponseBody> checkCall = apiService.checkBlock(userId);
        checkCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    String blockState;
                    try {
                        // All whitespace is stripped before comparing, so a body such as "
                        // block\n" becomes "block" and sets "isBlock".
                        blockState = response.body().string().replaceAll("\\s+","");
                        Log.i("ttttt",blockState+"sdf");
                        if (blockState.equals("block") ) {
                            blockStatus = "isBlock";
                        } else if (blockState.equals("notBlock")) {
                            blockStatus = "isNotBlock";
                        }
                        // The bottom menu is built only here, so an unsuccessful HTTP reply or an
                        // IOException leaves the screen without navigation.
                        setupBottomMenu(MainActivity.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        toaster.showToast("خطا در برقراری ارتباط");
                    }

                }
            }

            // Network-level failures show the same connection-error toast as a body read error.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                toaster.showToast("خطا در برقراری ارتباط");
            }
        });



    }

    @Override
    public void onBackPressed() {
        // remove(fragment) removes the fragment, commit() commits the transaction
        FragmentTransaction fragmentTransaction;

        // The base class handler is never called, so the activity closes from here only through
        // the exit dialog's confirm button.
        if (currentScreen.equals("prof")) {
            titleText.setText("خانه");
            isCommentsClosed = true;
            isTicketClosed = true;
            isProfileClosed = true;
            logOutButton.setVisibility(View.GONE);
            currentScreen = "home";
            menuLayout.setVisibility(View.VISIBLE);
            fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(profileFragment);
            fragmentTransaction.commit();
        } else if (currentScreen.equals("home")) {
            // With no status list open, back opens a confirm dialog instead of leaving at once;
            // confirming calls finish().
            if (subScreen.equals("home")) {
                Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.exit_layout, null);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.getWindow().setBackgroundDrawableResource(R.color.myColor);
                alertDialog.getWindow().setLayout((int) (width / 1.5d), height / 2);

                LinearLayout cancelButton = dialogView.findViewById(R.id.btn_No);
                dialogView.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        MainActivity.this.finish();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                });
                return;
            } else if (subScreen.equals("tamamShode")) {
                titleText.setText("خانه");
                subScreen = "home";
                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction
                        .remove(tamamFragment);
                fragmentTransaction.commit();
            } else if (subScreen.equals("laghvShode")) {
                titleText.setText("خانه");
                subScreen = "home";
                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction
                        .remove(laghvShodeFragment);
                fragmentTransaction.commit();
            } else if (subScreen.equals("darHalAnjam")) {
                // These four sub-screen branches drop through to the shared menu-visibility step
                // below and skip the home-tab selection at the end.
                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction
                        .remove(darHalAnjamFragment);
                fragmentTransaction.commit();
                titleText.setText("خانه");
                subScreen = "home";
            } else if (subScreen.equals("darDastres")) {
                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction
                        .remove(darDastresFragment);
                fragmentTransaction.commit();
                titleText.setText("خانه");
                subScreen = "home";

            } else if (subScreen.equals("barghashti")) {
                // The returned and rejected lists restore the menu inline and return, which has
                // the same effect as the shared step.
                titleText.setText("خانه");
                subScreen = "home";
                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(barghashtiFragment);
                fragmentTransaction.commit();
                menuLayout.setVisibility(View.VISIBLE);
                return;

            } else if (subScreen.equals("rad")) {
                titleText.setText("خانه");
                subScreen = "home";
                fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(radFragment);
                fragmentTransaction.commit();
                menuLayout.setVisibility(View.VISIBLE);
                return;

            } else {
                // An unknown subScreen value consumes the back press without changing anything.
                return;
            }
            menuLayout.setVisibility(View.VISIBLE);
            return;
        } else if (currentScreen.equals("ticket")) {
            // The ticket and comment branches mirror the profile one, except that the logout
            // button's visibility is left as is.
            titleText.setText("خانه");
            isCommentsClosed = true;
            isTicketClosed = true;
            isProfileClosed = true;
            currentScreen = "home";
            menuLayout.setVisibility(View.VISIBLE);
            fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(ticketFragment);
            fragmentTransaction.commit();
        } else if (currentScreen.equals("comment")) {
            titleText.setText("خانه");
            isCommentsClosed = true;
            isTicketClosed = true;
            isProfileClosed = true;
            currentScreen = "home";
            menuLayout.setVisibility(View.VISIBLE);
            fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(commentFragment);
            fragmentTransaction.commit();
        } else {
            return;
        }
        // Reached only from the profile, ticket and comment branches, and re-selects tab 4, which
        // is the home tab.
        bottomNavigation.show(4, false);
    }

    /**
     * Builds the bottom navigation menu and selects the home tab
     */
    public static void setupBottomMenu(MainActivity activity) {
        // Tab ids 1 to 4 are profile, comment, ticket and home; onBackPressed and show() below
        // refer to home by id 4.
        activity.bottomNavigation.add(new MeowBottomNavigation.Model(1, R.drawable.menu_profile));
        activity.currentScreen = "home";

        activity.bottomNavigation.add(new MeowBottomNavigation.Model(2,  R.drawable.menu_comment));
        activity.bottomNavigation.add(new MeowBottomNavigation.Model(3, R.drawable.menu_ticket));
        activity.bottomNavigation.add(new MeowBottomNavigation.Model(4,  R.drawable.menu_home));
        activity.bottomNavigation.setColor("#6f89a2");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.colorDarHalAnjam));

        }

        // Lets the click listener fire even when the already selected tab is tapped again.
        activity.bottomNavigation.setCallListenerWhenIsSelected(true);
        activity.bottomNavigation.show(4,false);
        Log.i("tttt",activity.blockStatus);


        // The listener is attached after show(4, false), and TabSelectedListener receives the
        // activity so it can switch screens.
        activity.bottomNavigation.setOnClickMenuListener(new TabSelectedListener(activity));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Null entries are skipped; each remaining fragment is removed in its own committed
     * transaction.
     */
    public final void removeFragments(ArrayList<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                FragmentTransaction fragmentTransaction =
                        getSupportFragmentManager().beginTransaction();
                // remove, then commit
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * Does nothing below API 21, where the status bar color cannot be set this way.
     */
    public final void setStatusBarColor(int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorResId));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public ViewGroup getRootView() {
        // rootLayout is null until setupViews has run.
        return rootLayout;
    }

    /**
     * These static getters return the fields as they are, so each yields null until that fragment
     * has been assigned.
     */
    public static AvailableFragment getDarDastresFragment(MainActivity activity) {
        return activity.darDastresFragment;
    }

    public static OrderListFragment getTamamFragment(MainActivity activity) {
        return activity.tamamFragment;
    }

    public static CancelledFragment getLaghvShodeFragment(MainActivity activity) {
        return activity.laghvShodeFragment;
    }

    public static ReturnedFragment getBarghashtiFragment(MainActivity activity) {
        return activity.barghashtiFragment;
    }

    public static RadListFragment getRadFragment(MainActivity activity) {
        return activity.radFragment;
    }
}
