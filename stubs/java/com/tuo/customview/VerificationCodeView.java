// Stand-in for VerificationCodeView (com.tuo.customview): a LinearLayout holding one digit-only
// EditText, limited to android:maxLength digits (6 when the layout gives none).
package com.tuo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {
    private final EditText editText;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        int length = a.getInt(0, 6);
        a.recycle();
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The digits typed so far. */
    public String getInputContent() {
        return editText.getText().toString();
    }
}
