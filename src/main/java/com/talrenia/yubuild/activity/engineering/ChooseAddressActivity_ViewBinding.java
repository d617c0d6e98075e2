/*
 * Looks up the activity's views by id, assigns them to its annotated fields, and sends clicks on
 * the back, clear and search views to its onClick through debouncing listeners. unbind reverses
 * all of this and may be called only once.
 */
package com.talrenia.yubuild.activity.engineering;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talrenia.yubuild.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  private View ivBackView;

  private View ivEditDelView;

  private View tvSearchView;

  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    // A required view that is missing or of the wrong type makes the lookup throw, and the
    // description string names the field it was for.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are also kept here so that unbind can remove their listeners.
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot, for example, finish
    // the screen or start a search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInputKey = Utils.findRequiredViewAsType(source, R.id.et_input_key, "field 'etInputKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_del, "field 'ivEditDel' and method 'onClick'");
    target.ivEditDel = Utils.castView(view, R.id.iv_edit_del, "field 'ivEditDel'", ImageView.class);
    ivEditDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPoi = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'rvPoi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.ivBack = null;
    target.etInputKey = null;
    target.ivEditDel = null;
    target.tvSearch = null;
    target.rvPoi = null;

    // Removing the listeners stops clicks that arrive after unbinding from reaching an activity
    // whose fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditDelView.setOnClickListener(null);
    ivEditDelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
