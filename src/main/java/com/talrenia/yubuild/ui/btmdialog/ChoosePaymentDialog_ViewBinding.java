/*
 * Assigns ChoosePaymentDialog's seven annotated view fields from the views with matching ids in a
 * source view, and unbind sets them back to null. No click listeners are attached here, because
 * the dialog wires its own radio-group and cancel listeners in onCreate. The one-argument
 * constructor looks the views up in the dialog itself.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class ChoosePaymentDialog_ViewBinding implements Unbinder {
  private ChoosePaymentDialog target;

  public ChoosePaymentDialog_ViewBinding(ChoosePaymentDialog target) {
    this(target, target);
  }

  public ChoosePaymentDialog_ViewBinding(ChoosePaymentDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, and names the
    // field in the error message.
    target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePaymentDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMargin = null;
    target.rbWeixin = null;
    target.rbZfb = null;
    target.rbBank = null;
    target.rgType = null;
    target.tvCancel = null;
    target.tvTip = null;
  }
}
