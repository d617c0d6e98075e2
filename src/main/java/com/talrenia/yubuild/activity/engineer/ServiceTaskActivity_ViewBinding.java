/*
 * Connects ServiceTaskActivity's seven view fields to views in its layout. Only the back and
 * search views get debouncing click listeners, both sent to the activity's onClick; the title,
 * logo, toolbar, tab layout and pager are looked up and cast only. Each lookup fails with its
 * description string if the view is missing or of the wrong type. unbind clears all seven fields
 * and detaches the two listeners, and it can run only once.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talrenia.yubuild.R;

public class ServiceTaskActivity_ViewBinding implements Unbinder {
  private ServiceTaskActivity target;

  private View toolbarBackView;
  private View toolbarRightSearchView;

  public ServiceTaskActivity_ViewBinding(ServiceTaskActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTaskActivity_ViewBinding(final ServiceTaskActivity target, View source) {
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
    // No listener is set for the title, so no separate View reference is kept.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    toolbarRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar, tab layout and pager need to be present only for the field binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'viewPagerTab'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ServiceTaskActivity target = this.target;
    // A second unbind call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.toolbarRightSearch = null;
    target.toolbar = null;
    target.viewPagerTab = null;
    target.viewpager = null;

    // Only the two clickable views had listeners, so only they are detached.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightSearchView.setOnClickListener(null);
    toolbarRightSearchView = null;
  }
}
