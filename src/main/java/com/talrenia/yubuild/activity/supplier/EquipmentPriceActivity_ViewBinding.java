/*
 * Binds the equipment price screen's views into an EquipmentPriceActivity's fields and sends taps
 * on the back and search icons to its onClick. The constructor finds each view by id under a root
 * view and checks its type. It keeps the two clickable views so unbind can detach their debouncing
 * listeners after clearing the activity's fields; unbind may run only once.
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

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

/**
 * Holds the activity and the two clickable views until unbind.
 */
public class EquipmentPriceActivity_ViewBinding implements Unbinder {
  private EquipmentPriceActivity target;

  private View toolbarBackView;

  private View toolbarRightLogoView;

  /**
   * Searches the window's decor view, so the activity's content view must be set first or the
   * lookups throw.
   */
  public EquipmentPriceActivity_ViewBinding(EquipmentPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentPriceActivity_ViewBinding(final EquipmentPriceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Debouncing drops repeat taps that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the remaining views below are bound without click handling.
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
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EquipmentPriceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.tvTotalPrice = null;
    target.rvList = null;
    target.svsScroll = null;
    target.toolbar = null;

    // Removing the listeners releases their captured reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightLogoView.setOnClickListener(null);
    toolbarRightLogoView = null;
  }
}
