/*
 * A one-shot CountDownTimer for BackgroundHighlighter, started with the longest delay; its finish
 * leaves the field on the owner's normal background.
 */
package app.login.timer;

import android.os.CountDownTimer;
import android.widget.EditText;

public class LateNormalBackgroundTimer extends CountDownTimer {
    public final EditText editText;
    public final BackgroundHighlighter owner;

    public LateNormalBackgroundTimer(BackgroundHighlighter owner, long millisInFuture, long countDownInterval, EditText editText) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Do nothing
    }

    @Override
    public void onFinish() {
        // Reads owner.normalBackground when the timer finishes rather than storing its own copy.
        editText.setBackgroundResource(owner.normalBackground);
    }
}
