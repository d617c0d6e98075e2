/*
 * Finds each view in source by id and stores it in the matching field of ServiceTaskDialog, then
 * unbind sets all of those fields back to null. findRequiredViewAsType throws when an id is
 * missing or the view has another type, and the message names the field, so a layout change fails
 * as soon as the binding is built. The binding holds the dialog only until unbind.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.yubuild.R;

/**
 * Only assigns the views. Clicks are wired in ServiceTaskDialog.onCreate, so unbind has no
 * listeners to remove.
 */
public class ServiceTaskDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ServiceTaskDialog target;

  public ServiceTaskDialog_ViewBinding(ServiceTaskDialog target) {
    // The dialog itself is the search root, so ServiceTaskDialog is a View and its layout must
    // already be inflated when this runs.
    this(target, target);
  }

  public ServiceTaskDialog_ViewBinding(ServiceTaskDialog target, View source) {
    this.target = target;

    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.rtvCallContact = Utils.findRequiredViewAsType(source, R.id.rtv_call_contact, "field 'rtvCallContact'", RoundTextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSceneNumber = Utils.findRequiredViewAsType(source, R.id.tv_scene_number, "field 'tvSceneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // content and tvContent are separate views with different ids (content and tv_content).
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvEngineer = Utils.findRequiredViewAsType(source, R.id.tv_engineer, "field 'tvEngineer'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvAppointedTime = Utils.findRequiredViewAsType(source, R.id.tv_appointed_time, "field 'tvAppointedTime'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceTaskDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer holds the dialog.
    this.target = null;

    // Releasing every view reference lets the dialog drop its view hierarchy after unbinding.
    target.tvSceneName = null;
    target.rtvCallContact = null;
    target.ivImg = null;
    target.tvDetailName = null;
    target.tvCreateTime = null;
    target.tvName = null;
    target.tvSceneNumber = null;
    target.tvAddress = null;
    target.content = null;
    target.tvContent = null;
    target.tvEngineer = null;
    target.tvOrderTime = null;
    target.tvAppointedTime = null;
    target.tvConfirm = null;
  }
}
