/*
 * Keeps the right compound drawable in step with focus and text. The constructors, every text
 * change and every focus change all call updateClearIcon, which puts the clear icon into that slot
 * or removes it. onTouchEvent then treats a finger lifted inside that slot as a tap on the icon
 * and empties the field.
 */
package com.talrenia.yubuild.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end. The icon shows while the field has focus and text, and
 * a tap on it empties the field.
 */
public class DelEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public DelEditText(Context context) {
        super(context);
        init();
    }

    public DelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square of 1.2 times the text size, e.g. 20 px text gives 24 px.
        // setCompoundDrawables uses the bounds as set, so they must be given here.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A setText("") from the clear tap also lands here, so the icon hides itself once
                // the field is empty.
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state; without focus the icon stays hidden even if the layout supplied
        // text.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right side,
        // also in right-to-left layouts.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps any start, top and bottom drawables the layout set.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone runs from getWidth() minus getTotalPaddingRight() to getWidth() minus
        // getPaddingRight(), and y is not checked. E.g. width 400, right padding 10, a 24 px icon
        // and drawable padding 6 give total padding 40, so x from 360 to 390 clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            // Returning true keeps this release from EditText, which would otherwise move the
            // cursor on it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
