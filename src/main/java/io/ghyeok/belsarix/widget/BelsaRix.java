/*
 * A custom view that draws a pill-shaped track with a knob covering half its width and two centred
 * labels, and moves the knob between two sides. setDirection is where the side changes. It
 * computes the target knob position and the label sizes and alphas, then either runs a 300 ms
 * AnimatorSet whose update listeners write through the static setters, or calls those setters
 * directly. Each setter stores its value and invalidates, so the next onDraw reads the new state.
 * A touch that ends in ACTION_UP goes through performClick, which asks setDirection to flip with
 * animation and notification.
 */
package io.ghyeok.belsarix.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.belsarix.animation.KnobPositionListener;
import app.belsarix.animation.LeftTextSizeListener;
import app.belsarix.animation.RightTextSizeListener;
import app.belsarix.animation.LeftTextAlphaListener;
import app.belsarix.animation.RightTextAlphaListener;

/**
 * Two-state switch: LEFT is "working", RIGHT is "not working". A tap flips the side and tells the
 * listener; setDirection sets the side from code and tells the listener only when asked to.
 */
public class BelsaRix extends View {

    public enum Direction {LEFT, RIGHT}

    /**
     * The listener receives the label of the newly chosen side together with the side. It is
     * called only from setDirection, and only when notifyListener is true and a listener has been
     * set.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange(String text, Direction direction);
    }

    private final String leftText = "مشغول به کار";
    private final String rightText = "عدم فعالیت";
    /**
     * Both sizes are in pixels, converted once in the constructor from 14 sp and 12 sp.
     */
    private final float selectedTextSize;
    private final float unselectedTextSize;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The starting state (LEFT, knob 0, left label large and at alpha 255) is assigned directly
     * rather than through setDirection, so no listener is called at construction.
     */
    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener listener;
    /**
     * Holds the animation that is running, so the next setDirection can cancel it before starting
     * another one; null until the first animated change.
     */
    private AnimatorSet animatorSet;

    // The animated properties: knob position (0 = left, 1 = right), label sizes and alphas.
    private double knobPosition = 0;
    private float leftTextSize;
    private float rightTextSize;
    /**
     * The selected label is drawn at alpha 255 and the other at 120; these starting values match
     * LEFT.
     */
    private int leftTextAlpha = 255;
    private int rightTextAlpha = 120;

