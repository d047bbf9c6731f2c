/*
 * Holds one fixed int constant, content_custom_toast, used as a layout id.
 */
package app.toast;

public final class ToastLayoutIds {
        public static final int content_custom_toast=2131427376;

}
