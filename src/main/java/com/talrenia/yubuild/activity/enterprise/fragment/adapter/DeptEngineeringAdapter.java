/*
 * Binds each engineering-info record to a row with its department, project name, a price prefixed
 * by the yuan sign, and a logo loaded by Glide with a cross-fade and a GlideRoundTransform. Any
 * exception during binding is printed and stops the rest of that row's binding, so views not yet
 * reached keep what the recycled row showed.
 */
package com.talrenia.yubuild.activity.enterprise.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class DeptEngineeringAdapter extends BaseQuickAdapter<EngineeringInfoResponse, BaseViewHolder> {

    public DeptEngineeringAdapter(int layoutResId, @Nullable List<EngineeringInfoResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EngineeringInfoResponse item) {
        try {
            holder.setText(R.id.tv_dept_name, item.getDeptName());
            holder.setText(R.id.tv_engineering_name, item.getEngineeringName());
            // A price of 1200 shows as "￥1200"; the value is concatenated as is, with no number
            // formatting.
            holder.setText(R.id.tv_construction_price, "￥" + item.getConstructionPrice());

            ImageView ivLogo = holder.getView(R.id.iv_logo);
            // Glide takes the adapter's context and targets this row's view, so a reused row loads
            // the current item's logo into the same ImageView.
            Glide.with(getContext())
                    .load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(10)))
                    .into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
