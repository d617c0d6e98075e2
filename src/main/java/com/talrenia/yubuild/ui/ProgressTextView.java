/*
 * Draws a grey rounded track over the whole view, then, for a positive value, a blue rounded bar
 * over the left part in proportion to currentCount out of 100. setCurrentCount clamps the value
 * and calls invalidate, so the next onDraw shows it. One Paint and one RectF are reused across
 * draws.
 */
package com.talrenia.yubuild.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin rounded progress bar. setCurrentCount takes a percentage (0 to 100); the caller shows the
 * number itself in a separate TextView.
 */
public class ProgressTextView extends View {

    private static final float MAX_COUNT = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float currentCount;

    public ProgressTextView(Context context) {
        super(context);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the filled part; values outside 0 to 100 are clamped.
     */
    public void setCurrentCount(float currentCount) {
        // E.g. 130 becomes 100 and -5 becomes 0. NaN passes both Math calls unchanged but fails
        // currentCount > 0 in onDraw, so it draws no bar.
        this.currentCount = Math.max(0f, Math.min(MAX_COUNT, currentCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both short ends semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#F0F2F6"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // At 0 only the grey track is drawn.
        if (currentCount > 0) {
            // E.g. width 300 at 40 gives right = 300 * 40 / 100 = 120; left, top and bottom stay
            // as set for the track.
            rect.right = getWidth() * currentCount / MAX_COUNT;
            paint.setColor(Color.parseColor("#2C6AF6"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
