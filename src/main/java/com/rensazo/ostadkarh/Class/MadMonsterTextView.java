/*
 * Custom TextView that, except in preview mode, chooses a font file from its madTextStyle
 * attribute and applies it.
 */
package com.rensazo.ostadkarh.Class;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rensazo.ostadkarh.R;

public class MadMonsterTextView extends AppCompatTextView {
    public MadMonsterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This uses the same styleable and attribute as MadMonsterEditText.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MadMonsterTextView, 0, 0);

        try {
            if (!isInEditMode()){
                // Without the attribute, style 1 and the regular font are used.
                int textStyle = ta.getInt(R.styleable.MadMonsterTextView_madTextStyle, 1);
                Typeface tf = null;
                // Only values 1 and 2 load a font; any other value keeps tf null.
                switch (textStyle) {
                    case 1:
                        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/f.ttf");
                        break;
                    case 2: //light font
                        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSansMobile_Light.ttf");
                        break;
                }
                setTypeface(tf);
            }
        } finally {
            // Recycling sits in finally, so it runs even when createFromAsset throws.
            ta.recycle();
        }
    }

}
