/*
 * Binds BrandListActivity's views and click handlers by id and releases them on unbind. The
 * constructor looks up each required view in the source view and assigns it to the activity's
 * field. For the back and search buttons it also keeps the view and routes debounced clicks to the
 * activity's onClick. unbind may run only once: it drops the target, nulls the view fields and
 * removes both click listeners.
 */
package com.talrenia.yubuild.activity.engineer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.DelEditText;
import com.talrenia.yubuild.ui.focussidebar.FocusSideBar;

/**
 * @description:品牌列表
 */
public class BrandListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private BrandListActivity target;

    private View view7f080454;
    private View view7f080540;

    public BrandListActivity_ViewBinding(BrandListActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BrandListActivity_ViewBinding(final BrandListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        // Kept only so unbind can remove this listener.
        view7f080454 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.detText = Utils.findRequiredViewAsType(source, R.id.det_text, "field 'detText'", DelEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f080540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.focusSideBar = Utils.findRequiredViewAsType(source, R.id.focus_side_bar, "field 'focusSideBar'", FocusSideBar.class);
        target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
    }

    @Override
    public void unbind() {
        BrandListActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.detText = null;
        target.tvSearch = null;
        target.rvList = null;
        target.focusSideBar = null;
        target.stickyLayout = null;

        // Removing the listeners releases the anonymous classes that still reference the activity.
        view7f080454.setOnClickListener(null);
        view7f080454 = null;
        view7f080540.setOnClickListener(null);
        view7f080540 = null;
    }
}
