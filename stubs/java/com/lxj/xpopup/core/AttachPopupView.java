// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): content placed just below the
// builder's atView, aligned to its right edge when the view is on the right half of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp) {
        View anchor = popupInfo.atView;
        View root = (View) getParent();
        if (anchor == null || root == null) {
            super.placeContent(lp);
            return;
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        anchor.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        int left = at[0] - origin[0];
        boolean right = left + anchor.getWidth() / 2 > root.getWidth() / 2;
        lp.gravity = Gravity.TOP | (right ? Gravity.END : Gravity.START);
        lp.topMargin = at[1] - origin[1] + anchor.getHeight();
        lp.leftMargin = right ? 0 : left;
        lp.rightMargin = right ? root.getWidth() - left - anchor.getWidth() : 0;
    }
}
