/*
 * Binds the views of ConstructionWorkActivity by resource id into its fields and sends clicks on
 * the back and search icons to its onClick; unbind clears the fields and those two listeners. A
 * missing view, or a view of the wrong type, makes the lookup throw with the field named in the
 * message.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;

public class ConstructionWorkActivity_ViewBinding implements Unbinder {
  private ConstructionWorkActivity target;

  private View toolbarBackView;

  private View toolbarRightSearchView;

  @UiThread
  public ConstructionWorkActivity_ViewBinding(ConstructionWorkActivity target) {
    // The decor view root lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionWorkActivity_ViewBinding(final ConstructionWorkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    toolbarRightSearchView = view;
    // Uses the same shared onClick as the back icon; the handler tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionWorkActivity target = this.target;
    // Throws on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightSearch = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Only these two views had listeners set in the constructor, so only they are detached here.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightSearchView.setOnClickListener(null);
    toolbarRightSearchView = null;
  }
}
