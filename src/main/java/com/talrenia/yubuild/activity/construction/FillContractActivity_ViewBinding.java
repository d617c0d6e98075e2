/*
 * Connects FillContractActivity to its layout. The constructor finds each required view under a
 * root view, stores it on the activity's fields, and sends clicks on the back button and the
 * right-hand toolbar text to the activity's onClick through a debouncing listener. unbind clears
 * those fields and listeners, and throws if it is called a second time.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class FillContractActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private FillContractActivity target;

  /**
   * Kept here so unbind can detach the listener without going through the activity's nulled field.
   */
  private View toolbarBackView;

  private View toolbarRightTextView;

  public FillContractActivity_ViewBinding(FillContractActivity target) {
    // Defaults the search root to the window's decor view, which covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public FillContractActivity_ViewBinding(final FillContractActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text is used in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    // The same onClick handles both toolbar views and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FillContractActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.llContent = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
