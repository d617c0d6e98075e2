/*
 * Connects SettleAccountActivity's view fields to views found by id under a root view, and sends
 * clicks on eight of them to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears every field and click listener and may be called
 * only once.
 */
package com.talrenia.yubuild.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class SettleAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards marks the bindings as cleared.
   */
  private SettleAccountActivity target;

  /**
   * Each stored view has a click listener, and these fields let unbind remove the listeners.
   */
  private View view7f090393;

  private View view7f090394;

  private View view7f090396;

  private View view7f090398;

  private View view7f09039a;

  private View view7f09039c;

  private View view7f090395;

  private View view7f090152;

  public SettleAccountActivity_ViewBinding(SettleAccountActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public SettleAccountActivity_ViewBinding(final SettleAccountActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws, and its message includes the
    // field and method named in this string.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    view7f090393 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is reset, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks' and method 'onClick'");
    target.tvRemarks = Utils.castView(view, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onClick'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f090396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onClick'");
    target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not stored, because
    // unbind has no listener to remove from them.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit_order, "field 'rtvSubmitOrder' and method 'onClick'");
    target.rtvSubmitOrder = Utils.castView(view, R.id.rtv_submit_order, "field 'rtvSubmitOrder'", RoundTextView.class);
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SettleAccountActivity target = this.target;
    // A second unbind throws here instead of failing on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.tvContent = null;
    target.tvRemarks = null;
    target.rlAddr = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlMember = null;
    target.rvList = null;
    target.svsScroll = null;
    target.tvPriceCount = null;
    target.rtvSubmitOrder = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Removing each listener drops the view's reference to the listener, which holds the activity,
    // and then the stored view itself is released.
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
  }
}
