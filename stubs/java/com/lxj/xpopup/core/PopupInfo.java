// Stand-in for XPopup's popup options (com.lxj.xpopup.core.PopupInfo), filled by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean isClickThrough;
    public View atView;
    public PopupPosition popupPosition;
}
