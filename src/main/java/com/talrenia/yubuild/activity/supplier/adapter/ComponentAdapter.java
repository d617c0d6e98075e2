/*
 * Binds component rows with the component name and its amount behind an "x", so an amount of 3
 * reads "x3". The Activity passed in is stored, but convert reads only the item and the view
 * holder.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.ComponentResponse;
import com.talrenia.yubuild.R;

import java.util.List;

/**
 * 关联构件列表适配器
 */
public class ComponentAdapter extends BaseQuickAdapter<ComponentResponse, BaseViewHolder> {

    Activity activity;
    int count = 5;

    public ComponentAdapter(@Nullable Activity activity, int layoutResId, @Nullable List<ComponentResponse> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComponentResponse item) {
        // Any exception while binding is printed and swallowed, so a bad item leaves its row
        // partly filled.
        try {
            helper.setText(R.id.tv_components_name, item.getComponentsName());
            helper.setText(R.id.tv_amount, "x" + item.getAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
