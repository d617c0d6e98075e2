/*
 * Binds the views of WaitingConstructionActivity's layout onto that activity's fields and wires
 * their clicks, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id under one root view and assigns it to the matching activity field. For fourteen
 * clickable views it also attaches a debouncing listener that passes the clicked view to
 * target.onClick, and it keeps that view in a private field. unbind reverses this: it nulls every
 * bound activity field, then detaches each stored listener and drops the reference. Binding needs
 * the layout to be in place already, and unbind may run only once per binding.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ProgressTextView;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class WaitingConstructionActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private WaitingConstructionActivity target;

  /**
   * Each ...Click field holds the view that got a click listener. It is kept only so unbind can
   * remove that listener later, because each listener refers to the activity through target.
   */
  private View toolbarBackClick;

  private View toolbarRightTextClick;

  private View toolbarRightTipClick;

  private View tvCallClick;

  private View tvPrivateLetterClick;

  private View tvMoreClick;

  private View ivEquipmentMobilizationClick;

  private View tvEquipmentMobilizationClick;

  private View ivAddScheduleClick;

  private View tvAddScheduleClick;

  private View tvCheckAllClick;

  private View tvClearAllClick;

  private View rtvInstallationCompleteClick;

  private View rllSearchClick;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content. This only works once the activity's content view has been set; before that the
   * required lookups throw.
   */
  public WaitingConstructionActivity_ViewBinding(WaitingConstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each required lookup throws if the id is missing,
   * and each cast throws if the view is not the declared class; the quoted text names the field in
   * that error. Steps run in order, so a failure part-way leaves the earlier fields set and their
   * listeners attached.
   */
  public WaitingConstructionActivity_ViewBinding(WaitingConstructionActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views all follow one pattern: find the view once, cast it into the field, remember
    // it for unbind, then attach the listener. The same view object is used in all three places,
    // so the listener sits on exactly the bound view.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackClick = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has moved
    // past the previous one. A quick double tap therefore reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. It is the only thing that tells the activity's single onClick
        // which of the fourteen bound views was pressed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_tip, "field 'toolbarRightTip' and method 'onClick'");
    target.toolbarRightTip = Utils.castView(view, R.id.toolbar_right_tip, "field 'toolbarRightTip'", RoundTextView.class);
    toolbarRightTipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No extra reference is kept for them, since unbind has no listener to remove.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ptProgress = Utils.findRequiredViewAsType(source, R.id.pt_progress, "field 'ptProgress'", ProgressTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_letter, "field 'tvPrivateLetter' and method 'onClick'");
    target.tvPrivateLetter = Utils.castView(view, R.id.tv_private_letter, "field 'tvPrivateLetter'", TextView.class);
    tvPrivateLetterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons and their group are bound here without any listener.
    target.rbUnfinished = Utils.findRequiredViewAsType(source, R.id.rb_unfinished, "field 'rbUnfinished'", RadioButton.class);
    target.rbCompleted = Utils.findRequiredViewAsType(source, R.id.rb_completed, "field 'rbCompleted'", RadioButton.class);
    target.rgList = Utils.findRequiredViewAsType(source, R.id.rg_list, "field 'rgList'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_equipment_mobilization, "field 'ivEquipmentMobilization' and method 'onClick'");
    target.ivEquipmentMobilization = Utils.castView(view, R.id.iv_equipment_mobilization, "field 'ivEquipmentMobilization'", ImageView.class);
    ivEquipmentMobilizationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment_mobilization, "field 'tvEquipmentMobilization' and method 'onClick'");
    target.tvEquipmentMobilization = Utils.castView(view, R.id.tv_equipment_mobilization, "field 'tvEquipmentMobilization'", TextView.class);
    tvEquipmentMobilizationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_schedule, "field 'ivAddSchedule' and method 'onClick'");
    target.ivAddSchedule = Utils.castView(view, R.id.iv_add_schedule, "field 'ivAddSchedule'", ImageView.class);
    ivAddScheduleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_schedule, "field 'tvAddSchedule' and method 'onClick'");
    target.tvAddSchedule = Utils.castView(view, R.id.tv_add_schedule, "field 'tvAddSchedule'", TextView.class);
    tvAddScheduleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlGo is bound between the clickable views only because of where it sits in the lookup order;
    // nothing is attached to it.
    target.rlGo = Utils.findRequiredViewAsType(source, R.id.rl_go, "field 'rlGo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onClick'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    tvCheckAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_installation_complete, "field 'rtvInstallationComplete' and method 'onClick'");
    target.rtvInstallationComplete = Utils.castView(view, R.id.rtv_installation_complete, "field 'rtvInstallationComplete'", RoundTextView.class);
    rtvInstallationCompleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.rrlBottomFloat = Utils.findRequiredViewAsType(source, R.id.rrl_bottom_float, "field 'rrlBottomFloat'", RoundRelativeLayout.class);
    target.rvCompleted = Utils.findRequiredViewAsType(source, R.id.rv_completed, "field 'rvCompleted'", RecyclerView.class);
    target.rvUnfinished = Utils.findRequiredViewAsType(source, R.id.rv_unfinished, "field 'rvUnfinished'", RecyclerView.class);
    // rllSearch is the last clickable binding; its reference in rllSearchClick is the final one
    // that unbind clears.
    view = Utils.findRequiredView(source, R.id.rll_search, "field 'rllSearch' and method 'onClick'");
    target.rllSearch = Utils.castView(view, R.id.rll_search, "field 'rllSearch'", RoundLinearLayout.class);
    rllSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // After this line every field listed in unbind is non-null, unless one of the lookups above
    // threw.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitingConstructionActivity target = this.target;
    // Copying target into a local and nulling the field before clearing anything makes a second
    // call fail here with IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-nine bound view fields on the activity are nulled, so the activity stops holding
    // its views. Any activity code that reads these fields after unbind gets null.
    target.toolbarBack = null;
    target.toolbarRightText = null;
    target.toolbarRightTip = null;
    target.tvName = null;
    target.tvPeriod = null;
    target.tvProgress = null;
    target.ptProgress = null;
    target.tvCall = null;
    target.tvPrivateLetter = null;
    target.tvMore = null;
    target.rbUnfinished = null;
    target.rbCompleted = null;
    target.rgList = null;
    target.ivEquipmentMobilization = null;
    target.tvEquipmentMobilization = null;
    target.ivAddSchedule = null;
    target.tvAddSchedule = null;
    target.rlGo = null;
    target.tvCheckAll = null;
    target.tvClearAll = null;
    target.rtvInstallationComplete = null;
    target.llCheck = null;
    target.rrlBottomFloat = null;
    target.rvCompleted = null;
    target.rvUnfinished = null;
    target.rllSearch = null;
    target.svsScroll = null;
    target.toolbar = null;
    target.srlRefresh = null;

    // Each listener is detached before its reference is dropped. Once the field is null, the view
    // can no longer be reached from here to clear it.
    toolbarBackClick.setOnClickListener(null);
    toolbarBackClick = null;
    toolbarRightTextClick.setOnClickListener(null);
    toolbarRightTextClick = null;
    toolbarRightTipClick.setOnClickListener(null);
    toolbarRightTipClick = null;
    tvCallClick.setOnClickListener(null);
    tvCallClick = null;
    tvPrivateLetterClick.setOnClickListener(null);
    tvPrivateLetterClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
    ivEquipmentMobilizationClick.setOnClickListener(null);
    ivEquipmentMobilizationClick = null;
    tvEquipmentMobilizationClick.setOnClickListener(null);
    tvEquipmentMobilizationClick = null;
    ivAddScheduleClick.setOnClickListener(null);
    ivAddScheduleClick = null;
    tvAddScheduleClick.setOnClickListener(null);
    tvAddScheduleClick = null;
    tvCheckAllClick.setOnClickListener(null);
    tvCheckAllClick = null;
    tvClearAllClick.setOnClickListener(null);
    tvClearAllClick = null;
    rtvInstallationCompleteClick.setOnClickListener(null);
    rtvInstallationCompleteClick = null;
    rllSearchClick.setOnClickListener(null);
    rllSearchClick = null;
  }
}
