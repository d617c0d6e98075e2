/*
 * Wires AddContactActivity's fields to views in its layout, routes the back and save taps to its
 * onClick, and undoes all of it in unbind. The single-argument constructor looks views up under
 * the window's decor view. unbind must be called at most once.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View toolbarBackView;
  private View toolbarRightTextView;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and puts the quoted
    // description in the error message; the view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops a repeat tap that lands before it re-enables, so fast double
    // taps reach onClick once.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detName = Utils.findRequiredViewAsType(source, R.id.det_name, "field 'detName'", DelEditText.class);
    target.detPhone = Utils.findRequiredViewAsType(source, R.id.det_phone, "field 'detPhone'", DelEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind fails this check, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.detName = null;
    target.detPhone = null;

    // Listeners are cleared only on the two views that got one; the title and text fields never
    // had a listener.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
