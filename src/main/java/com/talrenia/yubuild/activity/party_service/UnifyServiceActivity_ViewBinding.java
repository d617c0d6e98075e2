/*
 * Connects UnifyServiceActivity's layout to its fields and sends eight clickable views to its
 * onClick, then undoes both in unbind. Views are found under a root view, and each lookup fails,
 * using the given description, when an id is missing or has the wrong type. The clickable views
 * are also kept here so their listeners can be removed. Binding is one-shot: unbind clears the
 * target, and a second call throws.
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

public class UnifyServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private UnifyServiceActivity target;

    /**
     * Each clickable view is stored only so unbind can detach its listener.
     */
    private View toolbarBackView;

    private View rlAddrView;

    private View rlMemberView;

    private View tvTypeServiceView;

    private View earnestMoneyView;

    private View tvEarnestMoneyView;

    private View ivBottomView;

    private View rtvSubmitServiceView;

    /**
     * Searches the window's decor view, which covers the whole window, so the activity's layout
     * must already be set when this runs.
     */
    public UnifyServiceActivity_ViewBinding(final UnifyServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnifyServiceActivity_ViewBinding(final UnifyServiceActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is absent; the description names both the field and
        // the click method for that error.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        // castView checks the found view against ImageView before it is stored in the field.
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        // Butter Knife's debouncing listener drops clicks that arrive before the previous click
        // has reset it, so fast repeated taps do not all reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Views that are not clickable are found and cast in one step and have no listener to
        // remove later.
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

        view = Utils.findRequiredView(source, R.id.tv_type_service, "field 'tvTypeService' and method 'onClick'");
        target.tvTypeService = Utils.castView(view, R.id.tv_type_service, "field 'tvTypeService'", TextView.class);
        tvTypeServiceView = view;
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

        // The toolbar is bound last and has no click handler.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        UnifyServiceActivity target = this.target;
        // Reading the target and then nulling it makes unbind one-shot: a second call finds null
        // and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the views.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.tvRemarks = null;
        target.tvContent = null;
        target.rlAddr = null;
        target.tvName = null;
        target.tvPhone = null;
        target.rlMember = null;
        target.tvTypeService = null;
        target.etInputKey = null;
        target.earnestMoney = null;
        target.tvEarnestMoney = null;
        target.ivBottom = null;
        target.rtvSubmitService = null;
        target.toolbar = null;

        // Listeners are removed so the views no longer hold the anonymous classes that refer to
        // the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        rlAddrView.setOnClickListener(null);
        rlAddrView = null;
        rlMemberView.setOnClickListener(null);
        rlMemberView = null;
        tvTypeServiceView.setOnClickListener(null);
        tvTypeServiceView = null;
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
