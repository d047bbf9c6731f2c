/*
 * Invoked by the bottom navigation with the selected model, it first updates the activity's screen
 * state and then rebuilds the visible content to match. It returns Unit so Kotlin can call it as a
 * one-argument function. All state lives on shared MainActivity fields: currentScreen, subScreen,
 * the closed flags and the fragment references. The switch must write currentScreen before the
 * chain below reads it. An id outside 1 to 4 leaves the state unchanged, so the chain re-applies
 * the branch for whichever screen was already current.
 */
package app.listeners;

import android.view.View;

import app.fragment.CommentsFragment;
import app.fragment.ProfileFragment;
import app.fragment.TicketFragment;

import com.rensazo.madmonsterneweditmeowbottomnavigation.MeowBottomNavigation;
import com.rensazo.ostadkarh.Activity.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Bottom navigation selection. The switch sets the title, the three screen flags and currentScreen
 * for ids 1 to 4. The chain below then swaps fragments by currentScreen.
 */
public class TabSelectedListener implements Function1 {

    public final MainActivity activity;

    public TabSelectedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object item) {
        // The item is cast to MeowBottomNavigation.Model; any other object throws
        // ClassCastException.
        switch (((MeowBottomNavigation.Model) item).id){

            case 1: {

                activity.titleText.setText("");

                if(!activity.currentScreen.equals("ticket") &&
                        !activity.currentScreen.equals("comment")) {
                    boolean profileClosed = activity.isProfileClosed;
                }
                activity.isCommentsClosed = true;
                activity.isProfileClosed = false;
                activity.currentScreen = "prof";
                activity.isTicketClosed = true;
                break;
            }
            case 2: {

                activity.titleText.setText("نظرات کاربران");

                if(!activity.currentScreen.equals("ticket") &&
                        !activity.currentScreen.equals("prof")) {
                    boolean commentsClosed = activity.isCommentsClosed;
                }
                activity.currentScreen = "comment";
                activity.isCommentsClosed = false;
                activity.isProfileClosed = true;
                activity.isTicketClosed = true;
                break;
            }
            case 3: {

                activity.titleText.setText("تیکت");

                if(!activity.currentScreen.equals("comment") &&
                        !activity.currentScreen.equals("prof")) {
                    boolean ticketClosed = activity.isTicketClosed;
                }
                activity.currentScreen = "ticket";
                activity.isCommentsClosed = true;
                activity.isTicketClosed = false;
                activity.isProfileClosed = true;
                break;
            }
            case 4: {
                activity.titleText.setText("خانه");

                activity.isCommentsClosed = true;
                activity.isTicketClosed = true;
                activity.isProfileClosed = true;
                activity.currentScreen = "home";
                // Only the home tab resets subScreen; the other tabs leave it at the last
                // order-list key.
                activity.subScreen = "home";

                break;
            }
        }

        // Each branch compares currentScreen with the same key strings the switch writes, so
        // renaming a key means changing both places.
        if(activity.currentScreen.equals("prof")){
            // Show logout button
            activity.logOutButton.setVisibility(View.VISIBLE);
            // Hide Floating button
            activity.menuLayout.setVisibility(View.GONE);

            // A fresh ProfileFragment is built on each visit, and its reference is kept so the
            // home branch can later remove it.
            activity.profileFragment = new ProfileFragment(activity);
            MainActivity.replaceFragment(activity, activity.profileFragment);

        } else if(activity.currentScreen.equals("home")){

            activity.logOutButton.setVisibility(View.GONE);
            activity.menuLayout.setVisibility(View.VISIBLE);


            // Home gathers every fragment the activity may have shown: the three tab fragments and
            // the order-list fragments from MainActivity's getters. It hands the list to
            // removeFragments, so only the home content remains.
            activity.fragmentList.add(activity.profileFragment);
            activity.fragmentList.add(activity.ticketFragment);
            activity.fragmentList.add(activity.commentFragment);

            activity.fragmentList.add(MainActivity.getDarDastresFragment(activity));
            activity.fragmentList.add(activity.darHalAnjamFragment);
            activity.fragmentList.add(MainActivity.getTamamFragment(activity));
            activity.fragmentList.add(MainActivity.getLaghvShodeFragment(activity));
            activity.fragmentList.add(MainActivity.getBarghashtiFragment(activity));
            activity.fragmentList.add(MainActivity.getRadFragment(activity));

            // The other branches swap a fragment in, but home only removes the gathered ones.
            activity.removeFragments(activity.fragmentList);

        } else if(activity.currentScreen.equals("ticket")){

            // Hide logout button
            activity.logOutButton.setVisibility(View.GONE);
            // Hide Floating button
            activity.menuLayout.setVisibility(View.GONE);

            // The ticket and comment fragments receive the navigation bar, unlike ProfileFragment,
            // which receives the activity.
            activity.ticketFragment = new TicketFragment(activity.bottomNavigation);
            MainActivity.replaceFragment(activity, activity.ticketFragment);


        } else if(activity.currentScreen.equals("comment")){

            // Hide logout button
            activity.logOutButton.setVisibility(View.GONE);
            // Hide Floating button
            activity.menuLayout.setVisibility(View.GONE);

            activity.commentFragment = new CommentsFragment(activity.bottomNavigation);
            MainActivity.replaceFragment(activity, activity.commentFragment);

        }


        // Same return value as UnitFunction.invoke().
        return kotlin.Unit.INSTANCE;
    }
}
