/*
 * Assigns the fragment's list and refresh layout from the root view, and clears them on unbind;
 * each lookup fails if the id is missing or the view has the wrong type.
 */
package com.talrenia.yubuild.activity.engineer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrenia.yubuild.R;

public class ServiceTaskFragment_ViewBinding implements Unbinder {
    private ServiceTaskFragment target;

    public ServiceTaskFragment_ViewBinding(ServiceTaskFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    /**
     * A second unbind throws, because the first call has already set target to null.
     */
    @Override
    public void unbind() {
        ServiceTaskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.srlRefresh = null;

    }
}
