/*
 * Lets the superclass measure as usual, then replaces the height with the measured width. A cell
 * as wide as its grid column therefore becomes square, whatever the image's aspect ratio.
 */
package com.talrenia.yubuild.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height always equals its measured width, for square grid cells.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width wins even when the parent asks for an exact height, e.g. 120 wide and 80 tall
        // measures 120 by 120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
