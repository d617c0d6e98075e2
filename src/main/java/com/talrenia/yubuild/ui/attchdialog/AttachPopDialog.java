/*
 * An attached popup that shows one line of text in a TextView from its layout. The string passed
 * to the constructor is applied when the view is created, and setText can later replace it with a
 * string resource.
 */
package com.talrenia.yubuild.ui.attchdialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.talrenia.yubuild.R;

public class AttachPopDialog extends AttachPopupView {

    TextView text;
    String str;


    public AttachPopDialog(Context context, String str) {
        super(context);
        this.str = str;
    }

    public AttachPopDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        text = findViewById(R.id.text);
        text.setText(str);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Call this only after onCreate has run, because text is assigned there.
     */
    public void setText(int resid) {
        text.setText(resid);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_attach_pop;
    }
}
