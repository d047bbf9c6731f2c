package app.login.validation;

import android.widget.EditText;

/**
 * Checks one input field. An empty string means the field passed; otherwise the message to show.
 */
public interface FieldValidator {
    String validate(EditText editText, String hint);
}
