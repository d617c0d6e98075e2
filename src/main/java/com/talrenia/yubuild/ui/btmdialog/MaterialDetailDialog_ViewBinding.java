/*
 * ButterKnife binding for MaterialDetailDialog: the constructor assigns the seven view fields and
 * puts a debouncing click listener on the logo, supplier name, address and confirm views. Each
 * listener forwards to the dialog's single onClick(View), which decides by view id. The four
 * clickable views are also kept here so unbind can detach their listeners after clearing the
 * dialog's fields.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class MaterialDetailDialog_ViewBinding implements Unbinder {
  private MaterialDetailDialog target;

  /**
   * These are held apart from the dialog's fields because unbind nulls those first and still needs
   * these views to remove the listeners.
   */
  private View ivLogoView;
  private View tvFullNameView;
  private View tvAddressView;
  private View tvConfirmView;

  public MaterialDetailDialog_ViewBinding(MaterialDetailDialog target) {
    this(target, target);
  }

  public MaterialDetailDialog_ViewBinding(final MaterialDetailDialog target, View source) {
    this.target = target;

    View view;
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_price, "field 'tvPurchasePrice'", TextView.class);
    target.tvMaterialModel = Utils.findRequiredViewAsType(source, R.id.tv_material_model, "field 'tvMaterialModel'", TextView.class);
    // Clickable views are found as plain Views and then cast, so the error for a missing view
    // names both the field and the onClick method it feeds.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling doClick,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_name, "field 'tvFullName' and method 'onClick'");
    target.tvFullName = Utils.castView(view, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    tvFullNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialDetailDialog target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaterialName = null;
    target.tvPurchasePrice = null;
    target.tvMaterialModel = null;
    target.ivLogo = null;
    target.tvFullName = null;
    target.tvAddress = null;
    target.tvConfirm = null;

    // Detaching the listeners drops their captured references to the dialog.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvFullNameView.setOnClickListener(null);
    tvFullNameView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
