/*
 * Connects a MessageFragment to the views of its inflated layout. The constructor finds ten views
 * by id and stores them in the fragment's fields. It attaches click listeners to six of them, each
 * forwarding to the fragment's onClick. Those six views are also kept here so unbind can remove
 * their listeners. unbind clears the fragment's fields and these references and may run only once
 * per binding.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be rejected.
   */
  private MessageFragment target;

  private View ivPostmanView;

  private View ivClosePostmanView;

  private View ivOpenPostmanView;

  private View llCustomerServiceView;

  private View llServiceNotifiView;

  private View toolbarBackView;

  /**
   * Every lookup throws IllegalStateException, with the quoted field description in its message,
   * if the id is missing from source or the view has an unexpected type. For example, it throws if
   * iv_open_postman were not a RoundTextView.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are kept as a plain View, so the same reference serves both the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_postman, "field 'ivPostman' and method 'onClick'");
    target.ivPostman = Utils.castView(view, R.id.iv_postman, "field 'ivPostman'", ImageView.class);
    ivPostmanView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. It then calls the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_postman, "field 'ivClosePostman' and method 'onClick'");
    target.ivClosePostman = Utils.castView(view, R.id.iv_close_postman, "field 'ivClosePostman'", ImageView.class);
    ivClosePostmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_postman, "field 'ivOpenPostman' and method 'onClick'");
    target.ivOpenPostman = Utils.castView(view, R.id.iv_open_postman, "field 'ivOpenPostman'", RoundTextView.class);
    ivOpenPostmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_push, rv_list, rtv_service_notifi_count and head have no click handling, so each is found
    // and cast in one call.
    target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onClick'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_notifi, "field 'llServiceNotifi' and method 'onClick'");
    target.llServiceNotifi = Utils.castView(view, R.id.ll_service_notifi, "field 'llServiceNotifi'", LinearLayout.class);
    llServiceNotifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rtvServiceNotifiCount = Utils.findRequiredViewAsType(source, R.id.rtv_service_notifi_count, "field 'rtvServiceNotifiCount'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Taking target and nulling the field first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which the null checks in MessageFragment's
    // list callback guard against.
    target.ivPostman = null;
    target.ivClosePostman = null;
    target.ivOpenPostman = null;
    target.rlPush = null;
    target.llCustomerService = null;
    target.llServiceNotifi = null;
    target.rvList = null;
    target.rtvServiceNotifiCount = null;
    target.toolbarBack = null;
    target.head = null;

    // Detaching the listeners stops clicks on these views from reaching the fragment after unbind.
    ivPostmanView.setOnClickListener(null);
    ivPostmanView = null;
    ivClosePostmanView.setOnClickListener(null);
    ivClosePostmanView = null;
    ivOpenPostmanView.setOnClickListener(null);
    ivOpenPostmanView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    llServiceNotifiView.setOnClickListener(null);
    llServiceNotifiView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
