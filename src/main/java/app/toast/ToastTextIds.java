/*
 * Holds one fixed int constant, custom_text, used as a text id.
 */
package app.toast;

public final class ToastTextIds {
    // Text IDs
    public static final int custom_text=2131230872;
}
