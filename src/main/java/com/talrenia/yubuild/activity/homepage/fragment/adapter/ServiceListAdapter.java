/*
 * Binds service menu entries in a BaseQuickAdapter: each row shows the entry's name and an icon
 * that Glide loads from the entry's icon value.
 */
package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.party_service.ServiceListMenu;
import com.talrenia.yubuild.R;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListMenu, BaseViewHolder> {
    public ServiceListAdapter(int layoutResId, @Nullable List<ServiceListMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceListMenu item) {
        try {
            holder.setText(R.id.tv_name, item.getName());
            ImageView ico = holder.getView(R.id.iv_ico);
            // No transform is applied, so the icon appears as the ImageView scales it and fades in
            // once loaded.
            Glide.with(getContext())
                    .load(item.getIcon())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(ico);
        } catch (Exception e) {
            // Failures are only printed, and the row keeps its earlier contents.
            e.printStackTrace();
            // 输出异常信息
        }

    }
}
