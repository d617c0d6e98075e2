/*
 * ButterKnife view binding: the constructor finds each required view by id in the source tree,
 * casts it to the type of the target field, and gives each clickable view a debouncing listener
 * that calls the activity's onClick; unbind undoes all of this once.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

/**
 * Binds the fields and the onClick handler declared in SigningContractActivity.
 */
public class SigningContractActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * undone.
   */
  private SigningContractActivity target;

  /**
   * The clickable views are held here as well, so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View toolbarBackView;
  private View rtvDownloadTemplateView;
  private View ivUploadView;
  private View tvUploadView;
  private View rlUploadView;
  private View btnUploadView;
  private View rtvSubmitView;

  /**
   * Binds against the activity's decor view, so each id is searched for in the whole window
   * hierarchy.
   */
  public SigningContractActivity_ViewBinding(SigningContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SigningContractActivity_ViewBinding(final SigningContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used only in that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, and names the field in the error.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores clicks that come before its posted re-enable runs, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onClick, which must choose its action by the
        // view's id.
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and cast in a single call, and nothing extra is kept
    // for them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The field type is the custom DelEditText, so the layout must use that class for det_name and
    // det_phone.
    target.detName = Utils.findRequiredViewAsType(source, R.id.det_name, "field 'detName'", DelEditText.class);
    target.detPhone = Utils.findRequiredViewAsType(source, R.id.det_phone, "field 'detPhone'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_download_template, "field 'rtvDownloadTemplate' and method 'onClick'");
    target.rtvDownloadTemplate = Utils.castView(view, R.id.rtv_download_template, "field 'rtvDownloadTemplate'", RoundTextView.class);
    rtvDownloadTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onClick'");
    target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    rlUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_upload and iv_upload are separate ImageViews, and both call the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", ImageView.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onClick'");
    target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RoundTextView.class);
    rtvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can be called only once; a second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    SigningContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so stale views cannot be
    // used after unbinding.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.detName = null;
    target.detPhone = null;
    target.rtvDownloadTemplate = null;
    target.ivUpload = null;
    target.tvUpload = null;
    target.rlUpload = null;
    target.btnUpload = null;
    target.rtvSubmit = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that points at the target activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rtvDownloadTemplateView.setOnClickListener(null);
    rtvDownloadTemplateView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    rlUploadView.setOnClickListener(null);
    rlUploadView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    rtvSubmitView.setOnClickListener(null);
    rtvSubmitView = null;
  }
}
