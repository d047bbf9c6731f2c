/*
 * Forwards each work-status switch change: it saves the chosen direction's name on the fragment
 * and starts a 50 ms StatusDialogTimer. That timer reads the fragment, overlay, toast helper,
 * login and switch kept here.
 */
package app.fragment;

import app.ui.BlurAnimator;
import app.ui.ToastHelper;

import io.ghyeok.belsarix.widget.BelsaRix;

public class ProfileSwitchListener implements BelsaRix.OnSelectedChangeListener {

    public final ProfileFragment fragment;
    public final BlurAnimator blurAnimator;
    public final ToastHelper toastHelper;
    public final String login;
    public final BelsaRix belsaRix;

    public ProfileSwitchListener(ProfileFragment profileFragment, app.ui.BlurAnimator blurAnimator, ToastHelper toast, String login, final BelsaRix workStatus) {
        this.fragment = profileFragment;
        this.blurAnimator = blurAnimator;
        this.toastHelper = toast;
        this.login = login;
        this.belsaRix = workStatus;
    }

    @Override
    public void onSelectedChange(String text, BelsaRix.Direction direction) {
        // name() gives "LEFT" or "RIGHT", and StatusDialogTimer compares against that string.
        fragment.switchDirection = direction.name();
        // onTick does nothing, so the timer only runs onFinish once, about 50 ms later.
        new StatusDialogTimer(this, 50, 1).start();
    }
}
