package app.toast;

/**
 * Default colours of a new ToastConfig; the app sets its own before showing a toast.
 */
public final class ToastColors {
    public static int backgroundColor;
    public static int textColor;
    public static int iconColor;
}
