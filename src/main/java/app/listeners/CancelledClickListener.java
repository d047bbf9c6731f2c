/*
 * Click handler that switches the main activity to the cancelled-orders screen. It sets the title,
 * hides the floating menu, tints the toolbar, navigation and status bar, and swaps in a new
 * fragment, but only while blockStatus equals "isNotBlock"; otherwise it shows a toast.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.fragment.CancelledFragment;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.R;

public class CancelledClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CancelledClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // blockStatus must be non-null here, since equals is called on it.
        if (activity.blockStatus.equals("isNotBlock")) {
            activity.titleText.setText("لغو شده");

            activity.menuLayout.setVisibility(View.GONE);

            activity.toolbarLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#c5e7f1")));
            activity.bottomNavigation.setColor("#c5e7f1");

            activity.setStatusBarColor(R.color.colorLaghvShode);

            // A new fragment is built on every click and kept on the activity, so later code sees
            // the one now showing.
            activity.laghvShodeFragment = new CancelledFragment();
            MainActivity.replaceFragment(activity, activity.laghvShodeFragment);

            activity.subScreen = "laghvShode";

        } else
            activity.toaster.showToast("حساب کاربری شما بلاک می باشد ابتدا در قسمت انجام شده ها حساب خود را تسویه کنید");
    }
}
