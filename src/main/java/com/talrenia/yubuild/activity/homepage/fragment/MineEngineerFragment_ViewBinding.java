/*
 * Connects MineEngineerFragment to its inflated layout for ButterKnife. The constructor looks up
 * every annotated view inside the source view and writes it into the fragment's fields. It also
 * gives the seven tappable views a debounced listener that forwards to the fragment's onClick. The
 * binding keeps its own references to those seven views so that unbind can detach their listeners
 * after clearing the fragment's fields. unbind works once per binding, and a second call throws.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.talrenia.yubuild.R;

public class MineEngineerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and a null value is how the binding marks
   * itself as cleared.
   */
  private MineEngineerFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those fields first and still needs
   * these views to remove their listeners.
   */
  private View infoViewRef;
  private View llShareAppViewRef;
  private View llVersionUpdatingViewRef;
  private View llHelpCenterViewRef;
  private View llFeedbackViewRef;
  private View llAboutYuViewRef;
  private View ivSettViewRef;

  public MineEngineerFragment_ViewBinding(final MineEngineerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // A clickable view is first found untyped, so the same view can be cast into the field and
    // also given a listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onClick'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", RoundRelativeLayout.class);
    infoViewRef = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not open the same screen twice. The view argument lets the fragment's switch tell the
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_app, "field 'llShareApp' and method 'onClick'");
    target.llShareApp = Utils.castView(view, R.id.ll_share_app, "field 'llShareApp'", LinearLayout.class);
    llShareAppViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_updating, "field 'llVersionUpdating' and method 'onClick'");
    target.llVersionUpdating = Utils.castView(view, R.id.ll_version_updating, "field 'llVersionUpdating'", LinearLayout.class);
    llVersionUpdatingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onClick'");
    target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
    llHelpCenterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_yu, "field 'llAboutYu' and method 'onClick'");
    target.llAboutYu = Utils.castView(view, R.id.ll_about_yu, "field 'llAboutYu'", LinearLayout.class);
    llAboutYuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sett, "field 'ivSett' and method 'onClick'");
    target.ivSett = Utils.castView(view, R.id.iv_sett, "field 'ivSett'", ImageView.class);
    ivSettViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvVersion and head have no click handler, so only their fields are set.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineEngineerFragment target = this.target;
    // Guards against a second unbind. The target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the old views, and the fragments' null checks on
    // their view fields rely on this.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvDeptName = null;
    target.tvNumber = null;
    target.tvPhone = null;
    target.info = null;
    target.llShareApp = null;
    target.llVersionUpdating = null;
    target.llHelpCenter = null;
    target.llFeedback = null;
    target.llAboutYu = null;
    target.ivSett = null;
    target.tvVersion = null;
    target.head = null;

    // Removes each listener so the old views no longer hold the anonymous listeners, which in turn
    // hold the fragment.
    infoViewRef.setOnClickListener(null);
    infoViewRef = null;
    llShareAppViewRef.setOnClickListener(null);
    llShareAppViewRef = null;
    llVersionUpdatingViewRef.setOnClickListener(null);
    llVersionUpdatingViewRef = null;
    llHelpCenterViewRef.setOnClickListener(null);
    llHelpCenterViewRef = null;
    llFeedbackViewRef.setOnClickListener(null);
    llFeedbackViewRef = null;
    llAboutYuViewRef.setOnClickListener(null);
    llAboutYuViewRef = null;
    ivSettViewRef.setOnClickListener(null);
    ivSettViewRef = null;
  }
}
