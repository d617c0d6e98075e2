/*
 * Connects EnterprisePageActivity's annotated fields to views in its layout and routes clicks on
 * five of them to its onClick. The constructor looks up each view by id, stores it in the
 * activity, and for clickable views also keeps a reference here with a debounced listener
 * attached. unbind reverses this: it nulls every field and detaches every listener, and it may run
 * only once.
 */
package com.talrenia.yubuild.activity.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.youth.banner.Banner;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.NoScrollViewPager;

public class EnterprisePageActivity_ViewBinding implements Unbinder {
  private EnterprisePageActivity target;

  /**
   * Each field holds one clickable view so unbind can remove its listener; the names stay as they
   * are.
   */
  private View view7f0801ac;

  private View view7f080454;

  private View view7f080455;

  private View view7f0804ff;

  private View view7f0804e6;

  public EnterprisePageActivity_ViewBinding(EnterprisePageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EnterprisePageActivity_ViewBinding(final EnterprisePageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type, and its
    // message names the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // A view with both a field and a click handler is looked up once, cast, stored here and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view7f0801ac = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f0804ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view7f0804e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAuthentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'ivAuthentication'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain fields with no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    EnterprisePageActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching its views after unbind.
    target.banner = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvInfo = null;
    target.ivAuthentication = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.toolbar = null;
    target.viewpagertab = null;
    target.tablayout = null;
    target.viewpager = null;

    // Each listener holds the activity, so it is detached before the view reference is dropped.
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f0804ff.setOnClickListener(null);
    view7f0804ff = null;
    view7f0804e6.setOnClickListener(null);
    view7f0804e6 = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080455.setOnClickListener(null);
    view7f080455 = null;
  }
}
