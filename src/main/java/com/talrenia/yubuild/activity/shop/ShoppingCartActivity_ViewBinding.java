/*
 * Connects ShoppingCartActivity's annotated fields to views found under a source view and wires
 * three of them to the activity's onClick. Each lookup is required, so a layout without one of
 * these ids fails here at construction instead of leaving a null field. The three clickable views
 * are also kept in fields so unbind can detach their listeners. unbind may be called only once.
 */
package com.talrenia.yubuild.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ShoppingCartActivity target;

  /**
   * view2131231828, view2131231832 and view2131231633 hold the back, right-text and settle views,
   * as assigned below. They are kept only so unbind can remove their listeners.
   */
  private View view2131231828;

  private View view2131231832;

  private View view2131231633;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view2131231828 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to target.onClick, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    view2131231832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_settle_account, "field 'rtvSettleAccount' and method 'onClick'");
    target.rtvSettleAccount = Utils.castView(view, R.id.rtv_settle_account, "field 'rtvSettleAccount'", RoundTextView.class);
    view2131231633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.tvPriceCount = null;
    target.rtvSettleAccount = null;
    target.rvList = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, and through
    // them to the activity.
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
    view2131231832.setOnClickListener(null);
    view2131231832 = null;
    view2131231633.setOnClickListener(null);
    view2131231633 = null;
  }
}
