/*
 * Connects GoodsDetailActivity's annotated fields to views found by id, routes clicks on four of
 * those views to its onClick, and undoes all of this in unbind. The one-argument constructor
 * searches the activity window's decor view; the two-argument one accepts any root view. Every
 * view is required, so a missing id or a view of the wrong type fails at bind time with a message
 * naming the field. The four clickable views are also kept in fields so that unbind can detach
 * their listeners.
 */
package com.talrenia.yubuild.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.youth.banner.Banner;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws.
   */
  private GoodsDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View rlShoppingCartClickView;

  private View rtvBuyNowClickView;

  private View toolbarBackClickView;

  private View tvDetailNameClickView;

  /**
   * Binds against the whole window content of the activity.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler; such a view is found untyped
    // first and then cast.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    target.rtvCartCount = Utils.findRequiredViewAsType(source, R.id.rtv_cart_count, "field 'rtvCartCount'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopping_cart, "field 'rlShoppingCart' and method 'onClick'");
    target.rlShoppingCart = Utils.castView(view, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
    rlShoppingCartClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the cart opens
    // a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so onClick can switch on its id.
        target.onClick(v);
      }
    });
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_buy_now, "field 'rtvBuyNow' and method 'onClick'");
    target.rtvBuyNow = Utils.castView(view, R.id.rtv_buy_now, "field 'rtvBuyNow'", RoundTextView.class);
    rtvBuyNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTraitList = Utils.findRequiredViewAsType(source, R.id.ll_trait_list, "field 'llTraitList'", LinearLayout.class);
    target.llDetailPicture = Utils.findRequiredViewAsType(source, R.id.ll_detail_picture, "field 'llDetailPicture'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_name, "field 'tvDetailName' and method 'onClick'");
    target.tvDetailName = Utils.castView(view, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    tvDetailNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Stops a second unbind call from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call reaches the guard above.
    this.target = null;

    // Nulling the fields means the activity no longer holds the views after unbinding.
    target.banner = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.svsScroll = null;
    target.rtvCartCount = null;
    target.rlShoppingCart = null;
    target.tvPriceCount = null;
    target.rtvBuyNow = null;
    target.toolbarBack = null;
    target.llTraitList = null;
    target.llDetailPicture = null;
    target.tvDetailName = null;
    target.toolbar = null;

    // The listeners capture target, so they are removed to keep the views from still reaching the
    // activity.
    rlShoppingCartClickView.setOnClickListener(null);
    rlShoppingCartClickView = null;
    rtvBuyNowClickView.setOnClickListener(null);
    rtvBuyNowClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    tvDetailNameClickView.setOnClickListener(null);
    tvDetailNameClickView = null;
  }
}
