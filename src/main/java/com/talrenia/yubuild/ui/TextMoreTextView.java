package com.talrenia.yubuild.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Long description text shown folded to a few lines with an ellipsis; a tap unfolds it and the
 * next tap folds it again.
 */
public class TextMoreTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 3;
    private boolean expanded;

    public TextMoreTextView(Context context) {
        super(context);
        init();
    }

    public TextMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            }
        });
    }
}
