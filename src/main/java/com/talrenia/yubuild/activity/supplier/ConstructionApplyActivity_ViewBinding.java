/*
 * Connects ConstructionApplyActivity's annotated fields to views in its layout and sends clicks on
 * five of them to its onClick. The one-argument constructor uses the window's decor view as the
 * root. The two-argument one looks each view up by id, casts it to the field's type, and for the
 * clickable views installs a listener that forwards to target.onClick, keeping the view in a
 * field. unbind undoes all of this: it nulls the target's fields and removes the listeners, and it
 * can run only once.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;

public class ConstructionApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConstructionApplyActivity target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can take its listener off
   * later; the field names stand as they are.
   */
  private View view7f080454;

  private View view7f080457;

  private View view7f080397;

  private View view7f0804cc;

  private View view7f080374;

  public ConstructionApplyActivity_ViewBinding(ConstructionApplyActivity target) {
    // Searches the whole window, so the activity's content view must already be set; a required id
    // missing from it makes Utils.findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionApplyActivity_ViewBinding(ConstructionApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // A debouncing listener ignores further clicks until the main thread has run once after the
    // first, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that have no click handler are looked up and cast in one call, and no reference to
    // them is kept here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    view7f080457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_engineering_info, "field 'tvEngineeringInfo' and method 'onClick'");
    target.tvEngineeringInfo = Utils.castView(view, R.id.tv_engineering_info, "field 'tvEngineeringInfo'", TextView.class);
    view7f0804cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAppliedCount = Utils.findRequiredViewAsType(source, R.id.tv_applied_count, "field 'tvAppliedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_explain, "field 'rtvExplain' and method 'onClick'");
    target.rtvExplain = Utils.castView(view, R.id.rtv_explain, "field 'rtvExplain'", RoundTextView.class);
    view7f080374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onClick'");
    target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RoundTextView.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConstructionApplyActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightSearch = null;
    target.tvTotalPrice = null;
    target.tvTime = null;
    target.tvEngineeringInfo = null;
    target.tvAppliedCount = null;
    target.rtvExplain = null;
    target.rvList = null;
    target.srlRefresh = null;
    target.rtvSubmit = null;

    // The anonymous listeners capture target, so taking them off the views stops those views from
    // holding the activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080457.setOnClickListener(null);
    view7f080457 = null;
    view7f0804cc.setOnClickListener(null);
    view7f0804cc = null;
    view7f080374.setOnClickListener(null);
    view7f080374 = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
  }
}
