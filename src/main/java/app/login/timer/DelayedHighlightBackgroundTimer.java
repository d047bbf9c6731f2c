/*
 * A one-shot CountDownTimer used by BackgroundHighlighter. Its tick does nothing, and when the
 * delay ends onFinish sets the field to the owner's highlight background.
 */
package app.login.timer;

import android.os.CountDownTimer;
import android.widget.EditText;

public class DelayedHighlightBackgroundTimer extends CountDownTimer {
    public final EditText editText;
    public final BackgroundHighlighter owner;

    public DelayedHighlightBackgroundTimer(BackgroundHighlighter owner, long millisInFuture, long countDownInterval, EditText editText) {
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
        // Reads owner.highlightBackground when the timer finishes, so the owner's current value at
        // that moment is applied.
        editText.setBackgroundResource(owner.highlightBackground);
    }
}
