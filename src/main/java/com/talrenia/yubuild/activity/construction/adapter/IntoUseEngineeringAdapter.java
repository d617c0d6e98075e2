/*
 * Binds each project in the in-use list to its name, department and logo. The logo loads through
 * Glide with a cross-fade and GlideRoundTransform. Any exception while binding is printed without
 * stopping the list.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 投入使用的工程列表
 */
public class IntoUseEngineeringAdapter extends BaseQuickAdapter<ConstructionWorkResponse, BaseViewHolder> {


    public IntoUseEngineeringAdapter(int layoutResId, List<ConstructionWorkResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConstructionWorkResponse item) {
        try {
            // Uses the same ConstructionWorkResponse as the construction list but shows only these
            // two text fields and the logo, without end date or progress.
            holder.setText(R.id.tv_engineering_name, item.getEngineeringName());
            holder.setText(R.id.tv_dept_name, item.getDeptName());

            ImageView imageView = holder.getView(R.id.iv_logo);
            Glide.with(getContext()).load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
