/*
 * Checks that an EditText is not empty. An empty field gets a blinking background and a message
 * built around the given hint; a filled field returns an empty string.
 */
package app.login.timer;

import android.widget.EditText;

import app.login.validation.FieldValidator;

public class BackgroundHighlighter implements FieldValidator {
    public int normalBackground;
    public int highlightBackground;
    /**
     * Text of the last validated field, overwritten on every call.
     */
    public String value;

    public BackgroundHighlighter(int normalBackground, int highlightBackground) {
        this.normalBackground = normalBackground;
        this.highlightBackground = highlightBackground;
    }

    @Override
    public String validate(EditText editText, String hint) {
        value = editText.getText().toString();

        if (value.equals(null) || value.equals("")) {
            editText.setBackgroundResource(highlightBackground);

            // Each timer fires once after its own delay, so after the highlight set above the
            // background alternates: normal at 100 ms, highlight at 200, normal at 300, highlight
            // at 400, and normal at 500, ending on the normal background.
            new NormalBackgroundTimer(this, 100, 1000, editText).start();
            new HighlightBackgroundTimer(this, 200, 1000, editText).start();
            new DelayedNormalBackgroundTimer(this, 300, 1000, editText).start();
            new DelayedHighlightBackgroundTimer(this, 400, 1000, editText).start();
            new LateNormalBackgroundTimer(this, 500, 1000, editText).start();

            return "لطفا فیلد مبلغ " + hint + " را پر کنید";
        }
        return "";
    }
}
