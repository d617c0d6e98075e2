/*
 * Shows each engineering project as a single row holding its name in tv_text.
 */
package com.talrenia.yubuild.activity.homepage.fragment.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.yubuild.R;

import java.util.List;

public class PullProjectDialogAdapter extends BaseQuickAdapter<EngineeringBean, BaseViewHolder> {
    public PullProjectDialogAdapter(Context context, int layoutResId, @Nullable List<EngineeringBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EngineeringBean item) {
        try {
            // Only the name is bound. A failure here is printed, and the row keeps its earlier
            // text.
            holder.setText(R.id.tv_text, item.getEngineeringName());
        } catch (Exception e) {
            e.printStackTrace();
            // 输出异常信息
        }
    }
}
