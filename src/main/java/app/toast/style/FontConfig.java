package app.toast.style;

/**
 * Font settings of a toast; the shown toast takes its font from ToastConfig.fontPath.
 */
public class FontConfig {
}
