/*
 * Connects EngineerHomePageActivity's view fields to the views in its layout and forwards taps on
 * the back button, right logo and name to its onClick. The constructor looks up every view by id
 * and casts it to the field's type. It keeps the three clickable views so unbind can detach their
 * listeners. unbind clears the activity's fields and those listeners, and it may run only once per
 * instance.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;

public class EngineerHomePageActivity_ViewBinding implements Unbinder {
  private EngineerHomePageActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View toolbarBackView;

  private View toolbarRightLogoView;

  private View tvNameView;

  public EngineerHomePageActivity_ViewBinding(EngineerHomePageActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EngineerHomePageActivity_ViewBinding(final EngineerHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the tapped view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo' and method 'onClick'");
    target.toolbarRightLogo = Utils.castView(view, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    toolbarRightLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvYearResult = Utils.findRequiredViewAsType(source, R.id.tv_year_result, "field 'tvYearResult'", TextView.class);
    target.cgCertificate = Utils.findRequiredViewAsType(source, R.id.cg_certificate, "field 'cgCertificate'", ChipGroup.class);
    target.cgLabel = Utils.findRequiredViewAsType(source, R.id.cg_label, "field 'cgLabel'", ChipGroup.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    EngineerHomePageActivity target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvWorkStatus = null;
    target.tvType = null;
    target.tvYearResult = null;
    target.cgCertificate = null;
    target.cgLabel = null;
    target.tvRemarks = null;

    // Removing each listener drops the anonymous listener objects, each of which holds a reference
    // to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightLogoView.setOnClickListener(null);
    toolbarRightLogoView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
