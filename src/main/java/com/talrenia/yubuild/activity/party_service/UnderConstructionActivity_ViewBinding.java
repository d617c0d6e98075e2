/*
 * Looks up the activity's views from a root view and stores them in the activity's fields, then
 * routes clicks on ten of those views to the activity's single onClick method. The constructor
 * does all lookups at once, so the layout must already be in place when it runs. It keeps a second
 * reference to every view that got a click listener, because unbind clears the activity's fields
 * first and still needs those views to remove the listeners. unbind releases the activity once;
 * the null target marks this binding as spent.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class UnderConstructionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and unbind uses null
   * here to detect a repeated call.
   */
  private UnderConstructionActivity target;

  /**
   * Each BoundView field holds a view that received a click listener, so unbind can detach it
   * after the activity's own field for that view is nulled.
   */
  private View toolbarBackBoundView;

  private View toolbarRightTextBoundView;

  private View tvStatusBoundView;

  private View tvSceneNameBoundView;

  private View tvPriceTotalBoundView;

  private View ivLogoBoundView;

  private View tvDeptNameBoundView;

  private View tvTvDeptInfoBoundView;

  private View rtvConfirmSchemeBoundView;

  /**
   * This view has no field on the activity; this reference is the only one kept, solely for
   * detaching its listener.
   */
  private View priceTotalBoundView;

  /**
   * Uses the window's decor view as the search root so any view in the activity's content can be
   * found; because lookups happen immediately, this must run after the content view is set.
   */
  public UnderConstructionActivity_ViewBinding(UnderConstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and a missing id or a view of the wrong type stops construction with an
   * exception naming the field from the description string, so later fields stay unassigned.
   */
  public UnderConstructionActivity_ViewBinding(final UnderConstructionActivity target, View source) {
    this.target = target;

    View view;
    target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
    // Finding the view untyped first lets one reference serve both the typed activity field and
    // the click listener attached below.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackBoundView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so onClick
    // must tell the ten sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText' and method 'onClick'");
    // This field is typed as RoundTextView, so the layout's toolbar_right_text must be that class
    // or the cast fails here.
    target.toolbarRightText = Utils.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'", RoundTextView.class);
    toolbarRightTextBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'tvSceneName' and method 'onClick'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    tvSceneNameBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal' and method 'onClick'");
    target.tvPriceTotal = Utils.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    tvPriceTotalBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSuggestDay = Utils.findRequiredViewAsType(source, R.id.tv_suggest_day, "field 'tvSuggestDay'", TextView.class);
    target.rrlPrice = Utils.findRequiredViewAsType(source, R.id.rrl_price, "field 'rrlPrice'", RoundRelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rrlStatus = Utils.findRequiredViewAsType(source, R.id.rrl_status, "field 'rrlStatus'", RoundRelativeLayout.class);
    target.tvConstructionOrganization = Utils.findRequiredViewAsType(source, R.id.tv_construction_organization, "field 'tvConstructionOrganization'", TextView.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    // The logo must be a RoundedImageView for this cast to succeed, even though it is clickable
    // like the text views.
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", RoundedImageView.class);
    ivLogoBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tvDeptName' and method 'onClick'");
    target.tvDeptName = Utils.castView(view, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    tvDeptNameBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tv_dept_info, "field 'tvTvDeptInfo' and method 'onClick'");
    target.tvTvDeptInfo = Utils.castView(view, R.id.tv_tv_dept_info, "field 'tvTvDeptInfo'", TextView.class);
    tvTvDeptInfoBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_confirm_scheme, "field 'rtvConfirmScheme' and method 'onClick'");
    target.rtvConfirmScheme = Utils.castView(view, R.id.rtv_confirm_scheme, "field 'rtvConfirmScheme'", RoundTextView.class);
    rtvConfirmSchemeBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    // price_total is bound for clicks only, which is why its description names just the method and
    // no field is assigned.
    view = Utils.findRequiredView(source, R.id.price_total, "method 'onClick'");
    priceTotalBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and clearing the field before any other work makes a second unbind call
    // throw instead of acting on a half-released activity.
    UnderConstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point activity code that reads these fields gets null, so nothing may touch the
    // views once unbind has run.
    target.svsScroll = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbar = null;
    target.tvCreateTime = null;
    target.tvStatus = null;
    target.tvSceneName = null;
    target.tvPriceTotal = null;
    target.tvSuggestDay = null;
    target.rrlPrice = null;
    target.tvDescription = null;
    target.rrlStatus = null;
    target.tvConstructionOrganization = null;
    target.tvPickTime = null;
    target.ivLogo = null;
    target.tvDeptName = null;
    target.tvTvDeptInfo = null;
    target.tvTypeName = null;
    target.rvList = null;
    target.rtvConfirmScheme = null;
    target.srlRefresh = null;

    // Removing each listener matters because every anonymous listener captures target, and a view
    // outliving the activity would otherwise keep the activity reachable.
    toolbarBackBoundView.setOnClickListener(null);
    toolbarBackBoundView = null;
    toolbarRightTextBoundView.setOnClickListener(null);
    toolbarRightTextBoundView = null;
    tvStatusBoundView.setOnClickListener(null);
    tvStatusBoundView = null;
    tvSceneNameBoundView.setOnClickListener(null);
    tvSceneNameBoundView = null;
    tvPriceTotalBoundView.setOnClickListener(null);
    tvPriceTotalBoundView = null;
    ivLogoBoundView.setOnClickListener(null);
    ivLogoBoundView = null;
    tvDeptNameBoundView.setOnClickListener(null);
    tvDeptNameBoundView = null;
    tvTvDeptInfoBoundView.setOnClickListener(null);
    tvTvDeptInfoBoundView = null;
    rtvConfirmSchemeBoundView.setOnClickListener(null);
    rtvConfirmSchemeBoundView = null;
    priceTotalBoundView.setOnClickListener(null);
    priceTotalBoundView = null;
  }
}
