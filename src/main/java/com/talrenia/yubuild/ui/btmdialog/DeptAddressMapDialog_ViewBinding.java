/*
 * Generated ButterKnife binding that attaches a debounced click listener to tv_navigation, calling
 * the dialog's onClick, and removes it again in unbind.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class DeptAddressMapDialog_ViewBinding implements Unbinder {
  private DeptAddressMapDialog target;

  private View tvNavigation;

  public DeptAddressMapDialog_ViewBinding(DeptAddressMapDialog target) {
    this(target, target);
  }

  public DeptAddressMapDialog_ViewBinding(final DeptAddressMapDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onClick'");
    tvNavigation = view;
    // This replaces any click listener the view already has. If the binding is made after
    // onCreate, taps call the target's onClick instead of the listener set there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvNavigation.setOnClickListener(null);
    tvNavigation = null;
  }
}
