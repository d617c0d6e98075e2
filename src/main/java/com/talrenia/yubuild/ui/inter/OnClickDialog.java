package com.talrenia.yubuild.ui.inter;

import android.view.View;

/**
 * @Description: 业务统一 Dialog view 点击事件
 */
public interface OnClickDialog {
    /**
     * Hands only the clicked view to the listener; no extra data comes with it.
     */
    void onClick(View v);
}
