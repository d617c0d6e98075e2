/*
 * Connects each of ServiceRecordDialog's thirteen view fields to its view by id, and clears them
 * again on unbind. The constructor looks up every id in the source view, casts each view to the
 * field's type, and keeps the dialog so unbind can null those same fields. unbind works only once
 * per instance.
 */
package com.talrenia.yubuild.ui.btmdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.yubuild.R;

public class ServiceRecordDialog_ViewBinding implements Unbinder {
  private ServiceRecordDialog target;

  public ServiceRecordDialog_ViewBinding(ServiceRecordDialog target) {
    // The dialog is itself a view, so it serves both as the target and as the root that is
    // searched.
    this(target, target);
  }

  public ServiceRecordDialog_ViewBinding(ServiceRecordDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted field name appears in that message.
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.rtvCallContact = Utils.findRequiredViewAsType(source, R.id.rtv_call_contact, "field 'rtvCallContact'", RoundTextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvEngineer = Utils.findRequiredViewAsType(source, R.id.tv_engineer, "field 'tvEngineer'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvAppointedTime = Utils.findRequiredViewAsType(source, R.id.tv_appointed_time, "field 'tvAppointedTime'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling this.target first means a second call sees null
    // and throws, rather than clearing the fields twice.
    ServiceRecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the dialog holds no references to its views, and any use of these fields meets
    // null.
    target.tvSceneName = null;
    target.rtvCallContact = null;
    target.ivImg = null;
    target.tvDetailName = null;
    target.tvCreateTime = null;
    target.tvName = null;
    target.tvAddress = null;
    target.content = null;
    target.tvContent = null;
    target.tvEngineer = null;
    target.tvOrderTime = null;
    target.tvAppointedTime = null;
    target.tvConfirm = null;
  }
}
