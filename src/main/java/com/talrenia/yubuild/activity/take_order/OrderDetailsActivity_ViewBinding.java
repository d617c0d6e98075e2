/*
 * Connects OrderDetailsActivity's annotated view fields and its onClick method to the views of the
 * inflated layout, and undoes that link in unbind. The constructor looks up each id in the source
 * view, requires it to exist and to have the expected type, and stores it in the matching activity
 * field. For the seven clickable ids it also keeps the view in a private field and sets a
 * debouncing listener that forwards the click to target.onClick. unbind clears the activity fields
 * and removes those listeners; it works only once, because target is nulled on the first call.
 */
package com.talrenia.yubuild.activity.take_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; it becomes null in unbind, which is how a second unbind is
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * This field and the six below keep the clickable views (back button, logo, company name,
   * address text, address icon, address row, take-order button) so unbind can detach their
   * listeners.
   */
  private View view7f080454;

  private View view7f080199;

  private View view7f0804ba;

  private View view7f080476;

  private View view7f080057;

  private View view7f080322;

  private View view7f08039f;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The one-argument form binds against the window's decor view, so ids are looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description naming the field and method when the id is
    // missing from the layout; castView likewise throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap on any of these views calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and type-checked in one step; they get no listener,
    // so unbind only nulls their fields.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dept_logo, "field 'ivDeptLogo' and method 'onClick'");
    target.ivDeptLogo = Utils.castView(view, R.id.iv_dept_logo, "field 'ivDeptLogo'", ImageView.class);
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tvDeptName' and method 'onClick'");
    target.tvDeptName = Utils.castView(view, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    view7f0804ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSceneLogId = Utils.findRequiredViewAsType(source, R.id.tv_scene_log_id, "field 'tvSceneLogId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f080476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addre, "field 'addre' and method 'onClick'");
    target.addre = Utils.castView(view, R.id.addre, "field 'addre'", ImageView.class);
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f080322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_take_order, "field 'rtvTakeOrder' and method 'onClick'");
    target.rtvTakeOrder = Utils.castView(view, R.id.rtv_take_order, "field 'rtvTakeOrder'", RoundTextView.class);
    view7f08039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails at once rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree after unbinding.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.ivIcon = null;
    target.tvSceneName = null;
    target.tvDetailName = null;
    target.ivDeptLogo = null;
    target.tvDeptName = null;
    target.tvSceneLogId = null;
    target.tvCreateTime = null;
    target.tvAddress = null;
    target.addre = null;
    target.rlAddress = null;
    target.tvRemarks = null;
    target.rtvTakeOrder = null;
    target.toolbar = null;

    // The anonymous listeners capture the activity as target, so removing them keeps the retained
    // views from holding on to it.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f0804ba.setOnClickListener(null);
    view7f0804ba = null;
    view7f080476.setOnClickListener(null);
    view7f080476 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f080322.setOnClickListener(null);
    view7f080322 = null;
    view7f08039f.setOnClickListener(null);
    view7f08039f = null;
  }
}
