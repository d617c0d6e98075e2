/*
 * Does the same binding for `ServiceTypeChooseActivity`: it looks up four required views under the
 * root and attaches a debounced click on `toolbar_back`. `unbind` clears all four fields and that
 * listener, and throws if it is called a second time.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.talrenia.yubuild.R;

public class ServiceTypeChooseActivity_ViewBinding implements Unbinder {
  private ServiceTypeChooseActivity target;

  /**
   * Kept only so that `unbind` can remove its click listener.
   */
  private View toolbarBackView;

  public ServiceTypeChooseActivity_ViewBinding(ServiceTypeChooseActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTypeChooseActivity_ViewBinding(final ServiceTypeChooseActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity's no-argument `onClick`; the clicked view is not passed on.
        target.onClick();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
  }

  @Override
  public void unbind() {
    ServiceTypeChooseActivity target = this.target;
    // Prevents a second unbind, since the first one nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rvList = null;
    target.stickyLayout = null;

    // Removes the listener, which otherwise keeps the activity reachable from the back button
    // view.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
