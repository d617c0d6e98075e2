/*
 * Connects an EnterpriseFragment to the views of its inflated layout. The constructor looks up
 * each view by id in source, casts it to the type of the fragment's field and stores it there.
 * Five of those views are also hooked to the fragment's onClick. Those five are also kept in
 * fields of this binding so that unbind can later detach their listeners. unbind clears every
 * reference and may run only once per binding.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.AutoScrollRecyclerView;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class EnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EnterpriseFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment's own ivScan field is
   * cleared separately.
   */
  private View ivScanView;

  private View tvSimpleNameView;

  private View iv3dView;

  private View tvMoreDynamicView;

  private View rlElectricView;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view has
   * another type, with the quoted field and method description in its message. A layout missing
   * any of these ids therefore fails here rather than later in the fragment.
   */
  public EnterpriseFragment_ViewBinding(final EnterpriseFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // Clickable views are found as a plain View first, so the same reference can be cast into the
    // fragment field and also have the listener attached.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // All five listeners route to the single target.onClick, which has to tell them apart by the
    // clicked view's id. The debouncing listener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_simple_name, "field 'tvSimpleName' and method 'onClick'");
    target.tvSimpleName = Utils.castView(view, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
    tvSimpleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3d, "field 'iv3d' and method 'onClick'");
    target.iv3d = Utils.castView(view, R.id.iv_3d, "field 'iv3d'", ImageView.class);
    iv3dView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.rbEngineeringDynamic = Utils.findRequiredViewAsType(source, R.id.rb_engineering_dynamic, "field 'rbEngineeringDynamic'", RadioButton.class);
    target.rbServiceDynamic = Utils.findRequiredViewAsType(source, R.id.rb_service_dynamic, "field 'rbServiceDynamic'", RadioButton.class);
    target.rgDynamic = Utils.findRequiredViewAsType(source, R.id.rg_dynamic, "field 'rgDynamic'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_more_dynamic, "field 'tvMoreDynamic' and method 'onClick'");
    target.tvMoreDynamic = Utils.castView(view, R.id.tv_more_dynamic, "field 'tvMoreDynamic'", TextView.class);
    tvMoreDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTodayBattery = Utils.findRequiredViewAsType(source, R.id.tv_today_battery, "field 'tvTodayBattery'", TextView.class);
    target.tvRunningTemperature = Utils.findRequiredViewAsType(source, R.id.tv_running_temperature, "field 'tvRunningTemperature'", TextView.class);
    target.tvRoomTemperature = Utils.findRequiredViewAsType(source, R.id.tv_room_temperature, "field 'tvRoomTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_electric, "field 'rlElectric' and method 'onClick'");
    target.rlElectric = Utils.castView(view, R.id.rl_electric, "field 'rlElectric'", RelativeLayout.class);
    rlElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    target.vslDynamic = Utils.findRequiredViewAsType(source, R.id.vsl_dynamic, "field 'vslDynamic'", AutoScrollRecyclerView.class);
    target.rvMyProject = Utils.findRequiredViewAsType(source, R.id.rv_my_project, "field 'rvMyProject'", RecyclerView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
  }

  @Override
  public void unbind() {
    EnterpriseFragment target = this.target;
    // Reading and then nulling this.target first means a second unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree, so any later
    // access through the fragment sees null.
    target.banner = null;
    target.ivScan = null;
    target.tvSimpleName = null;
    target.iv3d = null;
    target.rbEngineeringDynamic = null;
    target.rbServiceDynamic = null;
    target.rgDynamic = null;
    target.tvMoreDynamic = null;
    target.tvTodayBattery = null;
    target.tvRunningTemperature = null;
    target.tvRoomTemperature = null;
    target.rlElectric = null;
    target.llHead = null;
    target.vslDynamic = null;
    target.rvMyProject = null;
    target.svsScroll = null;

    // Removing the listeners detaches the anonymous listeners, each holding the fragment as
    // target, from the views.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvSimpleNameView.setOnClickListener(null);
    tvSimpleNameView = null;
    iv3dView.setOnClickListener(null);
    iv3dView = null;
    tvMoreDynamicView.setOnClickListener(null);
    tvMoreDynamicView = null;
    rlElectricView.setOnClickListener(null);
    rlElectricView = null;
  }
}
