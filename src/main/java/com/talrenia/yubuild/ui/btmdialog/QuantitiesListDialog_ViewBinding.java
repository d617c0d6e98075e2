/*
 * Binds the sgnr, tvRemarks and tvConfirm fields of QuantitiesListDialog to their ids in a source
 * view and sets them back to null on unbind. The source is the dialog itself for the one-argument
 * constructor. A missing id or a view that is not a TextView throws at binding time, and a second
 * unbind throws IllegalStateException.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class QuantitiesListDialog_ViewBinding implements Unbinder {
  private QuantitiesListDialog target;

  public QuantitiesListDialog_ViewBinding(QuantitiesListDialog target) {
    this(target, target);
  }

  public QuantitiesListDialog_ViewBinding(QuantitiesListDialog target, View source) {
    this.target = target;

    target.sgnr = Utils.findRequiredViewAsType(source, R.id.sgnr, "field 'sgnr'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    QuantitiesListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sgnr = null;
    target.tvRemarks = null;
    target.tvConfirm = null;
  }
}
