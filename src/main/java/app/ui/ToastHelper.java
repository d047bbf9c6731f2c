package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.toast.a_2;
import app.toast.b_2;
import app.toast.c_2;
import app.toast.d_2;

import com.rensazo.ostadkarh.Aplication;

/**
 * Lazily created shared instance. Each showToast call builds its own configuration and toast.
 */
public class ToastHelper {
    public static ToastHelper instance;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void showToast(String message) {
        // A fresh b_2 replaces the shared b_2.n on every call, so no settings carry over from an
        // earlier toast.
        b_2.n = new b_2();
        b_2 toastConfig = b_2.n;

        toastConfig.a = Aplication.context;
        toastConfig.b = message;
        toastConfig.d = Gravity.CENTER;
        toastConfig.g = c.e.a.e.b_2.CUSTOM;
        toastConfig.e = c.e.a.e.a_2.LONG;
        toastConfig.i = 30;
        toastConfig.h = 1;
        toastConfig.k = Color.parseColor("#dde4e7");
        toastConfig.m = Color.parseColor("#000000");
        toastConfig.l = Color.parseColor("#dde4e7");
        toastConfig.j = 22;
        toastConfig.c_4 = 14;

        // Built with the application context, so the toast does not hold a reference to any
        // activity.
        Toast toast = new Toast(toastConfig.a.getApplicationContext());
        LayoutInflater inflater = LayoutInflater.from(toastConfig.a);
        View layout = inflater.inflate(d_2.content_custom_toast, null, false);
        TextView text = layout.findViewById(c_2.custom_text);
        // The message is padded with a space on each side inside the rounded box.
        text.setText(new StringBuilder().append(" ").append(toastConfig.b).append(" ").toString());

        text.setTextSize(toastConfig.c_4);

        text.setPadding(toastConfig.j, toastConfig.j, toastConfig.j, toastConfig.j);
        // When f is empty, the text keeps its default typeface.
        if (!toastConfig.f.isEmpty()) {
            Typeface typeFace = Typeface.createFromAsset(toastConfig.a.getAssets(), toastConfig.f);
            text.setTypeface(typeFace);
        }

        int textColor;
        c.e.a.e.b_2 shapeConfig = toastConfig.g;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(toastConfig.h);

        // the style's ordinal picks the colors; 8 is the custom style set above
        switch (shapeConfig.ordinal()) {
            case 8:
                shape.setColor(toastConfig.k);
                shape.setStroke(toastConfig.i, toastConfig.l);
                textColor = toastConfig.m;
                break;
            case 1:
                shape.setColor(a_2.g);
                shape.setStroke(toastConfig.i, a_2.i);
                textColor = a_2.h;
                break;
            case 2:
                shape.setColor(a_2.d);
                shape.setStroke(toastConfig.i, a_2.f);
                textColor = a_2.e;
                break;
            case 3:
                shape.setColor(a_2.j);
                shape.setStroke(toastConfig.i, a_2.l);
                textColor = a_2.k;
                break;
            case 4:
                shape.setColor(a_2.m);
                shape.setStroke(toastConfig.i, a_2.o);
                textColor = a_2.n;
                break;
            case 5:
                shape.setColor(a_2.p);
                shape.setStroke(toastConfig.i, a_2.r);
                textColor = a_2.q;
                break;
            case 6:
                shape.setColor(a_2.s);
                shape.setStroke(toastConfig.i, a_2.u);
                textColor = a_2.t;
                break;
            case 7:
                shape.setColor(a_2.v);
                shape.setStroke(toastConfig.i, a_2.x);
                textColor = a_2.w;
                break;
            default:
                shape.setColor(a_2.a);
                shape.setStroke(toastConfig.i, a_2.c);
                textColor = a_2.b;
                break;
        }

        text.setTextColor(textColor);
        text.setBackgroundDrawable(shape);

        int duration = 0;
        if (toastConfig.e == c.e.a.e.a_2.LONG) {
            // 1 matches Toast.LENGTH_LONG and 0 matches LENGTH_SHORT, so only LONG gives the long
            // duration.
            duration = 1;
        }

        toast.setDuration(duration);
        toast.setGravity(toastConfig.d, 0, 0);
        toast.setView(layout);
        toast.show();
    }
}
