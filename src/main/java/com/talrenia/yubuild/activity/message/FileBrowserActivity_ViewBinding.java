/*
 * ButterKnife binding for FileBrowserActivity. The constructor finds each view by id under the
 * given root and assigns it to the activity's field. Each of the four clickable views gets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the fields and removes
 * those listeners.
 */
package com.talrenia.yubuild.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrenia.yubuild.R;

public class FileBrowserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it so a second call can be detected.
   */
  private FileBrowserActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View ivPageMainView;

  private View ivUpLevelView;

  private View tvUpLevelView;

  public FileBrowserActivity_ViewBinding(FileBrowserActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FileBrowserActivity_ViewBinding(final FileBrowserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a burst of repeated clicks, so one tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views have no click handler, so they are only looked up and cast.
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_page_main, "field 'ivPageMain' and method 'onViewClicked'");
    target.ivPageMain = Utils.castView(view, R.id.iv_page_main, "field 'ivPageMain'", ImageView.class);
    ivPageMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_level, "field 'ivUpLevel' and method 'onViewClicked'");
    target.ivUpLevel = Utils.castView(view, R.id.iv_up_level, "field 'ivUpLevel'", ImageView.class);
    ivUpLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_level, "field 'tvUpLevel' and method 'onViewClicked'");
    target.tvUpLevel = Utils.castView(view, R.id.tv_up_level, "field 'tvUpLevel'", TextView.class);
    tvUpLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FileBrowserActivity target = this.target;
    // A second unbind throws instead of failing on the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvFileList = null;
    target.tvPath = null;
    target.ivPageMain = null;
    target.ivUpLevel = null;
    target.tvUpLevel = null;

    // Clearing the listeners drops their references to the activity so it is not kept alive by the
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPageMainView.setOnClickListener(null);
    ivPageMainView = null;
    ivUpLevelView.setOnClickListener(null);
    ivUpLevelView = null;
    tvUpLevelView.setOnClickListener(null);
    tvUpLevelView = null;
  }
}
