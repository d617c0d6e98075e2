/*
 * Draws a column of index strings, giving each one an equal horizontal band of the view's height,
 * and maps touch positions back to those bands. setIndexItems replaces the list and clears the
 * highlight. setCurrentIndex moves the highlight without calling the listener, while a touch moves
 * it and calls the listener when the band changes. Drawing and touch share currentIndex, so a
 * letter already set by setCurrentIndex is not reported again when the finger lands on it.
 */
package com.talrenia.yubuild.ui.focussidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index. Touching or sliding over it reports the letter under the finger once per
 * change; the current letter is drawn highlighted.
 */
public class FocusSideBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setIndexItems swaps null for an empty array; the length checks rely on
     * this.
     */
    private String[] indexItems = new String[0];
    /**
     * -1 means no letter is highlighted.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public FocusSideBar(Context context) {
        super(context);
        init();
    }

    public FocusSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels, so the text follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setIndexItems(String[] indexItems) {
        this.indexItems = indexItems == null ? new String[0] : indexItems;
        // Reset because the old index could be out of range or point at a different letter in the
        // new list.
        currentIndex = -1;
        invalidate();
    }

    /**
     * Highlights the letter at index; -1 or an index out of range highlights none.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index >= 0 && index < indexItems.length ? index : -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.length == 0) {
            return;
        }
        // Example: a height of 520 px with 26 items gives bands of 20 px.
        float itemHeight = (float) getHeight() / indexItems.length;
        // Centres the text in its band: ascent is negative and descent positive, so with ascent
        // -11 and descent 3 the baseline is 10 - (-8)/2 = 14 px from the top of the band.
        float baseline = itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < indexItems.length; i++) {
            // The highlighted entry gets the blue colour and fake bold; every other entry is drawn
            // grey.
            paint.setColor(i == currentIndex ? Color.parseColor("#2C6AF6") : Color.parseColor("#9A9B9C"));
            paint.setFakeBoldText(i == currentIndex);
            canvas.drawText(indexItems[i], getWidth() / 2f, itemHeight * i + baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            // With nothing to select, returning false lets the touch reach the views underneath.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y = 130 on a 520 px view with 26 items gives 130 / 520 × 26 = 6.5,
                // which is truncated to index 6.
                int index = (int) (event.getY() / getHeight() * indexItems.length);
                // A drag past the bottom gives y ≥ height and an index equal to length, so the
                // value is clamped to a valid band.
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                // Only a change of band is reported, so moving inside one band does not call the
                // listener again.
                if (index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
                    }
                }
                return true;
            default:
                // Up and cancel are consumed as well, and the highlight stays on the last letter
                // touched.
                return true;
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }
}
