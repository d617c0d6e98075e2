/*
 * Connects AddOtherActivity's Java fields to the views in its inflated layout, and sends clicks on
 * five of those views to the activity's single onClick method. The constructor looks up every view
 * by id under a root view and casts it to the field's type before assigning it to the activity. It
 * keeps its own reference to each clickable view so that unbind can later detach the listeners.
 * unbind must run at most once, and afterwards the activity's view fields are null.
 */
package com.talrenia.yubuild.activity.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

public class AddOtherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddOtherActivity target;

  /**
   * Each of these five references exists only so unbind can remove the click listener from the
   * same view it was attached to.
   */
  private View toolbarBackView;

  private View toolbarRightTextView;

  private View tvOtherNameView;

  private View ivDelView;

  private View llDelView;

  public AddOtherActivity_ViewBinding(AddOtherActivity target) {
    // With no root given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddOtherActivity_ViewBinding(final AddOtherActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string only serves to build
    // that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    // Fails if the found view is not an ImageView, so a layout type change shows up at bind time
    // rather than at first use.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Every clickable view gets a debounced listener that forwards the clicked view to the one
    // onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that take no clicks are found and cast in one step, and no reference to them is kept
    // here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_logo, "field 'toolbarRightLogo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_other_name, "field 'tvOtherName' and method 'onClick'");
    target.tvOtherName = Utils.castView(view, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    tvOtherNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The amount field is bound as the custom DelEditText type, so the layout must declare that
    // class at this id.
    target.detOtherAmount = Utils.findRequiredViewAsType(source, R.id.det_other_amount, "field 'detOtherAmount'", DelEditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = Utils.castView(view, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddOtherActivity target = this.target;
    // A second unbind call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure in the steps below still leaves the binding marked as used.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRightText = null;
    target.toolbarTitle = null;
    target.toolbarRightLogo = null;
    target.toolbar = null;
    target.tvOtherName = null;
    target.detOtherAmount = null;
    target.etRemarks = null;
    target.ivDel = null;
    target.tvCount = null;
    target.llDel = null;

    // Removing each listener drops the anonymous callbacks, which capture the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    tvOtherNameView.setOnClickListener(null);
    tvOtherNameView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
  }
}
