// Stand-in for the XPopup library (com.lxj.xpopup): a builder that configures and makes popups,
// which show themselves over the activity's content view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** No keyboard tracking, drag, blur or auto focus here: these options are accepted only. */
        public Builder moveUpToKeyboard(boolean enable) {
            return this;
        }

        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder hasBlurBg(boolean enable) {
            return this;
        }

        public Builder hasStatusBarShadow(boolean enable) {
            return this;
        }

        public Builder autoFocusEditText(boolean enable) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean enable) {
            info.isDismissOnTouchOutside = enable;
            return this;
        }

        public Builder dismissOnBackPressed(boolean enable) {
            info.isDismissOnBackPressed = enable;
            return this;
        }

        /** Touches outside the content reach the views below as well. */
        public Builder isClickThrough(boolean enable) {
            info.isClickThrough = enable;
            return this;
        }

        public Builder hasShadowBg(boolean enable) {
            info.hasShadowBg = enable;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        /** Gives the popup this builder's options; show() is then called on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public LoadingPopupView asLoading(String title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }

        public ConfirmPopupView asConfirm(String title, String content, OnConfirmListener listener) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(context, title, content, listener));
        }
    }
}
