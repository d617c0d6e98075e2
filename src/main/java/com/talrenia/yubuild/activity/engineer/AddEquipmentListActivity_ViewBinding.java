/*
 * Binds AddEquipmentListActivity's annotated fields to views in its layout with Butter Knife.
 * Clicks on the back arrow, the brand selector and the search button all go to the activity's
 * single onClick handler. Every lookup is required and throws when an id is missing from the
 * layout. unbind clears every bound field and detaches the three listeners, and a second call
 * throws.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class AddEquipmentListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding was already released.
   */
  private AddEquipmentListActivity target;

  /**
   * The three clickable views are held apart from the activity's fields so unbind can remove their
   * listeners after those fields are cleared.
   */
  private View ivBackView;

  private View tvAllBrandsView;

  private View tvSearchView;

  @UiThread
  public AddEquipmentListActivity_ViewBinding(AddEquipmentListActivity target) {
    // Searches from the decor view so any view in the window's content can be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEquipmentListActivity_ViewBinding(final AddEquipmentListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming both the field and the onClick method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener debounces and passes the raw view on, so onClick must dispatch on
    // view.getId(); ivBack, tvAllBrands and tvSearch all share this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_brands, "field 'tvAllBrands' and method 'onClick'");
    target.tvAllBrands = Utils.castView(view, R.id.tv_all_brands, "field 'tvAllBrands'", TextView.class);
    tvAllBrandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, so a widget of the wrong type
    // in the layout fails here.
    target.etInputKey = Utils.findRequiredViewAsType(source, R.id.et_input_key, "field 'etInputKey'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", RoundTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEquipmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tvText is not cleared here because it was never bound here; the activity takes it from the
    // inflated empty view.
    target.ivBack = null;
    target.ivLogo = null;
    target.tvAllBrands = null;
    target.etInputKey = null;
    target.tvSearch = null;
    target.tvTip = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Removing the listeners drops their hold on the activity after the binding is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllBrandsView.setOnClickListener(null);
    tvAllBrandsView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
