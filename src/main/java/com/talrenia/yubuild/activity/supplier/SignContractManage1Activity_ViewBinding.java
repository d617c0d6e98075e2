/*
 * Connects SignContractManage1Activity's @BindView fields and @OnClick handler to the views of its
 * layout, and undoes that wiring in unbind. The constructor finds each id under a root view, casts
 * it to the field's type and stores it in the activity. Each of the nine clickable views also gets
 * a listener that forwards to target.onClick, and the view is kept here so unbind can later detach
 * that listener. unbind may be called only once after construction; a second call throws.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class SignContractManage1Activity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the views. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private SignContractManage1Activity target;

  /**
   * These views carry click listeners and are held only so that unbind can remove those listeners.
   */
  private View toolbarBackView;
  private View toolbarRightMsgView;
  private View tvContractView;
  private View tvBrandName2View;
  private View headView;
  private View tvClickSignView;
  private View ivSignContractView;
  private View rtvConfirmContractView;
  private View rtvCompleteView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   * The layout must already be set when this runs.
   */
  public SignContractManage1Activity_ViewBinding(SignContractManage1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignContractManage1Activity_ViewBinding(final SignContractManage1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, if the
    // id is missing, and castView throws if the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no local reference.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_msg, "field 'toolbarRightMsg' and method 'onClick'");
    target.toolbarRightMsg = Utils.castView(view, R.id.toolbar_right_msg, "field 'toolbarRightMsg'", ImageView.class);
    toolbarRightMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarRightTip = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tip, "field 'toolbarRightTip'", RoundTextView.class);
    target.ivInContract = Utils.findRequiredViewAsType(source, R.id.iv_in_contract, "field 'ivInContract'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.rlStatus1 = Utils.findRequiredViewAsType(source, R.id.rl_status1, "field 'rlStatus1'", RelativeLayout.class);
    target.rlStatus2 = Utils.findRequiredViewAsType(source, R.id.rl_status2, "field 'rlStatus2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClick'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_name2, "field 'tvBrandName2' and method 'onClick'");
    target.tvBrandName2 = Utils.castView(view, R.id.tv_brand_name2, "field 'tvBrandName2'", TextView.class);
    tvBrandName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", RelativeLayout.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_contract, "field 'ivSignContract' and method 'onClick'");
    target.ivSignContract = Utils.castView(view, R.id.iv_sign_contract, "field 'ivSignContract'", ImageView.class);
    ivSignContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_sign, "field 'tvClickSign' and method 'onClick'");
    target.tvClickSign = Utils.castView(view, R.id.tv_click_sign, "field 'tvClickSign'", TextView.class);
    tvClickSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_confirm_contract, "field 'rtvConfirmContract' and method 'onClick'");
    target.rtvConfirmContract = Utils.castView(view, R.id.rtv_confirm_contract, "field 'rtvConfirmContract'", RoundTextView.class);
    rtvConfirmContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_complete, "field 'rtvComplete' and method 'onClick'");
    target.rtvComplete = Utils.castView(view, R.id.rtv_complete, "field 'rtvComplete'", RoundTextView.class);
    rtvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignContractManage1Activity target = this.target;
    // Clearing target first makes any later unbind call fail here rather than touch fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that reads
    // them once unbind has run gets a NullPointerException.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightMsg = null;
    target.toolbarRightTip = null;
    target.ivInContract = null;
    target.tvStatus1 = null;
    target.tvBrandName = null;
    target.rlStatus1 = null;
    target.rlStatus2 = null;
    target.tvContract = null;
    target.tvBrandName2 = null;
    target.head = null;
    target.ivSignContract = null;
    target.tvClickSign = null;
    target.rtvConfirmContract = null;
    target.rtvComplete = null;

    // Each listener is an anonymous class holding target, so it is removed from its view before
    // the reference to the view is dropped.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightMsgView.setOnClickListener(null);
    toolbarRightMsgView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    tvBrandName2View.setOnClickListener(null);
    tvBrandName2View = null;
    headView.setOnClickListener(null);
    headView = null;
    ivSignContractView.setOnClickListener(null);
    ivSignContractView = null;
    tvClickSignView.setOnClickListener(null);
    tvClickSignView = null;
    rtvConfirmContractView.setOnClickListener(null);
    rtvConfirmContractView = null;
    rtvCompleteView.setOnClickListener(null);
    rtvCompleteView = null;
  }
}
