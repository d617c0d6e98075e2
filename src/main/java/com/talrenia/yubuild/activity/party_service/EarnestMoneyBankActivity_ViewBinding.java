/*
 * Finds the activity's views under a given root, stores them in the activity's fields, and wires
 * ten views to the activity's single onClick, each through a debouncing listener. The constructor
 * does all the binding at once, and any required id missing from the layout makes it fail. unbind
 * undoes this: it clears the fields, detaches every listener and drops the stored views and the
 * target. It may run only once, because a second call finds target null and throws.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

/**
 * Binds the fields and onClick of EarnestMoneyBankActivity. The click ids are the literal numbers
 * of its @OnClick, looked up as they are; they must equal the app's R.id values. The other bindings
 * name the same numbers: 0x7f080178 iv_accessory, 0x7f0803a5 rtv_upload_receipt, 0x7f080454
 * toolbar_back, 0x7f0804f0 tv_margin, 0x7f080487 tv_bank_copy, 0x7f080470 tv_account_copy,
 * 0x7f080495 tv_card_number_copy, 0x7f08046f tv_account_address_copy, 0x7f0801d5 iv_tip;
 * 0x7f080378 is the remaining case of onClick, rtv_have_pay.
 */
public class EarnestMoneyBankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the "still bound" flag that unbind
   * checks.
   */
  private EarnestMoneyBankActivity target;

  /**
   * Each of these fields keeps a view that got a click listener, only so that unbind can detach it
   * again.
   */
  private View view7f080178;
  private View view7f0803a5;
  private View view7f080378;
  private View view7f080454;
  private View view7f0804f0;
  private View view7f080487;
  private View view7f080470;
  private View view7f080495;
  private View view7f08046f;
  private View view7f0801d5;

  public EarnestMoneyBankActivity_ViewBinding(EarnestMoneyBankActivity target) {
    // The activity form searches from the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public EarnestMoneyBankActivity_ViewBinding(final EarnestMoneyBankActivity target, View source) {
    this.target = target;

    // One local reused for every click lookup; each result is copied to its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType fails with an error naming the given field if the id is absent or the
    // view has a different type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankCopy = Utils.findRequiredViewAsType(source, R.id.tv_bank_copy, "field 'tvBankCopy'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAccountCopy = Utils.findRequiredViewAsType(source, R.id.tv_account_copy, "field 'tvAccountCopy'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardNumberCopy = Utils.findRequiredViewAsType(source, R.id.tv_card_number_copy, "field 'tvCardNumberCopy'", TextView.class);
    target.tvAccountAddress = Utils.findRequiredViewAsType(source, R.id.tv_account_address, "field 'tvAccountAddress'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.tvAccountAddressCopy = Utils.findRequiredViewAsType(source, R.id.tv_account_address_copy, "field 'tvAccountAddressCopy'", TextView.class);
    target.ivAccessory = Utils.findRequiredViewAsType(source, R.id.iv_accessory, "field 'ivAccessory'", ImageView.class);
    target.rtvUploadReceipt = Utils.findRequiredViewAsType(source, R.id.rtv_upload_receipt, "field 'rtvUploadReceipt'", RoundTextView.class);
    target.rtvHavePay = Utils.findRequiredViewAsType(source, R.id.rtv_have_pay, "field 'rtvHavePay'", RoundTextView.class);
    // Click views are looked up again by their literal ids, separately from the field lookups
    // above, so one view such as iv_accessory both fills a field and carries a listener.
    view = Utils.findRequiredView(source, 2131231096, "method 'onClick'");
    view7f080178 = view;
    // ButterKnife's debouncing listener drops clicks that come after an accepted one until its
    // re-enable runs on the main thread. The enabled flag is shared, so a click here also briefly
    // blocks clicks on all the other debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onClick with the clicked view, so onClick has to tell
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231653, "method 'onClick'");
    view7f0803a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231608, "method 'onClick'");
    view7f080378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button also goes through onClick, so leaving the screen depends on onClick handling
    // this view.
    view = Utils.findRequiredView(source, 2131231828, "method 'onClick'");
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231984, "method 'onClick'");
    view7f0804f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231879, "method 'onClick'");
    view7f080487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231856, "method 'onClick'");
    view7f080470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231893, "method 'onClick'");
    view7f080495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231855, "method 'onClick'");
    view7f08046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231189, "method 'onClick'");
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarnestMoneyBankActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so unbind counts as done even if a later step fails.
    this.target = null;

    // After this the activity's view fields are null, so any code that runs in the activity after
    // unbind must not use them.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvMargin = null;
    target.tvBank = null;
    target.tvBankCopy = null;
    target.tvAccount = null;
    target.tvAccountCopy = null;
    target.tvCardNumber = null;
    target.tvCardNumberCopy = null;
    target.tvAccountAddress = null;
    target.ivTip = null;
    target.tvAccountAddressCopy = null;
    target.ivAccessory = null;
    target.rtvUploadReceipt = null;
    target.rtvHavePay = null;

    // Removing the listener drops the reference to the activity held by the anonymous class; the
    // view field is then cleared as well.
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
    view7f080378.setOnClickListener(null);
    view7f080378 = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f0804f0.setOnClickListener(null);
    view7f0804f0 = null;
    view7f080487.setOnClickListener(null);
    view7f080487 = null;
    view7f080470.setOnClickListener(null);
    view7f080470 = null;
    view7f080495.setOnClickListener(null);
    view7f080495 = null;
    view7f08046f.setOnClickListener(null);
    view7f08046f = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
  }
}
