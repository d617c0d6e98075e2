/*
 * Connects a ToSignUpActivity's views to its fields and sends clicks on eleven of them to the
 * activity's single onClick method. The constructor looks up each view by resource id inside a
 * source view and casts it to the field's type. For clickable views it also keeps its own
 * reference and installs a debouncing listener. unbind reverses this: it nulls all sixteen bound
 * fields on the activity, detaches each stored listener, and can succeed only once per binding.
 */
package com.talrenia.yubuild.activity.take_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class ToSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ToSignUpActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor, so that unbind
   * can later remove its listener. All of them are null after unbind.
   */
  private View view7f080454;

  private View view7f0800f8;

  private View view7f0801d5;

  private View view7f0804f0;

  private View view7f080487;

  private View view7f080470;

  private View view7f080495;

  private View view7f08046f;

  private View view7f080178;

  private View view7f0803a5;

  private View view7f080393;

  /**
   * Binds against the activity window's decor view, so the activity's layout must already be set.
   * Otherwise the required lookups below throw.
   */
  public ToSignUpActivity_ViewBinding(ToSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws an IllegalStateException that carries the quoted
   * field description, so the layout and the activity's fields must stay in step. The target is
   * stored first so that unbind can reach it.
   */
  public ToSignUpActivity_ViewBinding(final ToSignUpActivity target, View source) {
    this.target = target;

    View view;
    // The view found here is cast into the activity field and also kept in this binding's own
    // field. If the layout uses a different widget class, the cast throws.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // removes it. DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled. The clicked view is passed on, so the one shared onClick can tell the
    // controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views use findRequiredViewAsType. They get no listener, so this binding keeps
    // no field for them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.earnest_money, "field 'earnestMoney' and method 'onClick'");
    target.earnestMoney = Utils.castView(view, R.id.earnest_money, "field 'earnestMoney'", ImageView.class);
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onClick'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_margin, "field 'tvMargin' and method 'onClick'");
    target.tvMargin = Utils.castView(view, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    view7f0804f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_copy, "field 'tvBankCopy' and method 'onClick'");
    target.tvBankCopy = Utils.castView(view, R.id.tv_bank_copy, "field 'tvBankCopy'", TextView.class);
    view7f080487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_copy, "field 'tvAccountCopy' and method 'onClick'");
    target.tvAccountCopy = Utils.castView(view, R.id.tv_account_copy, "field 'tvAccountCopy'", TextView.class);
    view7f080470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_number_copy, "field 'tvCardNumberCopy' and method 'onClick'");
    target.tvCardNumberCopy = Utils.castView(view, R.id.tv_card_number_copy, "field 'tvCardNumberCopy'", TextView.class);
    view7f080495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAccountAddress = Utils.findRequiredViewAsType(source, R.id.tv_account_address, "field 'tvAccountAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_address_copy, "field 'tvAccountAddressCopy' and method 'onClick'");
    target.tvAccountAddressCopy = Utils.castView(view, R.id.tv_account_address_copy, "field 'tvAccountAddressCopy'", TextView.class);
    view7f08046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accessory, "field 'ivAccessory' and method 'onClick'");
    target.ivAccessory = Utils.castView(view, R.id.iv_accessory, "field 'ivAccessory'", ImageView.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_upload_receipt, "field 'rtvUploadReceipt' and method 'onClick'");
    target.rtvUploadReceipt = Utils.castView(view, R.id.rtv_upload_receipt, "field 'rtvUploadReceipt'", RoundTextView.class);
    view7f0803a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_sign_up, "field 'rtvSignUp' and method 'onClick'");
    target.rtvSignUp = Utils.castView(view, R.id.rtv_sign_up, "field 'rtvSignUp'", RoundTextView.class);
    view7f080393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target into a local so the field can be nulled before any clearing starts. A second
   * call then finds null and throws instead of touching views that were already released.
   */
  @Override
  public void unbind() {
    ToSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object itself lives on.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.earnestMoney = null;
    target.ivTip = null;
    target.tvMargin = null;
    target.tvBank = null;
    target.tvBankCopy = null;
    target.tvAccount = null;
    target.tvAccountCopy = null;
    target.tvCardNumber = null;
    target.tvCardNumberCopy = null;
    target.tvAccountAddress = null;
    target.tvAccountAddressCopy = null;
    target.ivAccessory = null;
    target.rtvUploadReceipt = null;
    target.rtvSignUp = null;

    // Removing each listener breaks the reference from the view back to the activity through the
    // anonymous listener. Every stored field is non-null here, because a constructed binding has
    // set all of them.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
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
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
    view7f080393.setOnClickListener(null);
    view7f080393 = null;
  }
}
