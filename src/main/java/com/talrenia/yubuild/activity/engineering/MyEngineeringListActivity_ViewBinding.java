/*
 * Binds MyEngineeringListActivity's annotated view fields to the views with matching IDs, routes
 * debounced back-button clicks to the activity's onClick, and clears all of it in unbind.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;

public class MyEngineeringListActivity_ViewBinding implements Unbinder {
  private MyEngineeringListActivity target;

  private View viewToolbarBack;

  public MyEngineeringListActivity_ViewBinding(MyEngineeringListActivity target) {
    // Uses the window's decor view as the root, so the IDs are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyEngineeringListActivity_ViewBinding(final MyEngineeringListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the required view is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // The back-button view is kept so unbind can remove its listener after the activity's fields
    // are cleared.
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyEngineeringListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Removing the listener drops the last reference from the view to the activity.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
