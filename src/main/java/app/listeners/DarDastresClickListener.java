/*
 * On a tap, switches MainActivity to a new AvailableFragment when its blockStatus is "isNotBlock".
 * It hides the menu, swaps the fragment, records "darDastres" as subScreen, sets the title and
 * gives the toolbar, bottom navigation and status bar one accent. Any other status only shows a
 * toast.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.fragment.AvailableFragment;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.R;

public class DarDastresClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public DarDastresClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // equals is called on blockStatus, so it must be non-null by the time a tap arrives.
        if (activity.blockStatus.equals("isNotBlock")){
            activity.menuLayout.setVisibility(View.GONE);
            activity.darDastresFragment = new AvailableFragment();
            MainActivity.replaceFragment(activity, activity.darDastresFragment);
            activity.subScreen = "darDastres";
            activity.toolbarLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#79ceed")));
            activity.bottomNavigation.setColor("#79ceed");
            activity.titleText.setText("در دسترس");
            activity.setStatusBarColor(R.color.colorDarDastres);
        }else {
            activity.toaster.showToast("حساب کاربری شما بلاک می باشد ابتدا در قسمت انجام شده ها حساب خود را تسویه کنید");
        }
    }
}
