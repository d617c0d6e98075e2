/*
 * Wires a ProjectCaseActivity to its layout and undoes that wiring later. The constructor finds
 * each required view by id, casts it to the field's type and assigns it to the activity. It also
 * gives the back button a debounced click listener that calls the activity's no-argument onClick.
 * unbind nulls every bound field and detaches that listener, and it works only once per binding
 * object because a second call throws.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class ProjectCaseActivity_ViewBinding implements Unbinder {
  private ProjectCaseActivity target;

  private View view7f080454;

  @UiThread
  public ProjectCaseActivity_ViewBinding(ProjectCaseActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCaseActivity_ViewBinding(final ProjectCaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rbEngineeringDynamic2 = Utils.findRequiredViewAsType(source, R.id.rb_engineering_dynamic2, "field 'rbEngineeringDynamic2'", RadioButton.class);
    target.rbServiceDynamic2 = Utils.findRequiredViewAsType(source, R.id.rb_service_dynamic2, "field 'rbServiceDynamic2'", RadioButton.class);
    target.rgDynamic2 = Utils.findRequiredViewAsType(source, R.id.rg_dynamic2, "field 'rgDynamic2'", RadioGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    // The back button is found and cast in two separate steps because the raw view also gets a
    // click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f080454 = view;
    // The debouncing listener stops rapid repeated taps from each running onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rbEngineeringDynamic = Utils.findRequiredViewAsType(source, R.id.rb_engineering_dynamic, "field 'rbEngineeringDynamic'", RadioButton.class);
    target.rbServiceDynamic = Utils.findRequiredViewAsType(source, R.id.rb_service_dynamic, "field 'rbServiceDynamic'", RadioButton.class);
    target.rgDynamic = Utils.findRequiredViewAsType(source, R.id.rg_dynamic, "field 'rgDynamic'", RadioGroup.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCaseActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEngineeringDynamic2 = null;
    target.rbServiceDynamic2 = null;
    target.rgDynamic2 = null;
    target.rvList = null;
    target.svsScroll = null;
    target.toolbarBack = null;
    target.rbEngineeringDynamic = null;
    target.rbServiceDynamic = null;
    target.rgDynamic = null;
    target.rlHead = null;
    target.srlRefresh = null;

    // The listener's anonymous class holds the activity, so it is detached before the stored view
    // reference is dropped.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
  }
}
