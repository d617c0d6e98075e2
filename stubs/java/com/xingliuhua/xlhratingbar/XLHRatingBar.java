// Stand-in for XLHRatingBar (com.xingliuhua.xlhratingbar): a row of stars drawn from its layout and drawables.
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of numStars stars (attribute numStars, default 5) showing rating (attribute rating) in half
 * steps. Tapping a star sets the rating to that star's number and tells the listener; a disabled
 * bar ignores taps.
 */
public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(float rating, int numStars);
    }

    private final int numStars;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XlHRatingBar);
        numStars = a.getInt(R.styleable.XlHRatingBar_numStars, 5);
        rating = a.getFloat(R.styleable.XlHRatingBar_rating, 0);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < numStars; i++) {
            final int stars = i + 1;
            View star = inflater.inflate(R.layout.rating, this, false);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(stars);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(rating, numStars);
                    }
                }
            });
            addView(star);
        }
        setEnabled(isEnabled()); // a bar disabled in its layout disables its stars too
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(rating, numStars));
        showRating();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
            getChildAt(i).setClickable(enabled);
        }
    }

    private void showRating() {
        // Rounded to the nearest half star: 3.3 shows three full stars, 3.5 adds a half one.
        float halves = Math.round(rating * 2) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = getChildAt(i).findViewById(R.id.iv_star);
            if (halves >= i + 1) {
                star.setImageResource(R.drawable.icon_star_full);
            } else if (halves >= i + 0.5f) {
                star.setImageResource(R.drawable.icon_star_half);
            } else {
                star.setImageResource(R.drawable.icon_star_none);
            }
        }
    }
}
