// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup.interfaces): the confirm popup's OK button.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
