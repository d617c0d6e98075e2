/*
 * Connects GoodsListActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id and stores it in the activity. Each of the four clickable
 * views gets a debouncing listener that forwards to the activity's onClick. unbind reverses this
 * by nulling the fields and detaching the listeners, and may run only once.
 */
package com.talrenia.yubuild.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View ivBackView;

  private View ivSearchView;

  private View ivCallView;

  private View rlShoppingCartView;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the root that every id is searched from.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has another type; the quoted field
    // name goes into the error message.
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // Found and cast in two steps so the plain View can also be kept for unbinding and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a repeat click arriving in the same instant, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.detText = Utils.findRequiredViewAsType(source, R.id.det_text, "field 'detText'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rtvCartCount = Utils.findRequiredViewAsType(source, R.id.rtv_cart_count, "field 'rtvCartCount'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopping_cart, "field 'rlShoppingCart' and method 'onClick'");
    target.rlShoppingCart = Utils.castView(view, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
    rlShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.svsScroll = null;
    target.rvList = null;
    target.toolbar = null;
    target.ivBack = null;
    target.detText = null;
    target.ivSearch = null;
    target.ivCall = null;
    target.rtvCartCount = null;
    target.rlShoppingCart = null;

    // Dropping the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    rlShoppingCartView.setOnClickListener(null);
    rlShoppingCartView = null;
  }
}
