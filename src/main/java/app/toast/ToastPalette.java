package app.toast;

/**
 * Preset palette of the toast styles, three colours per style (background, text, stroke),
 * each named after its style. The app shows only the CUSTOM style, so none of these is read at run time.
 */
public final class ToastPalette {
    public static int defaultBackground, defaultText, defaultStroke, style2Background, style2Text, style2Stroke, style1Background, style1Text, style1Stroke, style3Background, style3Text, style3Stroke, style4Background, style4Text, style4Stroke, style5Background, style5Text, style5Stroke, style6Background, style6Text, style6Stroke, style7Background, style7Text, style7Stroke;
}
