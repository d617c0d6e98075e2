/*
 * Wires FeedbackActivity's layout to its fields. The constructor looks up each required view under
 * a root, checks its type and stores it in the activity. It routes clicks on the back arrow, the
 * delete icon and the submit button to the activity's single onClick(View). unbind reverses this
 * once, clearing the activity's view fields and detaching the three click listeners so the views
 * stop pointing back at the activity.
 */
package com.talrenia.yubuild.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;

/**
 * Holds the target until unbind; a second unbind finds it null and throws.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View toolbarBackView;

  private View ivDelView;

  private View rtvSubmitView;

  /**
   * Uses the window's decor view as the root, so it only works after the activity has set its
   * content view.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field if the id is absent, and
    // castView throws if the view has another type; the description string only feeds those
    // messages.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up, cast and stored.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rbOperatingExperience = Utils.findRequiredViewAsType(source, R.id.rb_operating_experience, "field 'rbOperatingExperience'", RadioButton.class);
    target.rbFeatureSuggestion = Utils.findRequiredViewAsType(source, R.id.rb_feature_suggestion, "field 'rbFeatureSuggestion'", RadioButton.class);
    target.rbOtherFeedback = Utils.findRequiredViewAsType(source, R.id.rb_other_feedback, "field 'rbOtherFeedback'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", DelEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onClick'");
    target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RoundTextView.class);
    rtvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Reading the target into a local and nulling the field first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rbOperatingExperience = null;
    target.rbFeatureSuggestion = null;
    target.rbOtherFeedback = null;
    target.group = null;
    target.etContact = null;
    target.etContent = null;
    target.tvCount = null;
    target.ivDel = null;
    target.rvList = null;
    target.rtvSubmit = null;

    // Removing the listeners drops the anonymous classes that capture target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    rtvSubmitView.setOnClickListener(null);
    rtvSubmitView = null;
  }
}
