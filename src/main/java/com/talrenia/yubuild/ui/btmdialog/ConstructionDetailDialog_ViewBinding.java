/*
 * Fills ConstructionDetailDialog's seven text view fields from its layout and clears them on
 * unbind. It sets no listeners. The dialog itself also fills the same fields by id in onCreate.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class ConstructionDetailDialog_ViewBinding implements Unbinder {
  private ConstructionDetailDialog target;

  @UiThread
  public ConstructionDetailDialog_ViewBinding(ConstructionDetailDialog target) {
    // The dialog doubles as the view that is searched.
    this(target, target);
  }

  @UiThread
  public ConstructionDetailDialog_ViewBinding(ConstructionDetailDialog target, View source) {
    // target is kept so unbind can reach the fields and so a second unbind can be detected.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView,
    // naming the field in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
    target.tvAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_amount_unit, "field 'tvAmountUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionDetailDialog target = this.target;
    // Throws on a repeated unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as spent even if something below
    // fails.
    this.target = null;

    // Each field is set to null so the dialog no longer refers to its views.
    target.tvName = null;
    target.tvPrice2 = null;
    target.tvAmountUnit = null;
    target.tvPrice = null;
    target.tvInfo = null;
    target.tvRemarks = null;
    target.tvConfirm = null;
  }
}
