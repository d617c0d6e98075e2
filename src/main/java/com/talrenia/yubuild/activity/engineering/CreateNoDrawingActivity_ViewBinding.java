/*
 * Binds every view of the create-engineering form into the activity's fields and sends clicks on
 * ten of those views to the activity's single onClick. The constructor finds each view by id under
 * a root view and casts it to its declared type. It stores each clickable view in a private field
 * so that unbind can later remove its listener. unbind reverses the binding once: it clears the
 * activity's view fields, then detaches and drops the listeners.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

/**
 * A target left non-null means the bindings are live; unbind sets it to null and treats a null
 * target as already unbound.
 */
public class CreateNoDrawingActivity_ViewBinding implements Unbinder {
  private CreateNoDrawingActivity target;

  /**
   * Only views that received a click listener are kept here, so unbind can reset their listeners
   * without looking the views up again.
   */
  private View toolbarBackBoundView;
  private View engineeringAddrBoundView;
  private View startWorkBoundView;
  private View completionBoundView;
  private View readContactsBoundView;
  private View downloadTemplateBoundView;
  private View certificateBoundView;
  private View uploadImageBoundView;
  private View uploadTextBoundView;
  private View submitEngineeringBoundView;

  /**
   * The decor view is the window's top view, so every id is searched across the whole window; the
   * activity must have set its content view before this runs.
   */
  public CreateNoDrawingActivity_ViewBinding(CreateNoDrawingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and each required lookup throws if the id is absent or the view
   * has another type, so a failure partway leaves the earlier fields already assigned.
   */
  public CreateNoDrawingActivity_ViewBinding(final CreateNoDrawingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each clickable view is found once as a plain View, then cast for the field, saved for unbind
    // and given a listener; the same four steps repeat for every clickable id below.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackBoundView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which must tell the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etEngineeringName = Utils.findRequiredViewAsType(source, R.id.et_engineering_name, "field 'etEngineeringName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_engineering_addr, "field 'etEngineeringAddr' and method 'onClick'");
    target.etEngineeringAddr = Utils.castView(view, R.id.et_engineering_addr, "field 'etEngineeringAddr'", TextView.class);
    engineeringAddrBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_work, "field 'tvStartWork' and method 'onClick'");
    target.tvStartWork = Utils.castView(view, R.id.tv_start_work, "field 'tvStartWork'", TextView.class);
    startWorkBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completion, "field 'tvCompletion' and method 'onClick'");
    target.tvCompletion = Utils.castView(view, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    completionBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_contacts, "field 'tvReadContacts' and method 'onClick'");
    // The cast is to ImageView even though the field name starts with tv, so the layout must hold
    // an ImageView or a subclass under this id.
    target.tvReadContacts = Utils.castView(view, R.id.tv_read_contacts, "field 'tvReadContacts'", ImageView.class);
    readContactsBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", DelEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_download_template, "field 'rtvDownloadTemplate' and method 'onClick'");
    target.rtvDownloadTemplate = Utils.castView(view, R.id.rtv_download_template, "field 'rtvDownloadTemplate'", RoundTextView.class);
    downloadTemplateBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onClick'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    certificateBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    uploadImageBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    uploadTextBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Chip groups and the text inputs around them are only stored, with no listener, so any
    // reading of their state happens elsewhere.
    target.cgEngineeringProperties = Utils.findRequiredViewAsType(source, R.id.cg_engineering_properties, "field 'cgEngineeringProperties'", ChipGroup.class);
    target.etAreaStructure = Utils.findRequiredViewAsType(source, R.id.et_area_structure, "field 'etAreaStructure'", DelEditText.class);
    target.etTransformerCapacity = Utils.findRequiredViewAsType(source, R.id.et_transformer_capacity, "field 'etTransformerCapacity'", DelEditText.class);
    target.cgVoltageClasses = Utils.findRequiredViewAsType(source, R.id.cg_voltage_classes, "field 'cgVoltageClasses'", ChipGroup.class);
    target.etProjectSpecificatio = Utils.findRequiredViewAsType(source, R.id.et_project_specificatio, "field 'etProjectSpecificatio'", EditText.class);
    // The submit button is bound last, so it only gets its listener after every form field above
    // has been found.
    view = Utils.findRequiredView(source, R.id.rtv_submit_engineering, "field 'rtvSubmitEngineering' and method 'onClick'");
    target.rtvSubmitEngineering = Utils.castView(view, R.id.rtv_submit_engineering, "field 'rtvSubmitEngineering'", RoundTextView.class);
    submitEngineeringBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateNoDrawingActivity target = this.target;
    // A second unbind call fails here instead of hitting null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means even a partly failed unbind counts as
    // done.
    this.target = null;

    // Nulling the fields stops the activity from reaching views that belong to a layout that is
    // going away.
    target.toolbar = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etEngineeringName = null;
    target.etEngineeringAddr = null;
    target.tvStartWork = null;
    target.tvCompletion = null;
    target.tvReadContacts = null;
    target.etName = null;
    target.etPhone = null;
    target.rtvDownloadTemplate = null;
    target.ivCertificate = null;
    target.ivUpload = null;
    target.tvUpload = null;
    target.cgEngineeringProperties = null;
    target.etAreaStructure = null;
    target.etTransformerCapacity = null;
    target.cgVoltageClasses = null;
    target.etProjectSpecificatio = null;
    target.rtvSubmitEngineering = null;

    // Each listener captured target, so resetting it breaks the link from the view back to the
    // activity.
    toolbarBackBoundView.setOnClickListener(null);
    toolbarBackBoundView = null;
    engineeringAddrBoundView.setOnClickListener(null);
    engineeringAddrBoundView = null;
    startWorkBoundView.setOnClickListener(null);
    startWorkBoundView = null;
    completionBoundView.setOnClickListener(null);
    completionBoundView = null;
    readContactsBoundView.setOnClickListener(null);
    readContactsBoundView = null;
    downloadTemplateBoundView.setOnClickListener(null);
    downloadTemplateBoundView = null;
    certificateBoundView.setOnClickListener(null);
    certificateBoundView = null;
    uploadImageBoundView.setOnClickListener(null);
    uploadImageBoundView = null;
    uploadTextBoundView.setOnClickListener(null);
    uploadTextBoundView = null;
    submitEngineeringBoundView.setOnClickListener(null);
    submitEngineeringBoundView = null;
  }
}
