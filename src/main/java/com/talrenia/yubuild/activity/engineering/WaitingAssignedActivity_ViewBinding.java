/*
 * Connects WaitingAssignedActivity's fields to its layout views through ButterKnife. Clicks on the
 * back button, scene name, logo, detail name, department name, add text and confirm button all go
 * to the activity's single onClick, which tells them apart by view id. The status text, list,
 * toolbar and v1 view are bound without a listener. unbind reverses all of this and may be called
 * only once.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class WaitingAssignedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a repeated call.
   */
  private WaitingAssignedActivity target;

  /**
   * Each of the seven clickable views is kept so unbind can remove its listener; the four views
   * bound without a listener have no such field.
   */
  private View toolbarBackView;

  private View tvSceneNameView;

  private View ivLogoView;

  private View tvDetailNameView;

  private View tvDeptNameView;

  private View tvAddView;

  private View rtvConfirmAssignedView;

  public WaitingAssignedActivity_ViewBinding(WaitingAssignedActivity target) {
    // Binding from the decor view requires the activity's content view to be set already, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public WaitingAssignedActivity_ViewBinding(final WaitingAssignedActivity target, View source) {
    this.target = target;

    View view;
    // Throws immediately if the id is missing from the layout, with a message naming both the
    // field and onClick.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Every listener here calls the same onClick. Debouncing drops a repeat tap that arrives
    // before the previous click is dispatched, which keeps, for example, a double tap on confirm
    // from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'tvSceneName' and method 'onClick'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    tvSceneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_name, "field 'tvDetailName' and method 'onClick'");
    target.tvDetailName = Utils.castView(view, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    tvDetailNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tvDeptName' and method 'onClick'");
    target.tvDeptName = Utils.castView(view, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    tvDeptNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_confirm_assigned, "field 'rtvConfirmAssigned' and method 'onClick'");
    target.rtvConfirmAssigned = Utils.castView(view, R.id.rtv_confirm_assigned, "field 'rtvConfirmAssigned'", RoundTextView.class);
    rtvConfirmAssignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // v1 is bound as a plain View, so no type cast is checked.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
  }

  @Override
  public void unbind() {
    WaitingAssignedActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields nulled by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.tvStatus = null;
    target.tvSceneName = null;
    target.ivLogo = null;
    target.tvDetailName = null;
    target.tvDeptName = null;
    target.tvAdd = null;
    target.rvList = null;
    target.rtvConfirmAssigned = null;
    target.toolbar = null;
    target.v1 = null;

    // Removing each listener releases the activity captured by that anonymous listener.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvSceneNameView.setOnClickListener(null);
    tvSceneNameView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvDetailNameView.setOnClickListener(null);
    tvDetailNameView = null;
    tvDeptNameView.setOnClickListener(null);
    tvDeptNameView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rtvConfirmAssignedView.setOnClickListener(null);
    rtvConfirmAssignedView = null;
  }
}
