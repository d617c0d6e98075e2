package com.talrenia.yubuild.ui.inter;

import android.view.View;

/**
 * @Description: 业务统一 Dialog view 点击事件
 */
public interface OnClickConfirmCancelDialog {
    /**
     * Hands the clicked view to the listener together with one extra object of any type.
     */
    void onClick(View v, Object obj);
}
