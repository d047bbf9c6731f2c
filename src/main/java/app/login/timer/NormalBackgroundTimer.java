/*
 * A one-shot CountDownTimer for BackgroundHighlighter that restores the owner's normal background
 * when its delay ends.
 */
package app.login.timer;

import android.os.CountDownTimer;
import android.widget.EditText;

public class NormalBackgroundTimer extends CountDownTimer {
    public final EditText editText;
    public final BackgroundHighlighter owner;

    public NormalBackgroundTimer(BackgroundHighlighter owner, long millisInFuture, long countDownInterval, EditText editText) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.editText = editText;
    }

    /**
     * BackgroundHighlighter passes a 1000 ms interval, longer than any of its delays, so only
     * onFinish matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Do nothing
    }

    @Override
    public void onFinish() {
        editText.setBackgroundResource(owner.normalBackground);
    }
}
