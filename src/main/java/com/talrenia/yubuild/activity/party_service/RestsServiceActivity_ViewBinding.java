/*
 * Wires the views of a RestsServiceActivity layout into that activity's fields and sends clicks on
 * seven of them to its one onClick method, then undoes all of it on unbind. The constructor looks
 * up each id under the source view, casts it to the field's type and stores it on the target.
 * Views that also take clicks are kept in private fields so unbind can later detach their
 * listeners. The target's view fields hold values only after construction, and unbind may run once
 * per binding.
 */
package com.talrenia.yubuild.activity.party_service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class RestsServiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private RestsServiceActivity target;

  /**
   * Each of these seven fields holds a clickable view only so unbind can remove its listener. The
   * target's own field for that view is cleared first.
   */
  private View toolbarBackView;

  private View rlAddrView;

  private View rlMemberView;

  private View earnestMoneyView;

  private View tvEarnestMoneyView;

  private View ivBottomView;

  private View rtvSubmitServiceView;

  public RestsServiceActivity_ViewBinding(RestsServiceActivity target) {
    // Binds against the window's decor view, so every id must be in the activity's content tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw if an id is absent or its view is of the wrong type. A layout change
   * that drops one of these ids fails here, not later on first use.
   */
  public RestsServiceActivity_ViewBinding(final RestsServiceActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as a plain View. The same instance is cast into the target
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick. All seven
    // listeners call the same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a typed lookup and no listener, so unbind has nothing to detach for
    // them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onClick'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    rlAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onClick'");
    target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    rlMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInputKey = Utils.findRequiredViewAsType(source, R.id.et_input_key, "field 'etInputKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.earnest_money, "field 'earnestMoney' and method 'onClick'");
    target.earnestMoney = Utils.castView(view, R.id.earnest_money, "field 'earnestMoney'", TextView.class);
    earnestMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earnest_money, "field 'tvEarnestMoney' and method 'onClick'");
    target.tvEarnestMoney = Utils.castView(view, R.id.tv_earnest_money, "field 'tvEarnestMoney'", TextView.class);
    tvEarnestMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom, "field 'ivBottom' and method 'onClick'");
    target.ivBottom = Utils.castView(view, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    ivBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_submit_service, "field 'rtvSubmitService' and method 'onClick'");
    target.rtvSubmitService = Utils.castView(view, R.id.rtv_submit_service, "field 'rtvSubmitService'", RoundTextView.class);
    rtvSubmitServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottom and toolbar are bound last. Order among plain lookups does not matter because none of
    // them depends on another.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled through it.
    RestsServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above instead of
    // repeating the work.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Code that reads
    // these fields after unbind gets null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvRemarks = null;
    target.tvContent = null;
    target.rlAddr = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlMember = null;
    target.etInputKey = null;
    target.earnestMoney = null;
    target.tvEarnestMoney = null;
    target.ivBottom = null;
    target.rtvSubmitService = null;
    target.bottom = null;
    target.toolbar = null;

    // Listeners are removed so the views no longer hold anonymous classes that refer back to the
    // activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rlAddrView.setOnClickListener(null);
    rlAddrView = null;
    rlMemberView.setOnClickListener(null);
    rlMemberView = null;
    earnestMoneyView.setOnClickListener(null);
    earnestMoneyView = null;
    tvEarnestMoneyView.setOnClickListener(null);
    tvEarnestMoneyView = null;
    ivBottomView.setOnClickListener(null);
    ivBottomView = null;
    rtvSubmitServiceView.setOnClickListener(null);
    rtvSubmitServiceView = null;
  }
}
