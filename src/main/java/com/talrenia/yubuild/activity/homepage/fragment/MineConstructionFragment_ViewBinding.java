/*
 * Connects the fragment's view fields to views in its layout and wires click handling, then undoes
 * both in unbind. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target. Fifteen of these views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and each of those views is kept in a field of this class so unbind
 * can detach its listener. unbind works once; a second call throws.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class MineConstructionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks bindings that were already
   * cleared.
   */
  private MineConstructionFragment target;

  /**
   * Each ...ClickView field keeps a view only so that unbind can remove its listener; none of them
   * is read anywhere else.
   */
  private View llSettingClickView;

  private View rivHeadClickView;

  private View tvNameClickView;

  private View tvCompanyNameClickView;

  private View tvEarnestMoneyCountClickView;

  private View tvEarnestMoneyNumClickView;

  private View llEnterpriseInfoClickView;

  private View llShareAppClickView;

  private View llVersionUpdatingClickView;

  private View llHelpCenterClickView;

  private View llFeedbackClickView;

  private View llAboutYuClickView;

  private View llMemberManageClickView;

  private View llEngineerClickView;

  private View bzjClickView;

  /**
   * findRequiredView throws when the id is missing from source, using the description string in
   * its message. castView throws when the view is not of the requested class. A layout that lacks
   * any of these ids therefore fails here, not later in the fragment.
   */
  public MineConstructionFragment_ViewBinding(MineConstructionFragment target, View source) {
    this.target = target;

    // Reused for each lookup; its value is stored in the matching ...ClickView field before being
    // replaced.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingClickView = view;
    // DebouncingOnClickListener drops repeated clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap starts one action. p0 is the tapped view, whose id
    // the fragment's onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound to rivHead for clicks as well, although the fragment's switch has no case for this id.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    tvCompanyNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // earnestMoney has no click handler, so it is looked up and cast in one call and no view is
    // kept for unbind.
    target.earnestMoney = Utils.findRequiredViewAsType(source, R.id.earnest_money, "field 'earnestMoney'", ImageView.class);
    // This view, tv_earnest_money_num and bzj all reach the same margin branch of the fragment's
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_earnest_money_count, "field 'tvEarnestMoneyCount' and method 'onClick'");
    target.tvEarnestMoneyCount = Utils.castView(view, R.id.tv_earnest_money_count, "field 'tvEarnestMoneyCount'", TextView.class);
    tvEarnestMoneyCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earnest_money_num, "field 'tvEarnestMoneyNum' and method 'onClick'");
    target.tvEarnestMoneyNum = Utils.castView(view, R.id.tv_earnest_money_num, "field 'tvEarnestMoneyNum'", TextView.class);
    tvEarnestMoneyNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_info, "field 'llEnterpriseInfo' and method 'onClick'");
    target.llEnterpriseInfo = Utils.castView(view, R.id.ll_enterprise_info, "field 'llEnterpriseInfo'", LinearLayout.class);
    llEnterpriseInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'llShareApp' and method 'onClick'");
    target.llShareApp = Utils.castView(view, R.id.ll_share_app, "field 'llShareApp'", LinearLayout.class);
    llShareAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping this view leads to the app-market call in the fragment, not to the version label
    // bound below.
    view = Utils.findRequiredView(source, R.id.ll_version_updating, "field 'llVersionUpdating' and method 'onClick'");
    target.llVersionUpdating = Utils.castView(view, R.id.ll_version_updating, "field 'llVersionUpdating'", LinearLayout.class);
    llVersionUpdatingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onClick'");
    target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
    llHelpCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_yu, "field 'llAboutYu' and method 'onClick'");
    target.llAboutYu = Utils.castView(view, R.id.ll_about_yu, "field 'llAboutYu'", LinearLayout.class);
    llAboutYuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_manage, "field 'llMemberManage' and method 'onClick'");
    target.llMemberManage = Utils.castView(view, R.id.ll_member_manage, "field 'llMemberManage'", LinearLayout.class);
    llMemberManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_engineer, "field 'llEngineer' and method 'onClick'");
    target.llEngineer = Utils.castView(view, R.id.ll_engineer, "field 'llEngineer'", LinearLayout.class);
    llEngineerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bzj container is bound as a RelativeLayout; a tap on it is handled the same as a tap on
    // either margin text view.
    view = Utils.findRequiredView(source, R.id.bzj, "field 'bzj' and method 'onClick'");
    target.bzj = Utils.castView(view, R.id.bzj, "field 'bzj'", RelativeLayout.class);
    bzjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like earnestMoney, tvVersion is bound without a listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    MineConstructionFragment target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on the ...ClickView fields,
    // which were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the guard above applies even if a later line
    // throws.
    this.target = null;

    // With these fields null, the fragment's callbacks that arrive after unbind skip their view
    // updates.
    target.llSetting = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.earnestMoney = null;
    target.tvEarnestMoneyCount = null;
    target.tvEarnestMoneyNum = null;
    target.llEnterpriseInfo = null;
    target.llShareApp = null;
    target.llVersionUpdating = null;
    target.llHelpCenter = null;
    target.llFeedback = null;
    target.llAboutYu = null;
    target.llMemberManage = null;
    target.llEngineer = null;
    target.bzj = null;
    target.tvVersion = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds this
    // binding and its target, from views that may outlive the fragment.
    llSettingClickView.setOnClickListener(null);
    llSettingClickView = null;
    rivHeadClickView.setOnClickListener(null);
    rivHeadClickView = null;
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvCompanyNameClickView.setOnClickListener(null);
    tvCompanyNameClickView = null;
    tvEarnestMoneyCountClickView.setOnClickListener(null);
    tvEarnestMoneyCountClickView = null;
    tvEarnestMoneyNumClickView.setOnClickListener(null);
    tvEarnestMoneyNumClickView = null;
    llEnterpriseInfoClickView.setOnClickListener(null);
    llEnterpriseInfoClickView = null;
    llShareAppClickView.setOnClickListener(null);
    llShareAppClickView = null;
    llVersionUpdatingClickView.setOnClickListener(null);
    llVersionUpdatingClickView = null;
    llHelpCenterClickView.setOnClickListener(null);
    llHelpCenterClickView = null;
    llFeedbackClickView.setOnClickListener(null);
    llFeedbackClickView = null;
    llAboutYuClickView.setOnClickListener(null);
    llAboutYuClickView = null;
    llMemberManageClickView.setOnClickListener(null);
    llMemberManageClickView = null;
    llEngineerClickView.setOnClickListener(null);
    llEngineerClickView = null;
    // bzj is detached last, completing all fifteen listener views set up in the constructor.
    bzjClickView.setOnClickListener(null);
    bzjClickView = null;
  }
}
