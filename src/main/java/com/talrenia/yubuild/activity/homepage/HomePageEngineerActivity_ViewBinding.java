/*
 * Binds the pager, the tab layout and the add-service image from the layout into the activity's
 * fields, and clears them again in unbind.
 */
package com.talrenia.yubuild.activity.homepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.NoScrollViewPager;

public class HomePageEngineerActivity_ViewBinding implements Unbinder {
  private HomePageEngineerActivity target;

  public HomePageEngineerActivity_ViewBinding(HomePageEngineerActivity target) {
    // Looks the views up in the window's decor view, which holds the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageEngineerActivity_ViewBinding(HomePageEngineerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, naming the field in the
    // message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagerTab'", SmartTabLayout.class);
    target.ivAddService = Utils.findRequiredViewAsType(source, R.id.iv_add_service, "field 'ivAddService'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePageEngineerActivity target = this.target;
    // A second unbind throws because target is cleared on the first one; nulling the fields lets
    // the activity's null checks see that the views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.viewpagerTab = null;
    target.ivAddService = null;
  }
}
