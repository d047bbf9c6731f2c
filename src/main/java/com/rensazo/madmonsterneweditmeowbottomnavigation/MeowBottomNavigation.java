package com.rensazo.madmonsterneweditmeowbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom menu: one icon per added item, each with a count badge. Tapping an item selects it and
 * calls the click listener with the item's model.
 */
public class MeowBottomNavigation extends LinearLayout {

    /**
     * One menu item. id is the id handed back to the click listener.
     */
    public static class Model {
        public int id;
        public int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }
    }

    private final ArrayList<Model> models = new ArrayList<>();
    private final ArrayList<ImageView> icons = new ArrayList<>();
    private final ArrayList<TextView> badges = new ArrayList<>();
    // Counts by item id, kept so that a count given before its item is added shows once it is.
    private final HashMap<Integer, String> counts = new HashMap<>();
    private Function1<? super Model, Unit> clickListener;
    private boolean callListenerWhenIsSelected;
    // -1 while no item has been selected yet.
    private int selectedId = -1;

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds an item: its icon fills an equal share of the width, the badge sits at its top end.
     */
    public void add(final Model model) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(model.icon);
        icon.setAlpha(0.5f);
        int pad = dp(12);
        icon.setPadding(pad, pad, pad, pad);
        cell.addView(icon, new FrameLayout.LayoutParams(dp(56), dp(56), Gravity.CENTER));

        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setBackgroundColor(Color.RED);
        badge.setPadding(dp(4), 0, dp(4), 0);
        badge.setVisibility(View.GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        badgeParams.setMargins(0, dp(4), dp(4), 0);
        cell.addView(badge, badgeParams);

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean call = selectedId != model.id || callListenerWhenIsSelected;
                show(model.id, true);
                if (call && clickListener != null) {
                    clickListener.invoke(model);
                }
            }
        });
        addView(cell, new LayoutParams(0, dp(56), 1f));
        models.add(model);
        icons.add(icon);
        badges.add(badge);
        if (counts.containsKey(model.id)) {
            setCount(model.id, counts.get(model.id));
        }
    }

    /**
     * Shows the item with this id as selected. Only a tap calls the click listener: with the
     * item's model when it was not selected yet, or always when callListenerWhenIsSelected is set.
     */
    public void show(int id, boolean anim) {
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            ImageView icon = icons.get(i);
            float scale = model.id == id ? 1.2f : 1f;
            float alpha = model.id == id ? 1f : 0.5f;
            if (anim) {
                icon.animate().scaleX(scale).scaleY(scale).alpha(alpha).setDuration(200).start();
            } else {
                icon.setScaleX(scale);
                icon.setScaleY(scale);
                icon.setAlpha(alpha);
            }
        }
        selectedId = id;
    }

    /**
     * Shows count on the item's badge; an empty count or "0" (nothing new) hides the badge. A count
     * given before the item is added shows when it is added.
     */
    public void setCount(int id, String count) {
        counts.put(id, count);
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).id == id) {
                TextView badge = badges.get(i);
                badge.setText(count);
                badge.setVisibility(count.isEmpty() || count.equals("0") ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Tints the bar background with a colour such as "#6f89a2".
     */
    public void setColor(String hexColor) {
        setBackgroundColor(Color.parseColor(hexColor));
    }

    public void setCallListenerWhenIsSelected(boolean callListenerWhenIsSelected) {
        this.callListenerWhenIsSelected = callListenerWhenIsSelected;
    }

    public void setOnClickMenuListener(Function1<? super Model, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
