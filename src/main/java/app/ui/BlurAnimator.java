/*
 * Shows a blocking overlay with a pulsing message. startBlurAnimation disables every descendant of
 * root, reveals layout and fades textView's text color between colorDark and colorBlur.
 * hideOverlay hides layout and re-enables the descendants. The pulse is one 500 ms fade started at
 * once plus seven CountDownTimers, all started in the same call and finishing at 0.5 s through 3.5
 * s. Each timer starts one more 500 ms fade, alternating direction, so the color ends on colorDark
 * after about 4 s.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rensazo.ostadkarh.Class.MadMonsterTextView;
import com.rensazo.ostadkarh.R;

public class BlurAnimator {
    public MadMonsterTextView textView;
    /**
     * Used only to look up the two pulse colors.
     */
    public Activity activity;
    public LinearLayout layout;
    /**
     * The group whose descendants are disabled while the overlay shows.
     */
    public ViewGroup root;

    public BlurAnimator(Activity activity, MadMonsterTextView textView, LinearLayout layout, ViewGroup root) {
        this.textView = textView;
        this.activity = activity;
        this.layout = layout;
        this.root = root;
    }

    /**
     * Re-enables every descendant of root, including any disabled before startBlurAnimation ran.
     */
    public void hideOverlay(){
        layout.setVisibility(View.GONE);
        setEnabledRecursive(true, root);
    }

    /**
     * Depth-first walk that sets enabled on each child and recurses into child groups, so every
     * descendant of vGroup changes but vGroup itself does not.
     */
    public void setEnabledRecursive(boolean enabled, ViewGroup vGroup) {
        for (int i = 0; i < vGroup.getChildCount(); i++) {
            View child = vGroup.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup)
                setEnabledRecursive(enabled, (ViewGroup) child);
        }
    }

    public void startBlurAnimation(){
        // Disabling comes before the overlay appears; if layout sits inside root, it is disabled
        // as well.
        setEnabledRecursive(false, root);
        layout.setVisibility(View.VISIBLE);
        int colorStart = activity.getResources().getColor(R.color.colorDark);
        int colorEnd = activity.getResources().getColor(R.color.colorBlur);

        // ArgbEvaluator blends each color channel, so this first fade runs from colorDark to
        // colorBlur over 0 to 500 ms.
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);

        colorAnim.setDuration(500);
        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The animated value is the int color produced by the evaluator.
                textView.setTextColor((int) animator.getAnimatedValue());
            }
        });

        colorAnim.start();

        // the text color then blinks between the two colors every 500 ms
        CountDownTimer countDownTimer = new CountDownTimer(500,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                int colorStart = activity.getResources().getColor(R.color.colorBlur);
                int colorEnd = activity.getResources().getColor(R.color.colorDark);



                // Fade 2, from 500 to 1000 ms: colorBlur back to colorDark.
                ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);

                colorAnim.setDuration(500);

                colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        textView.setTextColor((int) animator.getAnimatedValue());
                    }
                });

                colorAnim.start();


            }
        }.start();

        // Each timer counts from this call, not from the previous timer. This one finishes at
        // about 1000 ms and fades colorDark to colorBlur.
        CountDownTimer countDownTimer2 = new CountDownTimer(1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                int colorStart = activity.getResources().getColor(R.color.colorDark);
                int colorEnd = activity.getResources().getColor(R.color.colorBlur);



                ValueAnimator colorAnim2 = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);

                colorAnim2.setDuration(500);

                colorAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        textView.setTextColor((int) animator.getAnimatedValue());
                    }
                });

                colorAnim2.start();
            }
        }.start();

        // Finishes at about 1500 ms and fades colorBlur to colorDark.
        CountDownTimer countDownTimer3 = new CountDownTimer(1500,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                int colorStart = activity.getResources().getColor(R.color.colorBlur);
                int colorEnd = activity.getResources().getColor(R.color.colorDark);



                ValueAnimator colorAnim3 = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);

                colorAnim3.setDuration(500);

                colorAnim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        textView.setTextColor((int) animator.getAnimatedValue());
                    }
                });

                colorAnim3.start();
            }
        }.start();

        // Finishes at about 2000 ms and fades colorDark to colorBlur.
        CountDownTimer countDownTimer4 = new CountDownTimer(2000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                int colorStart = activity.getResources().getColor(R.color.colorDark);
                int colorEnd = activity.getResources().getColor(R.color.colorBlur);



                ValueAnimator colorAnim4 = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);

                colorAnim4.setDuration(500);

                colorAnim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        textView.setTextColor((int) animator.getAnimatedValue());
                    }
                });

                colorAnim4.start();
            }
        }.start();

        // Finishes at about 2500 ms and fades colorBlur to colorDark.
        CountDownTimer countDownTimer5 = new CountDownTimer(2500,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                int colorStart = activity.getResources().getColor(R.color.colorBlur);
                int colorEnd = activity.getResources().getColor(R.color.colorDark);



                ValueAnimator colorAnim5 = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);

                colorAnim5.setDuration(500);

                colorAnim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        textView.setTextColor((int) animator.getAnimatedValue());
                    }
                });

                colorAnim5.start();
            }
        }.start();

        CountDownTimer countDownTimer6 = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                // colorEnd is declared before colorStart here, but the fade still runs colorDark
                // to colorBlur, starting at about 3000 ms.
                int colorEnd = activity.getResources().getColor(R.color.colorBlur);
                int colorStart = activity.getResources().getColor(R.color.colorDark);



                ValueAnimator colorAnim6 = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);

                colorAnim6.setDuration(500);

                colorAnim6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        textView.setTextColor((int) animator.getAnimatedValue());
                    }
                });

                colorAnim6.start();
            }
        }.start();

        // The last fade, from about 3500 to 4000 ms, runs colorBlur to colorDark and leaves the
        // text on colorDark.
        CountDownTimer countDownTimer7 = new CountDownTimer(3500,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                int colorStart = activity.getResources().getColor(R.color.colorBlur);
                int colorEnd = activity.getResources().getColor(R.color.colorDark);



                ValueAnimator colorAnim7 = ValueAnimator.ofObject(new ArgbEvaluator(), colorStart, colorEnd);

                colorAnim7.setDuration(500);

                colorAnim7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        textView.setTextColor((int) animator.getAnimatedValue());
                    }
                });

                colorAnim7.start();
            }
        }.start();

    }
}
