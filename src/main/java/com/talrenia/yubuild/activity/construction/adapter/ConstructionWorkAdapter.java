/*
 * Renders each entry of the construction list from a ConstructionWorkResponse. A row shows the
 * project name, department and end date, the progress both as text and on a ProgressTextView, and
 * the logo loaded through Glide with GlideRoundTransform.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.ProgressTextView;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 施工名单
 */
public class ConstructionWorkAdapter extends BaseQuickAdapter<ConstructionWorkResponse, BaseViewHolder> {


    public ConstructionWorkAdapter(int layoutResId, List<ConstructionWorkResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConstructionWorkResponse item) {
        // Steps run in order, so if an earlier setter throws, the catch skips everything after it,
        // including the logo load.
        try {
            holder.setText(R.id.tv_engineering_name, item.getEngineeringName());
            holder.setText(R.id.tv_dept_name, item.getDeptName());
            holder.setText(R.id.tv_engineering_end, item.getEngineeringEnd());
            // The same progress value feeds the label and the progress view, so the two match for
            // each row.
            holder.setText(R.id.tv_progress, String.valueOf(item.getProgress()));

            ProgressTextView progressTextView = holder.getView(R.id.pt_progress);
            progressTextView.setCurrentCount(Float.valueOf(item.getProgress()));

            ImageView imageView = holder.getView(R.id.iv_logo);
            Glide.with(getContext()).load(item.getLogo())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
