/*
 * Wires a FieldInvestigationActivity to its layout by finding twenty-one required child views by
 * id under one root view, casting each to its field's declared type and assigning it to that
 * field. Seven of those views also get a debouncing click listener that forwards to the activity's
 * onClick. The view objects behind those listeners are kept here so that unbind can detach them.
 * unbind nulls every assigned field and listener and works only once per binding.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.ScrollViewScroll;

/**
 * Holds the bound activity in target and the clickable views. The constructor must finish before
 * unbind can be called.
 */
public class FieldInvestigationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released, and a second unbind throws.
   */
  private FieldInvestigationActivity target;

  /**
   * The seven click-view fields exist only so unbind can reach the listened-to views after the
   * activity's own fields have been nulled.
   */
  private View toolbarBackClickView;

  private View toolbarRightTextClickView;

  private View tvSceneNameClickView;

  private View ivMinusClickView;

  private View ivAddClickView;

  private View tvAddEquipmentClickView;

  private View rtvSubmitPriceClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found. The content view must already be set, or the first required lookup fails.
   */
  public FieldInvestigationActivity_ViewBinding(FieldInvestigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FieldInvestigationActivity_ViewBinding(final FieldInvestigationActivity target,
      View source) {
    this.target = target;

    // For each clickable view, the same local is reused in four steps: find it by id, cast it into
    // the activity field, remember it for unbind, then attach the listener.
    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClickView = view;
    // ButterKnife's DebouncingOnClickListener drops further taps that arrive before the first one
    // has been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and throws on a missing id or a wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'tvSceneName' and method 'onClick'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    tvSceneNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This run of views is display-only. Each is found and cast straight into its field with no
    // listener, so unbind only has to null them.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.etWorkingHours = Utils.findRequiredViewAsType(source, R.id.et_working_hours, "field 'etWorkingHours'", EditText.class);
    target.tvSName = Utils.findRequiredViewAsType(source, R.id.tv_s_name, "field 'tvSName'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.detSNum = Utils.findRequiredViewAsType(source, R.id.det_s_num, "field 'detSNum'", DelEditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rrlScene = Utils.findRequiredViewAsType(source, R.id.rrl_scene, "field 'rrlScene'", RoundRelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWorkhours = Utils.findRequiredViewAsType(source, R.id.tv_work_hours, "field 'tvWorkhours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_equipment, "field 'tvAddEquipment' and method 'onClick'");
    target.tvAddEquipment = Utils.castView(view, R.id.tv_add_equipment, "field 'tvAddEquipment'", TextView.class);
    tvAddEquipmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit_price, "field 'rtvSubmitPrice' and method 'onClick'");
    target.rtvSubmitPrice = Utils.castView(view, R.id.rtv_submit_price, "field 'rtvSubmitPrice'", RoundTextView.class);
    rtvSubmitPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of unbind still
    // reaches the activity while a repeated call sees null and throws.
    FieldInvestigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity so it no longer points at views from the released
    // layout. The list covers the same twenty-one fields the constructor assigned.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.tvSceneName = null;
    target.ivIcon = null;
    target.tvDetailName = null;
    target.tvDeptName = null;
    target.etWorkingHours = null;
    target.tvSName = null;
    target.tvStandard = null;
    target.detSNum = null;
    target.tvUnit = null;
    target.rrlScene = null;
    target.tvTotalPrice = null;
    target.ivMinus = null;
    target.tvWorkhours = null;
    target.ivAdd = null;
    target.tvAddEquipment = null;
    target.rvList = null;
    target.svsScroll = null;
    target.rtvSubmitPrice = null;

    // Removing each listener drops the anonymous class that holds the activity. The stored view is
    // then nulled so this binding keeps no views either.
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    toolbarRightTextClickView.setOnClickListener(null);
    toolbarRightTextClickView = null;
    tvSceneNameClickView.setOnClickListener(null);
    tvSceneNameClickView = null;
    ivMinusClickView.setOnClickListener(null);
    ivMinusClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    tvAddEquipmentClickView.setOnClickListener(null);
    tvAddEquipmentClickView = null;
    rtvSubmitPriceClickView.setOnClickListener(null);
    rtvSubmitPriceClickView = null;
  }
}
