/*
 * Binds the six TextView fields of QuantitiesDialog to the views with the same ids in a source
 * view and clears them again on unbind. The one-argument constructor uses the dialog itself as the
 * source. Each lookup throws, naming the field, if the id is missing or the view is not a
 * TextView.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class QuantitiesDialog_ViewBinding implements Unbinder {
  private QuantitiesDialog target;

  public QuantitiesDialog_ViewBinding(QuantitiesDialog target) {
    this(target, target);
  }

  public QuantitiesDialog_ViewBinding(QuantitiesDialog target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuantitiesUnit = Utils.findRequiredViewAsType(source, R.id.tv_quantities_unit, "field 'tvQuantitiesUnit'", TextView.class);
    target.tvDescribeRemake = Utils.findRequiredViewAsType(source, R.id.tv_describe_remake, "field 'tvDescribeRemake'", TextView.class);
    target.sgnr = Utils.findRequiredViewAsType(source, R.id.sgnr, "field 'sgnr'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    QuantitiesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.tvName = null;
    target.tvQuantitiesUnit = null;
    target.tvDescribeRemake = null;
    target.sgnr = null;
    target.tvRemarks = null;
    target.tvConfirm = null;
  }
}
