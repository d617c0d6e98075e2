/*
 * Connects MyEngineeringIntoActivity's view fields to the views in its layout and sends the nine
 * clickable views' taps to its onClick. Each field is looked up by resource id under a root view,
 * checked against the field's type and assigned straight into the activity. Clickable views are
 * also kept in fields here so unbind can remove their listeners after the activity's fields have
 * been cleared. unbind must be called at most once, and calling it again throws.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class MyEngineeringIntoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null value is what marks the bindings as cleared.
   */
  private MyEngineeringIntoActivity target;

  /**
   * Kept separately from the activity's fields because unbind nulls those first and still needs
   * these views to detach their listeners.
   */
  private View toolbarBackView;

  private View sbjgView;

  private View equipmentPriceView;

  private View sgjgView;

  private View constructionPriceView;

  private View constInfoView;

  private View addressView;

  private View deptView;

  private View rightLogoView;

  public MyEngineeringIntoActivity_ViewBinding(MyEngineeringIntoActivity target) {
    // For an activity, the lookup root is the window's decor view, which holds the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyEngineeringIntoActivity_ViewBinding(final MyEngineeringIntoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // A debouncing listener drops rapid repeated taps, so quick double taps do not open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are looked up and cast in one step, with no listener and no stored view.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbjg, "field 'sbjg' and method 'onClick'");
    target.sbjg = Utils.castView(view, R.id.sbjg, "field 'sbjg'", TextView.class);
    sbjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment_price, "field 'tvEquipmentPrice' and method 'onClick'");
    target.tvEquipmentPrice = Utils.castView(view, R.id.tv_equipment_price, "field 'tvEquipmentPrice'", TextView.class);
    equipmentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sgjg, "field 'sgjg' and method 'onClick'");
    target.sgjg = Utils.castView(view, R.id.sgjg, "field 'sgjg'", TextView.class);
    sgjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_construction_price, "field 'tvConstructionPrice' and method 'onClick'");
    target.tvConstructionPrice = Utils.castView(view, R.id.tv_construction_price, "field 'tvConstructionPrice'", TextView.class);
    constructionPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEngineeringName = Utils.findRequiredViewAsType(source, R.id.tv_engineering_name, "field 'tvEngineeringName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_const_info, "field 'tvConstInfo' and method 'onClick'");
    target.tvConstInfo = Utils.castView(view, R.id.tv_const_info, "field 'tvConstInfo'", TextView.class);
    constInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEngineeringNumber = Utils.findRequiredViewAsType(source, R.id.tv_engineering_number, "field 'tvEngineeringNumber'", TextView.class);
    target.tvHeadPhone = Utils.findRequiredViewAsType(source, R.id.tv_head_phone, "field 'tvHeadPhone'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvEngineeringAddress = Utils.findRequiredViewAsType(source, R.id.tv_engineering_address, "field 'tvEngineeringAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_con_simple_name, "field 'tvConSimpleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dept, "field 'rlDept' and method 'onClick'");
    target.rlDept = Utils.castView(view, R.id.rl_dept, "field 'rlDept'", RelativeLayout.class);
    deptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCHeadPhone = Utils.findRequiredViewAsType(source, R.id.tv_c_head_phone, "field 'tvCHeadPhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPutTime = Utils.findRequiredViewAsType(source, R.id.tv_put_time, "field 'tvPutTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    rightLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEngineeringIntoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.tvTotalPrice = null;
    target.sbjg = null;
    target.tvEquipmentPrice = null;
    target.sgjg = null;
    target.tvConstructionPrice = null;
    target.tvEngineeringName = null;
    target.tvInfo = null;
    target.tvConstInfo = null;
    target.tvEngineeringNumber = null;
    target.tvHeadPhone = null;
    target.tvPlanTime = null;
    target.tvEngineeringAddress = null;
    target.rlAddress = null;
    target.tvConSimpleName = null;
    target.rlDept = null;
    target.tvCHeadPhone = null;
    target.tvCreateTime = null;
    target.tvPutTime = null;
    target.toolbarRightLogo = null;

    // Removing each listener stops taps from reaching the activity's onClick once unbind has run.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    sbjgView.setOnClickListener(null);
    sbjgView = null;
    equipmentPriceView.setOnClickListener(null);
    equipmentPriceView = null;
    sgjgView.setOnClickListener(null);
    sgjgView = null;
    constructionPriceView.setOnClickListener(null);
    constructionPriceView = null;
    constInfoView.setOnClickListener(null);
    constInfoView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    deptView.setOnClickListener(null);
    deptView = null;
    rightLogoView.setOnClickListener(null);
    rightLogoView = null;
  }
}
