/*
 * Wires a ServiceNotificationActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's fields, and routes clicks on six of them to the activity's single
 * onClick method, which must tell them apart by view id. The six clickable views are also kept
 * here so that unbind can detach their listeners. Construction must happen after the activity's
 * content view is in place, and unbind may run only once; it clears every field this binder set.
 */
package com.talrenia.yubuild.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;

public class ServiceNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also makes it the marker that the bindings
   * are already cleared.
   */
  private ServiceNotificationActivity target;

  /**
   * This and the following five fields hold the views that get click listeners, kept only so
   * unbind can remove those listeners and drop the references.
   */
  private View toolbarBackClickView;

  private View toolbarRightTextClickView;

  private View tvCheckAllClickView;

  private View tvClearAllClickView;

  private View tvMarkReadClickView;

  private View tvDelClickView;

  public ServiceNotificationActivity_ViewBinding(ServiceNotificationActivity target) {
    // Searches from the window's decor view, so every id below must already exist in the view
    // hierarchy; calling this before the layout is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceNotificationActivity_ViewBinding(final ServiceNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same object can be cast into the typed field and also
    // receive the listener; the description string names the field and method in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClickView = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this title get a typed lookup and no listener, so unbind only
    // nulls their field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onClick'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    tvCheckAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mark_read, "field 'tvMarkRead' and method 'onClick'");
    target.tvMarkRead = Utils.castView(view, R.id.tv_mark_read, "field 'tvMarkRead'", TextView.class);
    tvMarkReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rllFoot = Utils.findRequiredViewAsType(source, R.id.rll_foot, "field 'rllFoot'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceNotificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.tvCheckAll = null;
    target.tvClearAll = null;
    target.tvMarkRead = null;
    target.tvDel = null;
    target.rllFoot = null;

    // Listeners are removed, not just the references dropped, so the detached views no longer call
    // into the activity.
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    toolbarRightTextClickView.setOnClickListener(null);
    toolbarRightTextClickView = null;
    tvCheckAllClickView.setOnClickListener(null);
    tvCheckAllClickView = null;
    tvClearAllClickView.setOnClickListener(null);
    tvClearAllClickView = null;
    tvMarkReadClickView.setOnClickListener(null);
    tvMarkReadClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
  }
}
