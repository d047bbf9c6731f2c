package app.toast;

/**
 * LONG shows the toast with Toast.LENGTH_LONG, SHORT with Toast.LENGTH_SHORT.
 */
public enum ToastDuration {
    LONG, SHORT
}
