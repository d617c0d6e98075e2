/*
 * Fills ConfirmReferDialog's three text view fields from its layout and clears them again on
 * unbind. No click listeners are set here, because the dialog adds its own.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class ConfirmReferDialog_ViewBinding implements Unbinder {
  private ConfirmReferDialog target;

  @UiThread
  public ConfirmReferDialog_ViewBinding(ConfirmReferDialog target) {
    // The dialog itself is the view searched.
    this(target, target);
  }

  @UiThread
  public ConfirmReferDialog_ViewBinding(ConfirmReferDialog target, View source) {
    this.target = target;

    // A missing id throws, with the quoted field name in the message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmReferDialog target = this.target;
    // A second unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvNo = null;
    target.tvYes = null;
  }
}