    public BelsaRix(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applyDimension scales sp by the display's font scale, so 14 sp on a display scaled by
        // 2.0 gives 28 px.
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        unselectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        leftTextSize = selectedTextSize;
        rightTextSize = unselectedTextSize;
        trackPaint.setColor(Color.parseColor("#e0e0e0"));
        knobPaint.setColor(Color.parseColor("#6f89a2"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the knob to the given side, animated or at once, and tells the listener when
     * notifyListener is set.
     */
    public void setDirection(Direction direction, boolean animate, boolean notifyListener) {
        // The side is stored at once, before any animation ends, so a second tap during the
        // animation flips from the new side and not from what is drawn.
        this.direction = direction;
        boolean left = direction == Direction.LEFT;
        // The knob target is 0 for left and 1 for right; onDraw multiplies it by half the width.
        double position = left ? 0 : 1;
        float leftSize = left ? selectedTextSize : unselectedTextSize;
        float rightSize = left ? unselectedTextSize : selectedTextSize;
        int leftAlpha = left ? 255 : 120;
        int rightAlpha = left ? 120 : 255;
        // Cancelling leaves the fields at the values of the last frame. The new animators below
        // start from those fields, so reversing halfway continues from where the knob actually is.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animate) {
            ValueAnimator positionAnimator = ValueAnimator.ofFloat((float) knobPosition, (float) position);
            positionAnimator.addUpdateListener(new KnobPositionListener(this));
            ValueAnimator leftSizeAnimator = ValueAnimator.ofFloat(leftTextSize, leftSize);
            leftSizeAnimator.addUpdateListener(new LeftTextSizeListener(this));
            ValueAnimator rightSizeAnimator = ValueAnimator.ofFloat(rightTextSize, rightSize);
            rightSizeAnimator.addUpdateListener(new RightTextSizeListener(this));
            ValueAnimator leftAlphaAnimator = ValueAnimator.ofInt(leftTextAlpha, leftAlpha);
            leftAlphaAnimator.addUpdateListener(new LeftTextAlphaListener(this));
            ValueAnimator rightAlphaAnimator = ValueAnimator.ofInt(rightTextAlpha, rightAlpha);
            rightAlphaAnimator.addUpdateListener(new RightTextAlphaListener(this));
            animatorSet = new AnimatorSet();
            // All five animators run in parallel, sharing one 300 ms duration.
            animatorSet.playTogether(positionAnimator, leftSizeAnimator, rightSizeAnimator, leftAlphaAnimator, rightAlphaAnimator);
            animatorSet.setDuration(300);
            animatorSet.start();
        } else {
            // Without animation each setter invalidates on its own, and the next draw shows all
            // five new values together.
            setKnobPosition(this, position);
            setLeftTextSize(this, leftSize);
            setRightTextSize(this, rightSize);
            setLeftTextAlpha(this, leftAlpha);
            setRightTextAlpha(this, rightAlpha);
        }
        // The listener is told right after the animation starts, not when it ends, so it sees the
        // new side while the knob is still moving.
        if (notifyListener && listener != null) {
            listener.onSelectedChange(left ? leftText : rightText, direction);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, including ACTION_DOWN; without that the view would not receive
        // the ACTION_UP of the gesture. Only ACTION_UP flips the side.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    /**
     * A tap flips the side and tells the listener.
     */
    @Override
    public boolean performClick() {
        // The super call runs any attached click listener and the accessibility click event before
        // the flip.
        super.performClick();
        setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT, true, true);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The view asks for 220 by 40 dp. resolveSize gives way to an EXACTLY spec and caps the
        // size at an AT_MOST limit; at density 2.0 and with no constraint the result is 440 by 80
        // px.
        setMeasuredDimension(resolveSize((int) (220 * density), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float half = width / 2;
        rect.set(0, 0, width, height);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, height / 2, height / 2, trackPaint);
        // The knob is half the width and slides by up to half the width. At position 0.5 and width
        // 440, it spans 110 to 330.
        float knobLeft = (float) (knobPosition * half);
        rect.set(knobLeft, 0, knobLeft + half, height);
        canvas.drawRoundRect(rect, height / 2, height / 2, knobPaint);

        // The label on the knob is white, the other one dark.
        drawLabel(canvas, leftText, half / 2, leftTextSize, leftTextAlpha, knobPosition < 0.5);
        // The label centres sit at a quarter and at three quarters of the width. Their colours
        // swap when the knob passes 0.5, halfway through an animation.
        drawLabel(canvas, rightText, half + half / 2, rightTextSize, rightTextAlpha, knobPosition >= 0.5);
    }

    private void drawLabel(Canvas canvas, String text, float x, float size, int alpha, boolean onKnob) {
        textPaint.setColor(onKnob ? Color.WHITE : Color.DKGRAY);
        textPaint.setTextSize(size);
        textPaint.setAlpha(alpha);
        // ascent is negative, so this centres the text box vertically. For example, ascent -20 and
        // descent 6 give a baseline of height/2 + 7.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, x, y, textPaint);
    }

    // Setters used by the animator listeners in app.belsarix.animation.

    public static void setLeftTextSize(BelsaRix belsaRix, float leftTextSize) {
        belsaRix.leftTextSize = leftTextSize;
        belsaRix.invalidate();
    }

    public static void setRightTextSize(BelsaRix belsaRix, float rightTextSize) {
        belsaRix.rightTextSize = rightTextSize;
        belsaRix.invalidate();
    }

    public static void setLeftTextAlpha(BelsaRix belsaRix, int leftTextAlpha) {
        belsaRix.leftTextAlpha = leftTextAlpha;
        belsaRix.invalidate();
    }

    public static void setRightTextAlpha(BelsaRix belsaRix, int rightTextAlpha) {
        belsaRix.rightTextAlpha = rightTextAlpha;
        belsaRix.invalidate();
    }

    /**
     * Like the other setters, this one is static and takes the instance, then invalidates so the
     * new value shows on the next frame.
     */
    public static void setKnobPosition(BelsaRix belsaRix, double knobPosition) {
        belsaRix.knobPosition = knobPosition;
        belsaRix.invalidate();
    }
}
