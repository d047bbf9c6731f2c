package com.rensazo.ostadkarh;

import android.view.ViewGroup;
import android.widget.TextView;

import com.rensazo.madmonsterneweditmeowbottomnavigation.MeowBottomNavigation;
import com.rensazo.ostadkarh.Activity.MainActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Opens the main screen for a signed-in worker and reads its bottom bar and toasts. */
public abstract class MainTestBase extends AppTestBase {

    /** A device creates the manifest's providers at start; Robolectric leaves that to the test. */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected static MainActivity openMain(String phone) {
        signIn(phone);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.bottomNavigation.getChildCount() == 4);
        return activity;
    }

    /** The bar cell of menu item 1 to 4 (profile, comments, tickets, home). */
    protected static ViewGroup barItem(MainActivity activity, int id) {
        MeowBottomNavigation bar = activity.bottomNavigation;
        return (ViewGroup) bar.getChildAt(id - 1);
    }

    protected static TextView badge(MainActivity activity, int id) {
        return (TextView) barItem(activity, id).getChildAt(1);
    }

}
