/*
 * Builds and shows a custom toast for a message. showToast replaces the shared
 * ToastConfig.instance with fresh settings and inflates a toast layout. It pads and sizes the text
 * and gives it a rectangle background whose colors come from the ShapeConfig switch. Then it shows
 * the toast with the mapped duration and gravity. The singleton holds no state of its own; the
 * config object is the only shared state.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.toast.ToastPalette;
import app.toast.ToastConfig;
import app.toast.ToastDuration;
import app.toast.ToastTextIds;
import app.toast.ToastLayoutIds;
import app.toast.style.ShapeConfig;

import com.rensazo.ostadkarh.Aplication;

public class ToastHelper {
    public static ToastHelper instance;

    /**
     * Creates the instance on first call. It has no fields, so every caller gets the same
     * behavior.
     */
    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void showToast(String message) {
        // A fresh config replaces the shared instance on every call, so no settings carry over from an
        // earlier toast.
        ToastConfig.instance = new ToastConfig();
        ToastConfig toastConfig = ToastConfig.instance;

        // Aplication.appContext must already be set, since it is dereferenced when the toast and
        // inflater are built below.
        toastConfig.context = Aplication.appContext;
        toastConfig.message = message;
        toastConfig.gravity = Gravity.CENTER;
        toastConfig.shapeConfig = ShapeConfig.CUSTOM;
        toastConfig.duration = ToastDuration.LONG;
        // setStroke and setPadding take pixels, so the border is 30 px and the padding 22 px. The
        // textSize of 14 goes to setTextSize(float), which reads it as sp.
        toastConfig.borderWidth = 30;
        toastConfig.cornerRadius = 1;
        toastConfig.backgroundColor = Color.parseColor("#dde4e7");
        toastConfig.textColor = Color.parseColor("#000000");
        toastConfig.borderColor = Color.parseColor("#dde4e7");
        toastConfig.padding = 22;
        toastConfig.textSize = 14;

        Toast toast = new Toast(toastConfig.context.getApplicationContext());
        LayoutInflater inflater = LayoutInflater.from(toastConfig.context);
        View layout = inflater.inflate(ToastLayoutIds.content_custom_toast, null, false);
        TextView text = layout.findViewById(ToastTextIds.custom_text);
        // A space on each side keeps the message off the border, e.g. "Hi" is shown as " Hi ".
        text.setText(" " + toastConfig.message + " ");

        text.setTextSize(toastConfig.textSize);

        text.setPadding(toastConfig.padding, toastConfig.padding, toastConfig.padding, toastConfig.padding);
        // When fontPath is empty, the text keeps its default typeface.
        if (!toastConfig.fontPath.isEmpty()) {
            Typeface typeFace = Typeface.createFromAsset(toastConfig.context.getAssets(), toastConfig.fontPath);
            text.setTypeface(typeFace);
        }

        // Assigned in every switch branch, the default included, so it is always set before use.
        int textColor;
        ShapeConfig shapeConfig = toastConfig.shapeConfig;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(toastConfig.cornerRadius);

        // the style picks the colors; CUSTOM is the style set above
        switch (shapeConfig) {
            case CUSTOM:
                shape.setColor(toastConfig.backgroundColor);
                shape.setStroke(toastConfig.borderWidth, toastConfig.borderColor);
                textColor = toastConfig.textColor;
                break;
            case STYLE_1:
                shape.setColor(ToastPalette.style1Background);
                shape.setStroke(toastConfig.borderWidth, ToastPalette.style1Stroke);
                textColor = ToastPalette.style1Text;
                break;
            case STYLE_2:
                shape.setColor(ToastPalette.style2Background);
                shape.setStroke(toastConfig.borderWidth, ToastPalette.style2Stroke);
                textColor = ToastPalette.style2Text;
                break;
            case STYLE_3:
                shape.setColor(ToastPalette.style3Background);
                shape.setStroke(toastConfig.borderWidth, ToastPalette.style3Stroke);
                textColor = ToastPalette.style3Text;
                break;
            case STYLE_4:
                shape.setColor(ToastPalette.style4Background);
                shape.setStroke(toastConfig.borderWidth, ToastPalette.style4Stroke);
                textColor = ToastPalette.style4Text;
                break;
            case STYLE_5:
                shape.setColor(ToastPalette.style5Background);
                shape.setStroke(toastConfig.borderWidth, ToastPalette.style5Stroke);
                textColor = ToastPalette.style5Text;
                break;
            case STYLE_6:
                shape.setColor(ToastPalette.style6Background);
                shape.setStroke(toastConfig.borderWidth, ToastPalette.style6Stroke);
                textColor = ToastPalette.style6Text;
                break;
            case STYLE_7:
                shape.setColor(ToastPalette.style7Background);
                shape.setStroke(toastConfig.borderWidth, ToastPalette.style7Stroke);
                textColor = ToastPalette.style7Text;
                break;
            // Reached by any ShapeConfig value not listed above.
            default:
                shape.setColor(ToastPalette.defaultBackground);
                shape.setStroke(toastConfig.borderWidth, ToastPalette.defaultStroke);
                textColor = ToastPalette.defaultText;
                break;
        }

        text.setTextColor(textColor);
        text.setBackgroundDrawable(shape);

        // Only LONG maps to LENGTH_LONG; any other duration shows short.
        int duration = Toast.LENGTH_SHORT;
        if (toastConfig.duration == ToastDuration.LONG) {
            duration = Toast.LENGTH_LONG;
        }

        toast.setDuration(duration);
        // Zero x and y offsets place the toast exactly at the configured gravity, here the screen
        // center.
        toast.setGravity(toastConfig.gravity, 0, 0);
        toast.setView(layout);
        toast.show();
    }
}
