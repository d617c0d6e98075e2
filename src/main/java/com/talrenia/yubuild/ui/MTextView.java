package com.talrenia.yubuild.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for long file names: setMText lets a line break after any character, so a name with
 * no spaces fills each line instead of jumping whole to the next one.
 */
public class MTextView extends AppCompatTextView {

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text with a zero-width space after each character as a break opportunity; null
     * shows nothing.
     */
    public void setMText(String text) {
        if (text == null) {
            setText("");
            return;
        }
        StringBuilder builder = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            // Surrogate pairs stay together.
            if (!Character.isHighSurrogate(text.charAt(i))) {
                builder.append('\u200B');
            }
        }
        setText(builder);
    }
}
