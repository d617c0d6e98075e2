/*
 * Binds FieldInvestigationHalfActivity's layout views to the activity's fields with ButterKnife,
 * and sends clicks on six of them to the activity's one onClick(View) method. The constructor
 * looks up every view by id and casts it to the declared type, throwing if a required view is
 * absent or of the wrong class. It keeps each clickable view in a field of its own so that
 * unbind() can detach that view's listener later. unbind() clears the activity's fields and those
 * listeners, and a second call throws.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class FieldInvestigationHalfActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Holding null here marks the binding as already released.
   */
  private FieldInvestigationHalfActivity target;

  /**
   * These hold the views that got a click listener, so unbind() can remove the listeners after the
   * activity's fields are nulled. Views bound without a listener are not kept here.
   */
  private View toolbarBackView;
  private View toolbarRightTextView;
  private View ivMinusView;
  private View ivAddView;
  private View tvAddEquipmentView;
  private View rtvSubmitPriceView;

  public FieldInvestigationHalfActivity_ViewBinding(FieldInvestigationHalfActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content view must already be set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public FieldInvestigationHalfActivity_ViewBinding(final FieldInvestigationHalfActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description string only appears in
    // the exception when the id is missing or castView finds a different class.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // All six listeners call the same target.onClick, so the activity must tell the views apart by
    // the clicked view's id. The debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fields bound with findRequiredViewAsType only get assigned and get no listener, so unbind()
    // nulls them without a listener step.
    target.etWorkingHours = Utils.findRequiredViewAsType(source, R.id.et_working_hours, "field 'etWorkingHours'", EditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWorkhours = Utils.findRequiredViewAsType(source, R.id.tv_work_hours, "field 'tvWorkhours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_equipment, "field 'tvAddEquipment' and method 'onClick'");
    target.tvAddEquipment = Utils.castView(view, R.id.tv_add_equipment, "field 'tvAddEquipment'", TextView.class);
    tvAddEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit_price, "field 'rtvSubmitPrice' and method 'onClick'");
    target.rtvSubmitPrice = Utils.castView(view, R.id.rtv_submit_price, "field 'rtvSubmitPrice'", RoundTextView.class);
    rtvSubmitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FieldInvestigationHalfActivity target = this.target;
    // Clearing target before the views makes this check the guard. A second call fails here with a
    // clear message instead of on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.etWorkingHours = null;
    target.tvTotalPrice = null;
    target.ivMinus = null;
    target.tvWorkhours = null;
    target.ivAdd = null;
    target.tvAddEquipment = null;
    target.rvList = null;
    target.svsScroll = null;
    target.rtvSubmitPrice = null;

    // Removing each listener drops the anonymous listener, and with it its captured reference to
    // the activity, from views that may outlive this binding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvAddEquipmentView.setOnClickListener(null);
    tvAddEquipmentView = null;
    rtvSubmitPriceView.setOnClickListener(null);
    rtvSubmitPriceView = null;
  }
}
