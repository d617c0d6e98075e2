/*
 * Callback interface that reports a dialog click as a single integer type code.
 */
package com.talrenia.yubuild.ui.inter;

/**
 * @Description: Dialog 统一回调
 */
public interface OnDialogSinglenClickLitener {
    void onDialogClickType(int clickType);
}
