/*
 * ButterKnife binding for ProtocolBottomPopupDialog that binds no fields. It only puts a
 * debouncing click listener on the have-read view, which calls the dialog's onClick(); unbind
 * detaches it.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class ProtocolBottomPopupDialog_ViewBinding implements Unbinder {
  private ProtocolBottomPopupDialog target;

  private View tvHaveReadView;

  public ProtocolBottomPopupDialog_ViewBinding(ProtocolBottomPopupDialog target) {
    this(target, target);
  }

  public ProtocolBottomPopupDialog_ViewBinding(final ProtocolBottomPopupDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_have_read, "method 'onClick'");
    // The view is kept so unbind can remove the listener, which holds a reference to the dialog.
    tvHaveReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    tvHaveReadView.setOnClickListener(null);
    tvHaveReadView = null;
  }
}
