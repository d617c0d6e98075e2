/*
 * Binds the price-detail screen's fourteen views into the activity's fields and sends clicks on
 * the back and search icons to the activity's onClick method, which tells them apart by id. The
 * constructor looks up each view under the given root and fails with the quoted field description
 * if a view is missing or cast to the wrong type. The two clickable views are also kept here so
 * that unbind can detach their listeners after it nulls every bound field. unbind is allowed only
 * once, because target is set to null to mark that the bindings are gone.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class ConstructionPriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which depends on this field to tell whether the bindings have
   * already been cleared.
   */
  private ConstructionPriceDetailActivity target;

  /**
   * Kept apart from target.toolbarBack because that field is nulled in unbind before this view's
   * listener is removed.
   */
  private View toolbarBackView;

  /**
   * The search icon's view is saved for the same reason, so its listener can be detached from the
   * correct view.
   */
  private View toolbarRightLogoView;

  public ConstructionPriceDetailActivity_ViewBinding(ConstructionPriceDetailActivity target) {
    // Uses the window's decor view, so this constructor works only after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionPriceDetailActivity_ViewBinding(
      final ConstructionPriceDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener lets through one tap per main-thread frame, so a quick double tap on
    // back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the views that follow are found and cast in one call because they take no
    // clicks, so no view is saved for them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    toolbarRightLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtvAdminFee = Utils.findRequiredViewAsType(source, R.id.rtv_admin_fee, "field 'rtvAdminFee'", RoundTextView.class);
    target.rtvTaxes = Utils.findRequiredViewAsType(source, R.id.rtv_taxes, "field 'rtvTaxes'", RoundTextView.class);
    target.rtvProfit = Utils.findRequiredViewAsType(source, R.id.rtv_profit, "field 'rtvProfit'", RoundTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvManagement = Utils.findRequiredViewAsType(source, R.id.tv_management, "field 'tvManagement'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvProfits = Utils.findRequiredViewAsType(source, R.id.tv_profits, "field 'tvProfits'", TextView.class);
    target.tvConstructionPrice = Utils.findRequiredViewAsType(source, R.id.tv_construction_price, "field 'tvConstructionPrice'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // svsScroll must be bound before initView sets its scroll callback, which then changes the
    // toolbar, title and icons that are bound around it.
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ConstructionPriceDetailActivity target = this.target;
    // Stops a second unbind from dereferencing views that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.rtvAdminFee = null;
    target.rtvTaxes = null;
    target.rtvProfit = null;
    target.tvTotalPrice = null;
    target.tvManagement = null;
    target.tvTax = null;
    target.tvProfits = null;
    target.tvConstructionPrice = null;
    target.rvList = null;
    target.svsScroll = null;
    target.toolbar = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // unbound activity reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightLogoView.setOnClickListener(null);
    toolbarRightLogoView = null;
  }
}
