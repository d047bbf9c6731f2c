/*
 * Click handler for the returned-orders screen. Only while blockStatus equals "isNotBlock" does it
 * hide the menu, swap in a new ReturnedFragment, set subScreen to "barghashti", and recolour the
 * bars and title; a blocked account gets a toast.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.fragment.ReturnedFragment;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.R;

public class ReturnedClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ReturnedClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check reads blockStatus directly, so it must be set before this listener can fire.
        if (activity.blockStatus.equals("isNotBlock")) {

            activity.menuLayout.setVisibility(View.GONE);

            activity.barghashtiFragment = new ReturnedFragment();
            MainActivity.replaceFragment(activity, activity.barghashtiFragment);

            // subScreen records which order list is showing.
            activity.subScreen = "barghashti";

            activity.toolbarLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60efdb")));
            activity.bottomNavigation.setColor("#60efdb");
            activity.setStatusBarColor(R.color.colorBarghashti);

            activity.titleText.setText("برگشتی");

        } else
            activity.toaster.showToast("حساب کاربری شما بلاک می باشد ابتدا در قسمت انجام شده ها حساب خود را تسویه کنید");

    }
}
