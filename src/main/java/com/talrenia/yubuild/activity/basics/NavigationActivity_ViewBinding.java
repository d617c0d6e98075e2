/*
 * Assigns NavigationActivity's pager, three indicators and start button from the layout. Only the
 * start button gets a debounced click listener, which calls the activity's no-argument onClick.
 * unbind nulls the fields, detaches that listener and refuses a second call.
 */
package com.talrenia.yubuild.activity.basics;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View rtvImmediatelyView;

  /**
   * Searches from the window's decor view, so setContentView must run before binding, as
   * NavigationActivity.onCreate does.
   */
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.rlIndicator1 = Utils.findRequiredViewAsType(source, R.id.rl_indicator1, "field 'rlIndicator1'", RoundLinearLayout.class);
    target.rlIndicator2 = Utils.findRequiredViewAsType(source, R.id.rl_indicator2, "field 'rlIndicator2'", RoundLinearLayout.class);
    target.rlIndicator3 = Utils.findRequiredViewAsType(source, R.id.rl_indicator3, "field 'rlIndicator3'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_immediately, "field 'rtvImmediately' and method 'onClick'");
    target.rtvImmediately = Utils.castView(view, R.id.rtv_immediately, "field 'rtvImmediately'", RoundTextView.class);
    rtvImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the target's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException.
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewpager = null;
    target.rlIndicator1 = null;
    target.rlIndicator2 = null;
    target.rlIndicator3 = null;
    target.rtvImmediately = null;

    rtvImmediatelyView.setOnClickListener(null);
    rtvImmediatelyView = null;
  }
}
