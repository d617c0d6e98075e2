/*
 * Wires AddServiceActivity's annotated fields to their views and routes clicks to its onClick. The
 * constructor looks up each view by id in the source view, casts it to the field's type and
 * assigns it; for the seven clickable views it also keeps the view in a private field and attaches
 * a debouncing listener that forwards to target.onClick. unbind reverses this by clearing the
 * activity's fields, detaching each kept listener and nulling the references, and may be called
 * only once.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class AddServiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddServiceActivity target;

  /**
   * Each view-prefixed field keeps one clickable view so unbind can remove its listener; this one
   * holds tv_addr_tip.
   */
  private View view7f080475;

  private View view7f0801f7;

  private View view7f08054b;

  private View view7f08052b;

  private View view7f080472;

  private View view7f080454;

  private View view7f08035a;

  public AddServiceActivity_ViewBinding(AddServiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.detDeptName = Utils.findRequiredViewAsType(source, R.id.det_dept_name, "field 'detDeptName'", DelEditText.class);
    // Clickable views are found first and cast separately, so the same View can be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_addr_tip, "field 'tvAddrTip' and method 'onClick'");
    target.tvAddrTip = Utils.castView(view, R.id.tv_addr_tip, "field 'tvAddrTip'", TextView.class);
    view7f080475 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    view7f08054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etServiceRemark = Utils.findRequiredViewAsType(source, R.id.et_service_remark, "field 'etServiceRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_read_contacts, "field 'tvReadContacts' and method 'onClick'");
    target.tvReadContacts = Utils.castView(view, R.id.tv_read_contacts, "field 'tvReadContacts'", ImageView.class);
    view7f08052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", DelEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_engineer, "field 'tvAddEngineer' and method 'onClick'");
    target.tvAddEngineer = Utils.castView(view, R.id.tv_add_engineer, "field 'tvAddEngineer'", TextView.class);
    view7f080472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_add_confirm, "field 'rtvAddConfirm' and method 'onClick'");
    target.rtvAddConfirm = Utils.castView(view, R.id.rtv_add_confirm, "field 'rtvAddConfirm'", RoundTextView.class);
    view7f08035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddServiceActivity target = this.target;
    // Throws on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolbar = null;
    target.detDeptName = null;
    target.tvAddrTip = null;
    target.tvRemark = null;
    target.tvContent = null;
    target.llAddress = null;
    target.tvServiceType = null;
    target.etServiceRemark = null;
    target.tvReadContacts = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddEngineer = null;
    target.rvList = null;
    target.svsScroll = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rtvAddConfirm = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the views.
    view7f080475.setOnClickListener(null);
    view7f080475 = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f08054b.setOnClickListener(null);
    view7f08054b = null;
    view7f08052b.setOnClickListener(null);
    view7f08052b = null;
    view7f080472.setOnClickListener(null);
    view7f080472 = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
  }
}
