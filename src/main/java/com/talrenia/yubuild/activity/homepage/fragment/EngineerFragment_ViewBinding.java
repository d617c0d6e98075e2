/*
 * Fills EngineerFragment's view fields from the inflated layout and sends clicks on eight of those
 * views to the fragment's onClick. The constructor finds each view by id and casts it to the
 * field's type. For each clickable view, it also keeps the view in a private field so unbind can
 * later remove its listener. unbind clears the fragment's view fields and those listeners, and it
 * works only once, because a second call throws.
 */
package com.talrenia.yubuild.activity.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ScrollViewScroll;

public class EngineerFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private EngineerFragment target;

    /**
     * These eight fields hold the clickable views only so unbind can detach their listeners. They
     * are used by the names they have.
     */
    private View view7f080498;
    private View view7f0801ce;
    private View view7f08054a;
    private View view7f080327;
    private View view7f08033e;
    private View view7f080341;
    private View view7f080339;
    private View view7f08053e;

    /**
     * Each required lookup throws if its view is missing from source, and the description string
     * names the field and method in that message.
     */
    public EngineerFragment_ViewBinding(final EngineerFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view7f080498 = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to the fragment.
        // The same pattern repeats for each clickable view below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_small_bell, "field 'ivSmallBell' and method 'onClick'");
        target.ivSmallBell = Utils.castView(view, R.id.iv_small_bell, "field 'ivSmallBell'", ImageView.class);
        view7f0801ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The toolbar and banner take no clicks, so each is found and cast in one call and no
        // extra reference is kept.
        target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.tv_service_task_all, "field 'tvServiceTaskAll' and method 'onClick'");
        target.tvServiceTaskAll = Utils.castView(view, R.id.tv_service_task_all, "field 'tvServiceTaskAll'", TextView.class);
        view7f08054a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_for_admission, "field 'rlForAdmission' and method 'onClick'");
        target.rlForAdmission = Utils.castView(view, R.id.rl_for_admission, "field 'rlForAdmission'", RelativeLayout.class);
        view7f080327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_survey, "field 'rlSurvey' and method 'onClick'");
        target.rlSurvey = Utils.castView(view, R.id.rl_survey, "field 'rlSurvey'", RelativeLayout.class);
        view7f08033e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_under_construction, "field 'rlUnderConstruction' and method 'onClick'");
        target.rlUnderConstruction = Utils.castView(view, R.id.rl_under_construction, "field 'rlUnderConstruction'", RelativeLayout.class);
        view7f080341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_completed, "field 'rlServiceCompleted' and method 'onClick'");
        target.rlServiceCompleted = Utils.castView(view, R.id.rl_service_completed, "field 'rlServiceCompleted'", RelativeLayout.class);
        view7f080339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school_all, "field 'tvSchoolAll' and method 'onClick'");
        target.tvSchoolAll = Utils.castView(view, R.id.tv_school_all, "field 'tvSchoolAll'", TextView.class);
        view7f08053e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scroll view and list are bound without listeners, so unbind only nulls these fields.
        target.svsScroll = Utils.findRequiredViewAsType(source, R.id.svs_scroll, "field 'svsScroll'", ScrollViewScroll.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    /**
     * Releases the fragment's view references and click listeners; calling it after the bindings
     * are cleared throws IllegalStateException.
     */
    @Override
    public void unbind() {
        EngineerFragment target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;

        // After these assignments, touching any bound view field in the fragment yields null.
        target.tvCity = null;
        target.ivSmallBell = null;
        target.rlTool = null;
        target.banner = null;
        target.tvServiceTaskAll = null;
        target.rlForAdmission = null;
        target.rlSurvey = null;
        target.rlUnderConstruction = null;
        target.rlServiceCompleted = null;
        target.tvSchoolAll = null;
        target.svsScroll = null;
        target.rvList = null;

        // Each anonymous listener holds the fragment, so removing it stops the views from keeping
        // the fragment reachable after unbind.
        view7f080498.setOnClickListener(null);
        view7f080498 = null;
        view7f0801ce.setOnClickListener(null);
        view7f0801ce = null;
        view7f08054a.setOnClickListener(null);
        view7f08054a = null;
        view7f080327.setOnClickListener(null);
        view7f080327 = null;
        view7f08033e.setOnClickListener(null);
        view7f08033e = null;
        view7f080341.setOnClickListener(null);
        view7f080341 = null;
        view7f080339.setOnClickListener(null);
        view7f080339 = null;
        view7f08053e.setOnClickListener(null);
        view7f08053e = null;
    }
}
