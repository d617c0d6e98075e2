/*
 * Binds the fragment's views for ButterKnife. The constructor looks up each ID in the inflated
 * source, casts it and stores it in the fragment's field. For the eight clickable views it also
 * attaches a debounced listener that forwards to ConstructionFragment.onClick, and keeps those
 * views in its own fields so unbind can detach the listeners. unbind nulls every view field of the
 * fragment and can run only once per binding.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.AutoScrollRecyclerView;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class ConstructionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null and uses that as the sign that bindings are
     * already cleared.
     */
    private ConstructionFragment target;

    /**
     * Held only so unbind can clear each click listener; the fragment's own fields are nulled
     * separately.
     */
    private View llRegistrationRecordView;
    private View llSignContractView;
    private View llConstructionWorkView;
    private View llPutUseView;
    private View llLiveServiceView;
    private View tvMoreDynamicView;
    private View tvSimpleNameView;
    private View ivScanView;

    public ConstructionFragment_ViewBinding(final ConstructionFragment target, View source) {
        this.target = target;

        // Required lookups: a missing ID or a view of another class fails at once with an
        // exception built from the quoted field description, so a layout change shows up at bind
        // time rather than as a later null.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
        View view;
        // Clickable views are found and cast in two steps because the same View is both stored in
        // the field and given the listener; the description names the method too, so a missing
        // view reports both.
        view = Utils.findRequiredView(source, R.id.ll_registration_record, "field 'llRegistrationRecord' and method 'onClick'");
        target.llRegistrationRecord = Utils.castView(view, R.id.ll_registration_record, "field 'llRegistrationRecord'", LinearLayout.class);
        llRegistrationRecordView = view;
        // Debouncing drops a repeated click that arrives before the previous one is handled, so a
        // quick double tap does not open the same screen twice. Every listener forwards to the one
        // onClick, which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_contract, "field 'llSignContract' and method 'onClick'");
        target.llSignContract = Utils.castView(view, R.id.ll_sign_contract, "field 'llSignContract'", LinearLayout.class);
        llSignContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_construction_work, "field 'llConstructionWork' and method 'onClick'");
        target.llConstructionWork = Utils.castView(view, R.id.ll_construction_work, "field 'llConstructionWork'", LinearLayout.class);
        llConstructionWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_put_use, "field 'llPutUse' and method 'onClick'");
        target.llPutUse = Utils.castView(view, R.id.ll_put_use, "field 'llPutUse'", LinearLayout.class);
        llPutUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_live_service, "field 'llLiveService' and method 'onClick'");
        target.llLiveService = Utils.castView(view, R.id.ll_live_service, "field 'llLiveService'", LinearLayout.class);
        llLiveServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three are bound as fields only; the radio group's change listener is set in the
        // fragment's initView instead.
        target.rbEngineeringDynamic = Utils.findRequiredViewAsType(source, R.id.rb_engineering_dynamic, "field 'rbEngineeringDynamic'", RadioButton.class);
        target.rbServiceDynamic = Utils.findRequiredViewAsType(source, R.id.rb_service_dynamic, "field 'rbServiceDynamic'", RadioButton.class);
        target.rgDynamic = Utils.findRequiredViewAsType(source, R.id.rg_dynamic, "field 'rgDynamic'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_more_dynamic, "field 'tvMoreDynamic' and method 'onClick'");
        target.tvMoreDynamic = Utils.castView(view, R.id.tv_more_dynamic, "field 'tvMoreDynamic'", TextView.class);
        tvMoreDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vslDynamic = Utils.findRequiredViewAsType(source, R.id.vsl_dynamic, "field 'vslDynamic'", AutoScrollRecyclerView.class);
        target.rvMyProject = Utils.findRequiredViewAsType(source, R.id.rv_my_project, "field 'rvMyProject'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_simple_name, "field 'tvSimpleName' and method 'onClick'");
        target.tvSimpleName = Utils.castView(view, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
        tvSimpleNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Header bar that the fragment pads for the status bar and recolours as the page scrolls.
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ConstructionFragment target = this.target;
        // A second unbind throws, because the first one clears target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment callbacks that arrive late see null views, which is why they check
        // for null before use.
        target.banner = null;
        target.svsScroll = null;
        target.llRegistrationRecord = null;
        target.llSignContract = null;
        target.llConstructionWork = null;
        target.llPutUse = null;
        target.llLiveService = null;
        target.rbEngineeringDynamic = null;
        target.rbServiceDynamic = null;
        target.rgDynamic = null;
        target.tvMoreDynamic = null;
        target.vslDynamic = null;
        target.rvMyProject = null;
        target.tvSimpleName = null;
        target.ivScan = null;
        target.llHead = null;

        // Removing the listeners drops the anonymous listeners' reference to the fragment, so the
        // views no longer keep it reachable.
        llRegistrationRecordView.setOnClickListener(null);
        llRegistrationRecordView = null;
        llSignContractView.setOnClickListener(null);
        llSignContractView = null;
        llConstructionWorkView.setOnClickListener(null);
        llConstructionWorkView = null;
        llPutUseView.setOnClickListener(null);
        llPutUseView = null;
        llLiveServiceView.setOnClickListener(null);
        llLiveServiceView = null;
        tvMoreDynamicView.setOnClickListener(null);
        tvMoreDynamicView = null;
        tvSimpleNameView.setOnClickListener(null);
        tvSimpleNameView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
    }
}
