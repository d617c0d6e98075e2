/*
 * Binds EngineeringOrderFragment's annotated fields to the views of its inflated layout and routes
 * clicks on the three sort boxes to the fragment's onClick. The constructor needs the layout
 * already inflated, since every lookup is required. unbind reverses the binding by clearing the
 * fields and listeners, and it may be called only once.
 */
package com.talrenia.yubuild.activity.take_order.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;

public class EngineeringOrderFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the fragment's fields; it is set to null once unbound.
     */
    private EngineeringOrderFragment target;

    /**
     * The three clickable views are kept so unbind can remove their click listeners.
     */
    private View view2131230866;
    private View view2131230865;
    private View view2131230868;

    public EngineeringOrderFragment_ViewBinding(final EngineeringOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field and method in that error. castView then checks that the view is a CheckBox.
        view = Utils.findRequiredView(source, R.id.cb_latest_release, "field 'cbLatestRelease' and method 'onClick'");
        target.cbLatestRelease = Utils.castView(view, R.id.cb_latest_release, "field 'cbLatestRelease'", CheckBox.class);
        view2131230866 = view;
        // Clicks pass through ButterKnife's debouncing listener, which suppresses rapid repeat
        // clicks, before reaching the fragment's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_engineering_price, "field 'cbEngineeringPrice' and method 'onClick'");
        target.cbEngineeringPrice = Utils.castView(view, R.id.cb_engineering_price, "field 'cbEngineeringPrice'", CheckBox.class);
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_shortest_distance, "field 'cbShortestDistance' and method 'onClick'");
        target.cbShortestDistance = Utils.castView(view, R.id.cb_shortest_distance, "field 'cbShortestDistance'", CheckBox.class);
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looks up and casts the view in one step; these two views get no listener.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EngineeringOrderFragment target = this.target;
        // A second unbind throws instead of acting on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbLatestRelease = null;
        target.cbEngineeringPrice = null;
        target.cbShortestDistance = null;
        target.rvList = null;
        target.srlRefresh = null;

        // Removing each listener drops the anonymous class that holds a reference to the fragment.
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
    }
}
