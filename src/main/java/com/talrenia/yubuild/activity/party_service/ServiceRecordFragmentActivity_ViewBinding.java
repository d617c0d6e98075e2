/*
 * Connects the views of ServiceRecordFragmentActivity's layout to its fields and sends clicks on
 * the back and search icons to its onClick. The constructor fills the target's fields from the
 * source view, and unbind later clears them and detaches both click listeners. unbind may run once
 * per binding.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talrenia.yubuild.R;

public class ServiceRecordFragmentActivity_ViewBinding implements Unbinder {
  private ServiceRecordFragmentActivity target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View toolbarBackView;

  private View toolbarRightSearchView;

  public ServiceRecordFragmentActivity_ViewBinding(ServiceRecordFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceRecordFragmentActivity_ViewBinding(final ServiceRecordFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The search icon gets a debounced listener like the back icon. Both call the same onClick,
    // which decides by view id what to do.
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    toolbarRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and pager are plain lookups; the activity links them to each other in
    // initView.
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'viewPagerTab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ServiceRecordFragmentActivity target = this.target;
    // A cleared target marks an unbind that already ran, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightSearch = null;
    target.viewPagerTab = null;
    target.viewpager = null;

    // Listeners are detached after the target's fields are nulled, using the views this binding
    // kept for that purpose.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightSearchView.setOnClickListener(null);
    toolbarRightSearchView = null;
  }
}
