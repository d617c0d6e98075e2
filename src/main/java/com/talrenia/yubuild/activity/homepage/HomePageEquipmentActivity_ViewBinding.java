/*
 * Binds the activity's pager and tab layout fields by view id, failing if either view is missing
 * or of the wrong type. unbind() sets both fields back to null.
 */
package com.talrenia.yubuild.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.NoScrollViewPager;

public class HomePageEquipmentActivity_ViewBinding implements Unbinder {
  private HomePageEquipmentActivity target;

  public HomePageEquipmentActivity_ViewBinding(HomePageEquipmentActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageEquipmentActivity_ViewBinding(HomePageEquipmentActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagerTab'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    HomePageEquipmentActivity target = this.target;
    // unbind may be called only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.viewpagerTab = null;
  }
}
