/*
 * Butterknife binder for AboutYurenActivity. The constructor finds each required view by id, casts
 * it and stores it in the activity's matching field. It also attaches debouncing click listeners
 * on the back button and both link views, forwarding each click to target.onClick. unbind nulls
 * those fields, detaches the listeners, and may be called only once.
 */
package com.talrenia.yubuild.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.talrenia.yubuild.R;

public class AboutYurenActivity_ViewBinding implements Unbinder {
  private AboutYurenActivity target;

  private View toolbarBackView;

  private View tvServiceAgreementView;

  private View tvPrivacyProtectionView;

  /**
   * With no root view given, lookups run against the window's decor view, so the content view must
   * already be set.
   */
  public AboutYurenActivity_ViewBinding(AboutYurenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutYurenActivity_ViewBinding(final AboutYurenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method from this
    // description string if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // Kept so unbind can remove this listener later; the same applies to the other two stored
    // views.
    toolbarBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onClick'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protection, "field 'tvPrivacyProtection' and method 'onClick'");
    target.tvPrivacyProtection = Utils.castView(view, R.id.tv_privacy_protection, "field 'tvPrivacyProtection'", TextView.class);
    tvPrivacyProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Clears target first, so a second call hits the null check and throws instead of unbinding
   * twice.
   */
  @Override
  public void unbind() {
    AboutYurenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.tvServiceAgreement = null;
    target.tvPrivacyProtection = null;
    target.toolbar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
    tvPrivacyProtectionView.setOnClickListener(null);
    tvPrivacyProtectionView = null;
  }
}
