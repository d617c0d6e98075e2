package com.talrenia.yubuild.activity.basics;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

/**
 * Binding code that ties the activity's fields and its onClick to the layout. The constructor
 * finds each required view by id, casts it into the matching field, and adds a debouncing click
 * listener that forwards the tap to target.onClick. The view is also kept here so unbind can
 * detach it later. unbind undoes all of this once.
 */
public class ConstructionRegisterActivity_ViewBinding implements Unbinder {
  private ConstructionRegisterActivity target;

  private View toolbarBackView;
  private View ivCopyUrlView;

  @UiThread
  public ConstructionRegisterActivity_ViewBinding(ConstructionRegisterActivity target) {
    // This uses the window's decor view as the root, so the activity's content view has to be set
    // first or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionRegisterActivity_ViewBinding(final ConstructionRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // shapes that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops taps that come too fast after one it has just handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_url, "field 'ivCopyUrl' and method 'onClick'");
    target.ivCopyUrl = Utils.castView(view, R.id.iv_copy_url, "field 'ivCopyUrl'", ImageView.class);
    ivCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionRegisterActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.ivCopyUrl = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    ivCopyUrlView.setOnClickListener(null);
    ivCopyUrlView = null;
  }
}
