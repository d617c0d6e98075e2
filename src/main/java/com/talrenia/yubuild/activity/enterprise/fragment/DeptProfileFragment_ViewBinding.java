/*
 * Connects DeptProfileFragment to its layout. The constructor looks up each required view in the
 * given root and assigns it to the fragment's fields. It also wires the four link views to the
 * fragment's onClick through debouncing listeners. unbind clears those fields and listeners, and
 * it can run only once, because a second call throws.
 */
package com.talrenia.yubuild.activity.enterprise.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.TextMoreTextView;

public class DeptProfileFragment_ViewBinding implements Unbinder {
  private DeptProfileFragment target;

  /**
   * The click-wired views are kept here so that unbind can detach their listeners after the
   * fragment's fields have been cleared.
   */
  private View tvAddressView;

  private View tvBusinessView;

  private View tvQualificationView;

  private View tvEquipmentDetilView;

  public DeptProfileFragment_ViewBinding(final DeptProfileFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is missing from the layout or the view has
    // another type.
    target.tmtText = Utils.findRequiredViewAsType(source, R.id.tmt_text, "field 'tmtText'", TextMoreTextView.class);
    View view;
    // The view is looked up once and used for both the field and the listener, and the description
    // names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relevant = Utils.findRequiredViewAsType(source, R.id.relevant, "field 'relevant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onClick'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qualification, "field 'tvQualification' and method 'onClick'");
    target.tvQualification = Utils.castView(view, R.id.tv_qualification, "field 'tvQualification'", TextView.class);
    tvQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment_detil, "field 'tvEquipmentDetil' and method 'onClick'");
    target.tvEquipmentDetil = Utils.castView(view, R.id.tv_equipment_detil, "field 'tvEquipmentDetil'", TextView.class);
    tvEquipmentDetilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeptProfileFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmtText = null;
    target.tvAddress = null;
    target.relevant = null;
    target.tvBusiness = null;
    target.tvQualification = null;
    target.tvEquipmentDetil = null;

    // The listeners hold a reference to the fragment, so they are removed before the held views
    // are dropped.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvQualificationView.setOnClickListener(null);
    tvQualificationView = null;
    tvEquipmentDetilView.setOnClickListener(null);
    tvEquipmentDetilView = null;
  }
}
