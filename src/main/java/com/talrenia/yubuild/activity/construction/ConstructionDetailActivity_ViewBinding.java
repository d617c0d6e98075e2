/*
 * Binds the views of ConstructionDetailActivity by resource id into its fields and routes clicks
 * on the back button and the completion button to its onClick; unbind reverses all of it. Each
 * lookup throws if the view is missing or has the wrong type, and the description string names the
 * field in that error.
 */
package com.talrenia.yubuild.activity.construction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class ConstructionDetailActivity_ViewBinding implements Unbinder {
  private ConstructionDetailActivity target;

  /**
   * References to the two clickable views are kept so that unbind can detach their listeners.
   */
  private View toolbarBackView;

  private View rtvInstallationCompletedView;

  @UiThread
  public ConstructionDetailActivity_ViewBinding(ConstructionDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionDetailActivity_ViewBinding(final ConstructionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards the view to the shared
    // onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RoundRelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvQuantities = Utils.findRequiredViewAsType(source, R.id.rv_quantities, "field 'rvQuantities'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_installation_completed, "field 'rtvInstallationCompleted' and method 'onClick'");
    target.rtvInstallationCompleted = Utils.castView(view, R.id.rtv_installation_completed, "field 'rtvInstallationCompleted'", RoundTextView.class);
    rtvInstallationCompletedView = view;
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
    ConstructionDetailActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etContent = null;
    target.tvContentCount = null;
    target.content = null;
    target.rvList = null;
    target.rvQuantities = null;
    target.rtvInstallationCompleted = null;

    // Listeners are removed before the references are dropped, so the views no longer hold on to
    // the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rtvInstallationCompletedView.setOnClickListener(null);
    rtvInstallationCompletedView = null;
  }
}
