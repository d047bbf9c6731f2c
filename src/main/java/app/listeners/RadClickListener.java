/*
 * On a tap, switches MainActivity to a new RadListFragment when blockStatus is "isNotBlock". It
 * hides the menu, swaps the fragment, records "rad" as subScreen, recolors toolbar, bottom
 * navigation and status bar, and sets the title. Otherwise it only shows the block toast.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.fragment.RadListFragment;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.R;

public class RadClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public RadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.blockStatus.equals("isNotBlock")){
            activity.menuLayout.setVisibility(View.GONE);
            activity.radFragment = new RadListFragment();
            MainActivity.replaceFragment(activity, activity.radFragment);
            activity.subScreen = "rad";
            // #e58346 colors the toolbar and bottom navigation; the status bar uses
            // R.color.colorRad.
            activity.toolbarLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e58346")));
            activity.bottomNavigation.setColor("#e58346");
            activity.setStatusBarColor(R.color.colorRad);
            activity.titleText.setText("رد شده");
        }else {
            activity.toaster.showToast("حساب کاربری شما بلاک می باشد ابتدا در قسمت انجام شده ها حساب خود را تسویه کنید");
        }
    }
}
