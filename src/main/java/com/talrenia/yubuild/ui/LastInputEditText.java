package com.talrenia.yubuild.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that keeps the cursor after the last character, so typing always appends (used for
 * quantity fields).
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // getText() is still null while the super constructor sets the first selection.
        if (getText() == null) {
            return;
        }
        int end = getText().length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
        }
    }
}
