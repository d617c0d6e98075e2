/*
 * Connects a ConfirmCancelBottomDialog to its layout. It looks up the text and both buttons,
 * stores them in the dialog's fields and makes both buttons call the dialog's onClick. unbind
 * undoes all of this and may run once per instance.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class ConfirmCancelBottomDialog_ViewBinding implements Unbinder {
  private ConfirmCancelBottomDialog target;

  private View tvNoClickView;

  private View tvYesClickView;

  @UiThread
  public ConfirmCancelBottomDialog_ViewBinding(ConfirmCancelBottomDialog target) {
    // The dialog itself is the view searched, since a popup view holds its own layout.
    this(target, target);
  }

  @UiThread
  public ConfirmCancelBottomDialog_ViewBinding(final ConfirmCancelBottomDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted string names the field in that error.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    tvNoClickView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCancelBottomDialog target = this.target;
    // Clearing target marks the binding as used, so a second unbind fails here instead of reaching
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvNo = null;
    target.tvYes = null;

    // Removing the listeners stops late taps from calling a dialog that has been released.
    tvNoClickView.setOnClickListener(null);
    tvNoClickView = null;
    tvYesClickView.setOnClickListener(null);
    tvYesClickView = null;
  }
}
