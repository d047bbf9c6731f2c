package app.toast;

import android.content.Context;

import app.toast.style.FontConfig;
import app.toast.style.ShapeConfig;

public class ToastConfig {
    // Visual configuration
    public int backgroundColor = ToastColors.backgroundColor;
    public int textColor = ToastColors.textColor;
    public int iconColor = ToastColors.iconColor;
    public int textSize = 14; // Default text size
    public int padding = 16;  // Default padding

    // Content
    public String title = "";
    /**
     * message, context, fontConfig and shapeConfig stay null until they are assigned.
     */
    public String message;
    public Context context;

    public FontConfig fontConfig;
    public ShapeConfig shapeConfig;
    // Font asset path; empty keeps the default typeface
    public String fontPath = "";
    public int gravity;
    public ToastDuration duration;

    // Shape configuration
    public int cornerRadius = 8;
    public int borderWidth = 1;
    public int borderColor;
    public int margin = 16;

    public static ToastConfig instance;


}
