// Stand-in for XPopup's DrawerPopupView (com.lxj.xpopup.core): full-height content on the left
// edge, or the right one for PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp) {
        lp.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
