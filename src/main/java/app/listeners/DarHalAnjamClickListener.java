/*
 * On a tap, switches MainActivity to a new InProgressFragment when blockStatus is "isNotBlock". It
 * hides the menu, swaps the fragment, records "darHalAnjam" as subScreen, recolors toolbar, bottom
 * navigation and status bar, and sets the title. Any other status only shows the same block toast
 * as the other tab listeners.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.fragment.InProgressFragment;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.R;

public class DarHalAnjamClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public DarHalAnjamClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.blockStatus.equals("isNotBlock")){
            activity.menuLayout.setVisibility(View.GONE);

            // InProgressFragment is given the activity directly, and a fresh instance is made on every
            // click.
            activity.darHalAnjamFragment = new InProgressFragment(activity);
            MainActivity.replaceFragment(activity, activity.darHalAnjamFragment);
            activity.subScreen = "darHalAnjam";
            // #6f89a2 colors the toolbar and bottom navigation; the status bar takes
            // R.color.colorDarHalAnjam instead.
            activity.toolbarLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#6f89a2")));
            activity.bottomNavigation.setColor("#6f89a2");
            activity.setStatusBarColor(R.color.colorDarHalAnjam);
            activity.titleText.setText("در حال انجام");
        }else {
            activity.toaster.showToast("حساب کاربری شما بلاک می باشد ابتدا در قسمت انجام شده ها حساب خود را تسویه کنید");
        }
    }
}
