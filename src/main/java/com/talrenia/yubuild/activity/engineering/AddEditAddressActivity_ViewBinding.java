/*
 * Wires AddEditAddressActivity to its layout. Each view is looked up under a root view, cast to
 * its field type and stored on the activity. The five clickable views (back, remark, delete icon,
 * delete text, save) get debounced listeners that all call the activity's single onClick. unbind
 * reverses this by nulling the activity fields and detaching the listeners, and it may run only
 * once.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class AddEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddEditAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View toolbarBackView;

  private View tvRemarksView;

  private View ivDelView;

  private View tvDelView;

  private View rtvSaveView;

  @UiThread
  public AddEditAddressActivity_ViewBinding(AddEditAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditAddressActivity_ViewBinding(final AddEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message string names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debounced listener drops a rapid repeated click, then forwards to the shared onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks' and method 'onClick'");
    target.tvRemarks = Utils.castView(view, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    tvRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", DelEditText.class);
    target.swIsDefault = Utils.findRequiredViewAsType(source, R.id.sw_is_default, "field 'swIsDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtvSave' and method 'onClick'");
    target.rtvSave = Utils.castView(view, R.id.rtv_save, "field 'rtvSave'", RoundTextView.class);
    rtvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditAddressActivity target = this.target;
    // A second call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.toolbarRightText = null;
    target.toolbar = null;
    target.tvRemarks = null;
    target.etContent = null;
    target.swIsDefault = null;
    target.ivDel = null;
    target.tvDel = null;
    target.rtvSave = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvRemarksView.setOnClickListener(null);
    tvRemarksView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    rtvSaveView.setOnClickListener(null);
    rtvSaveView = null;
  }
}
