/*
 * Binds the field service tab screen's views to the activity's fields and routes clicks on the
 * back and search icons to its onClick. Every view is required, so a layout missing one fails
 * inside the constructor. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talrenia.yubuild.R;

public class FieldServiceFragmentActivity_ViewBinding implements Unbinder {
  private FieldServiceFragmentActivity target;

  /**
   * Holds the back button view so unbind can remove its click listener.
   */
  private View view7f080454;

  /**
   * Holds the search icon view for the same reason.
   */
  private View view7f080457;

  public FieldServiceFragmentActivity_ViewBinding(FieldServiceFragmentActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FieldServiceFragmentActivity_ViewBinding(final FieldServiceFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // Clicks are debounced and then passed to the activity's single onClick, which tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_search, "field 'toolbarRightSearch' and method 'onClick'");
    target.toolbarRightSearch = Utils.castView(view, R.id.toolbar_right_search, "field 'toolbarRightSearch'", ImageView.class);
    view7f080457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.view_pager_tab, "field 'viewPagerTab'", SmartTabLayout.class);
    // vLine is bound as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FieldServiceFragmentActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightSearch = null;
    target.viewPagerTab = null;
    target.vLine = null;
    target.viewpager = null;

    // Removing the listeners drops their references to the activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080457.setOnClickListener(null);
    view7f080457 = null;
  }
}
