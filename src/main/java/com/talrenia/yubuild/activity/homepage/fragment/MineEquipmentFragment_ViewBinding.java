/*
 * Wires views found in a source view into fields of a MineEquipmentFragment and sends clicks from
 * twelve of them to its onClick method. The constructor looks up each id, checks the view's type,
 * assigns the target's field and attaches a click listener. Each clickable view is also kept in a
 * field of this class so unbind can remove its listener later. The version label is bound without
 * a listener. unbind must run at most once; it clears the target's fields, detaches the listeners
 * and drops every reference it holds.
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

public class MineEquipmentFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the target's fields; set to null by unbind, which marks the bindings
   * as cleared.
   */
  private MineEquipmentFragment target;

  /**
   * The clickable views are held here as well as on the target so their listeners can still be
   * removed after the target's fields are nulled.
   */
  private View llSettingView;
  private View rivHeadView;
  private View tvNameView;
  private View tvCompanyNameView;
  private View llEnterpriseInfoView;
  private View llShareAppView;
  private View llVersionUpdatingView;
  private View llHelpCenterView;
  private View llFeedbackView;
  private View llAboutYuView;
  private View llMemberManageView;
  private View llEngineerView;

  public MineEquipmentFragment_ViewBinding(final MineEquipmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so a layout type change fails here
    // rather than later.
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    // The listener passes the clicked view itself to onClick, so the target tells sources apart by
    // view id; the debouncing base class drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as above, but the head image must be an ImageView; the following blocks repeat
    // it for each clickable id.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", ImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_info, "field 'llEnterpriseInfo' and method 'onClick'");
    target.llEnterpriseInfo = Utils.castView(view, R.id.ll_enterprise_info, "field 'llEnterpriseInfo'", LinearLayout.class);
    llEnterpriseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'llShareApp' and method 'onClick'");
    target.llShareApp = Utils.castView(view, R.id.ll_share_app, "field 'llShareApp'", LinearLayout.class);
    llShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_updating, "field 'llVersionUpdating' and method 'onClick'");
    target.llVersionUpdating = Utils.castView(view, R.id.ll_version_updating, "field 'llVersionUpdating'", LinearLayout.class);
    llVersionUpdatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onClick'");
    target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
    llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_yu, "field 'llAboutYu' and method 'onClick'");
    target.llAboutYu = Utils.castView(view, R.id.ll_about_yu, "field 'llAboutYu'", LinearLayout.class);
    llAboutYuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_manage, "field 'llMemberManage' and method 'onClick'");
    target.llMemberManage = Utils.castView(view, R.id.ll_member_manage, "field 'llMemberManage'", LinearLayout.class);
    llMemberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_engineer, "field 'llEngineer' and method 'onClick'");
    target.llEngineer = Utils.castView(view, R.id.ll_engineer, "field 'llEngineer'", LinearLayout.class);
    llEngineerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVersion has no click handler, so only the field is set and no view reference is kept for
    // unbind.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind call hits the
    // null check and throws instead of clearing twice.
    MineEquipmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases its references to the views once the view hierarchy is
    // torn down.
    target.llSetting = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.llEnterpriseInfo = null;
    target.llShareApp = null;
    target.llVersionUpdating = null;
    target.llHelpCenter = null;
    target.llFeedback = null;
    target.llAboutYu = null;
    target.llMemberManage = null;
    target.llEngineer = null;
    target.tvVersion = null;

    // Listeners are removed through the views stored here, because the target's fields were
    // already nulled above.
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvCompanyNameView.setOnClickListener(null);
    tvCompanyNameView = null;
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
    llMemberManageView.setOnClickListener(null);
    llMemberManageView = null;
    llEngineerView.setOnClickListener(null);
    llEngineerView = null;
  }
}
