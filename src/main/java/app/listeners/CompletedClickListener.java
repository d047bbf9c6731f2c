/*
 * Click handler that shows the completed-orders screen. It hides the floating menu, swaps in a new
 * OrderListFragment, records subScreen as "tamamShode", and tints the toolbar, bottom navigation
 * and status bar. It never checks blockStatus.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.fragment.OrderListFragment;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.R;

public class CompletedClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CompletedClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.menuLayout.setVisibility(View.GONE);

        activity.tamamFragment = new OrderListFragment();
        MainActivity.replaceFragment(activity, activity.tamamFragment);

        activity.subScreen = "tamamShode";


        activity.titleText.setText("تمام شده");

        // The toolbar and the navigation get the same colour string.
        activity.toolbarLayout.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#bef2e5")));
        activity.bottomNavigation.setColor("#bef2e5");
        activity.setStatusBarColor(R.color.colorTamam);
    }
}
