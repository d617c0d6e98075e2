/*
 * Connects CreateHaveDrawingActivity's view fields to the views in its layout and routes the
 * clicks of eleven of them to the activity's single onClick. The constructor looks each view up by
 * id and casts it to its field's type. For each clickable view it also keeps the view and sets a
 * debouncing listener. unbind reverses this by nulling the activity's fields and removing each
 * listener. The constructor must run after the layout is in the window, and unbind may run only
 * once.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.chip.ChipGroup;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

/**
 * Binds the fields and the onClick handler declared in CreateHaveDrawingActivity.
 */
public class CreateHaveDrawingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private CreateHaveDrawingActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, because unbind nulls
   * those fields first and still needs these views to remove their listeners.
   */
  private View toolbarBackView;
  private View etEngineeringAddrView;
  private View tvStartWorkView;
  private View tvCompletionView;
  private View tvReadContactsView;
  private View ivCertificateView;
  private View tvUploadView;
  private View ivUploadView;
  private View rtvDownloadTemplateView;
  private View rtvUploadDrawingsView;
  private View rtvSubmitEngineeringView;

  /**
   * Binds against the window's decor view, so setContentView must already have run; a missing id
   * makes the lookups throw IllegalStateException.
   */
  public CreateHaveDrawingActivity_ViewBinding(CreateHaveDrawingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateHaveDrawingActivity_ViewBinding(final CreateHaveDrawingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step. The quoted text only
    // names the field in the error thrown when the view is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are first fetched untyped, so the same View can be kept for unbind and given
    // the listener. Only then is it cast for the field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // reaches onClick once. All eleven handlers call the same onClick, which has to tell views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etEngineeringName = Utils.findRequiredViewAsType(source, R.id.et_engineering_name, "field 'etEngineeringName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_engineering_addr, "field 'etEngineeringAddr' and method 'onClick'");
    // The view with id et_engineering_addr is cast to TextView, not EditText. The layout may hold
    // any TextView there, and taps on it go to onClick like a button.
    target.etEngineeringAddr = Utils.castView(view, R.id.et_engineering_addr, "field 'etEngineeringAddr'", TextView.class);
    etEngineeringAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_work, "field 'tvStartWork' and method 'onClick'");
    target.tvStartWork = Utils.castView(view, R.id.tv_start_work, "field 'tvStartWork'", TextView.class);
    tvStartWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completion, "field 'tvCompletion' and method 'onClick'");
    target.tvCompletion = Utils.castView(view, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    tvCompletionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must hold a DelEditText, or a subclass, at this id, or the cast throws.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_read_contacts, "field 'tvReadContacts' and method 'onClick'");
    // Despite its prefix, this view must be an ImageView or a subclass, or castView throws.
    target.tvReadContacts = Utils.castView(view, R.id.tv_read_contacts, "field 'tvReadContacts'", ImageView.class);
    tvReadContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DelEditText.class);
    target.etAreaStructure = Utils.findRequiredViewAsType(source, R.id.et_area_structure, "field 'etAreaStructure'", DelEditText.class);
    // The two ChipGroups are bound as fields only and get no listener here.
    target.cgVoltageClasses = Utils.findRequiredViewAsType(source, R.id.cg_voltage_classes, "field 'cgVoltageClasses'", ChipGroup.class);
    target.cgEngineeringProperties = Utils.findRequiredViewAsType(source, R.id.cg_engineering_properties, "field 'cgEngineeringProperties'", ChipGroup.class);
    target.etTransformerCapacity = Utils.findRequiredViewAsType(source, R.id.et_transformer_capacity, "field 'etTransformerCapacity'", DelEditText.class);
    target.etProjectSpecificatio = Utils.findRequiredViewAsType(source, R.id.et_project_specificatio, "field 'etProjectSpecificatio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onClick'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    ivCertificateView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_download_template, "field 'rtvDownloadTemplate' and method 'onClick'");
    target.rtvDownloadTemplate = Utils.castView(view, R.id.rtv_download_template, "field 'rtvDownloadTemplate'", RoundTextView.class);
    rtvDownloadTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_upload_drawings, "field 'rtvUploadDrawings' and method 'onClick'");
    target.rtvUploadDrawings = Utils.castView(view, R.id.rtv_upload_drawings, "field 'rtvUploadDrawings'", RoundTextView.class);
    rtvUploadDrawingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list of uploaded drawings is bound as a field only; no click is routed from it here.
    target.rvUploadDrawings = Utils.findRequiredViewAsType(source, R.id.rv_upload_drawings, "field 'rvUploadDrawings'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit_engineering, "field 'rtvSubmitEngineering' and method 'onClick'");
    target.rtvSubmitEngineering = Utils.castView(view, R.id.rtv_submit_engineering, "field 'rtvSubmitEngineering'", RoundTextView.class);
    rtvSubmitEngineeringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateHaveDrawingActivity target = this.target;
    // A second unbind throws instead of acting on views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest lets that check catch a repeated call even if a later step
    // throws.
    this.target = null;

    // Nulling every field drops the activity's references to these views once it is unbound.
    target.toolbar = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etEngineeringName = null;
    target.etEngineeringAddr = null;
    target.tvStartWork = null;
    target.tvCompletion = null;
    target.etName = null;
    target.tvReadContacts = null;
    target.etPhone = null;
    target.etAreaStructure = null;
    target.cgVoltageClasses = null;
    target.cgEngineeringProperties = null;
    target.etTransformerCapacity = null;
    target.etProjectSpecificatio = null;
    target.ivCertificate = null;
    target.tvUpload = null;
    target.ivUpload = null;
    target.rtvDownloadTemplate = null;
    target.rtvUploadDrawings = null;
    target.rvUploadDrawings = null;
    target.rtvSubmitEngineering = null;

    // Each anonymous listener holds the final target. Removing the listeners drops that hold from
    // the views, and nulling the kept views drops the binding's own references.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    etEngineeringAddrView.setOnClickListener(null);
    etEngineeringAddrView = null;
    tvStartWorkView.setOnClickListener(null);
    tvStartWorkView = null;
    tvCompletionView.setOnClickListener(null);
    tvCompletionView = null;
    tvReadContactsView.setOnClickListener(null);
    tvReadContactsView = null;
    ivCertificateView.setOnClickListener(null);
    ivCertificateView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    rtvDownloadTemplateView.setOnClickListener(null);
    rtvDownloadTemplateView = null;
    rtvUploadDrawingsView.setOnClickListener(null);
    rtvUploadDrawingsView = null;
    rtvSubmitEngineeringView.setOnClickListener(null);
    rtvSubmitEngineeringView = null;
  }
}
