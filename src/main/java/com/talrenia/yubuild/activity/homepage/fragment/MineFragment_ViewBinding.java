/*
 * Binds the views of MineFragment's layout into the fragment's fields and routes clicks on fifteen
 * of them to the fragment's single onClick method. The constructor finds each view by id in the
 * source hierarchy, casts it to the field's type, stores it on the target and attaches a
 * debouncing listener. It also keeps its own reference to each clickable view, so unbind can
 * detach those listeners after the fragment's fields have been cleared. unbind must be called
 * exactly once, after the constructor has run; calling it again throws.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, and that null is how a
   * second unbind call is detected and rejected.
   */
  private MineFragment target;

  /**
   * These view fields mirror the target's clickable fields, so unbind can still reach each view
   * and remove its listener after the target's own fields are nulled.
   */
  private View addEngineeringView;

  private View llSettingView;

  private View rivHeadView;

  private View tvNameView;

  private View tvCompanyNameView;

  private View tvEarnestMoneyCountView;

  private View tvEarnestMoneyNumView;

  private View tvMemberManageView;

  private View tvMyProjectView;

  private View llEnterpriseInfoView;

  private View llShareAppView;

  private View llVersionUpdatingView;

  private View llHelpCenterView;

  private View llFeedbackView;

  private View llAboutYuView;

  /**
   * Each required lookup throws IllegalStateException if the id is absent from source or the view
   * has the wrong type, so a layout missing any of these seventeen ids fails here rather than
   * later with a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.add_engineering, "field 'addEngineering' and method 'onClick'");
    target.addEngineering = Utils.castView(view, R.id.add_engineering, "field 'addEngineering'", TextView.class);
    addEngineeringView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been processed, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same target.onClick with the clicked view, so the
        // fragment must tell them apart by the view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // earnestMoney is bound without a click listener, so no separate view reference is kept for it
    // and unbind only nulls the field.
    target.earnestMoney = Utils.findRequiredViewAsType(source, R.id.earnest_money, "field 'earnestMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_earnest_money_count, "field 'tvEarnestMoneyCount' and method 'onClick'");
    target.tvEarnestMoneyCount = Utils.castView(view, R.id.tv_earnest_money_count, "field 'tvEarnestMoneyCount'", TextView.class);
    tvEarnestMoneyCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earnest_money_num, "field 'tvEarnestMoneyNum' and method 'onClick'");
    target.tvEarnestMoneyNum = Utils.castView(view, R.id.tv_earnest_money_num, "field 'tvEarnestMoneyNum'", TextView.class);
    tvEarnestMoneyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_manage, "field 'tvMemberManage' and method 'onClick'");
    target.tvMemberManage = Utils.castView(view, R.id.tv_member_manage, "field 'tvMemberManage'", TextView.class);
    tvMemberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_project, "field 'tvMyProject' and method 'onClick'");
    target.tvMyProject = Utils.castView(view, R.id.tv_my_project, "field 'tvMyProject'", TextView.class);
    tvMyProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_info, "field 'llEnterpriseInfo' and method 'onClick'");
    target.llEnterpriseInfo = Utils.castView(view, R.id.ll_enterprise_info, "field 'llEnterpriseInfo'", LinearLayout.class);
    llEnterpriseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'llShareApp' and method 'onClick'");
    target.llShareApp = Utils.castView(view, R.id.ll_share_app, "field 'llShareApp'", LinearLayout.class);
    llShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_updating, "field 'llVersionUpdating' and method 'onClick'");
    target.llVersionUpdating = Utils.castView(view, R.id.ll_version_updating, "field 'llVersionUpdating'", LinearLayout.class);
    llVersionUpdatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onClick'");
    target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
    llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_yu, "field 'llAboutYu' and method 'onClick'");
    target.llAboutYu = Utils.castView(view, R.id.ll_about_yu, "field 'llAboutYu'", LinearLayout.class);
    llAboutYuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvVersion, like earnestMoney, is only looked up and stored, with no listener to remove
    // later.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  /**
   * Releases the fragment's view references and detaches every listener this binding attached.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the null check above and throws
    // instead of running the cleanup twice.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment object itself lives on.
    target.addEngineering = null;
    target.llSetting = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.earnestMoney = null;
    target.tvEarnestMoneyCount = null;
    target.tvEarnestMoneyNum = null;
    target.tvMemberManage = null;
    target.tvMyProject = null;
    target.llEnterpriseInfo = null;
    target.llShareApp = null;
    target.llVersionUpdating = null;
    target.llHelpCenter = null;
    target.llFeedback = null;
    target.llAboutYu = null;
    target.tvVersion = null;

    // Each anonymous listener captures the target, so clearing the listeners stops the views from
    // keeping the fragment reachable.
    addEngineeringView.setOnClickListener(null);
    addEngineeringView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvCompanyNameView.setOnClickListener(null);
    tvCompanyNameView = null;
    tvEarnestMoneyCountView.setOnClickListener(null);
    tvEarnestMoneyCountView = null;
    tvEarnestMoneyNumView.setOnClickListener(null);
    tvEarnestMoneyNumView = null;
    tvMemberManageView.setOnClickListener(null);
    tvMemberManageView = null;
    tvMyProjectView.setOnClickListener(null);
    tvMyProjectView = null;
    llEnterpriseInfoView.setOnClickListener(null);
    llEnterpriseInfoView = null;
    llShareAppView.setOnClickListener(null);
    llShareAppView = null;
    llVersionUpdatingView.setOnClickListener(null);
    llVersionUpdatingView = null;
    llHelpCenterView.setOnClickListener(null);
    llHelpCenterView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llAboutYuView.setOnClickListener(null);
    llAboutYuView = null;
  }
}
