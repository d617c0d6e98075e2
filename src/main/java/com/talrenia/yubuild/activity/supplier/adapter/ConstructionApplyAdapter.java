/*
 * Binds construction-application rows: full name, reputation score, area, a selection mark driven
 * by the bean's selected flag, and a rounded logo loaded by Glide without a cross-fade. The flag
 * is only read here, so code that changes it must refresh the list for the mark to update. Taps on
 * the three-point icon and the check box reach the adapter's child-click listener.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.party_service.DeptDetailResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 施工申请列表
 */
public class ConstructionApplyAdapter extends BaseQuickAdapter<DeptDetailResponse, BaseViewHolder> {

    public ConstructionApplyAdapter(int layoutResId, @Nullable List<DeptDetailResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptDetailResponse bean) {
        try {
            helper.setText(R.id.tv_simple_name, bean.getFullName());//全称名称
            helper.setText(R.id.tv_score, bean.getScore());//信誉分
            helper.setText(R.id.tv_area, bean.getArea());//地区
            ImageView imageView = helper.getView(R.id.iv_selected);
            // When the row is unselected, the mark is GONE rather than INVISIBLE, so it takes no
            // space. Both states are set because a recycled row may carry the previous row's
            // visibility.
            if (bean.isSelected()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            ImageView ivLogo = helper.getView(R.id.iv_logo);
            // No placeholder is set, because the view's current drawable is released when the new
            // load starts.
            Glide.with(getContext())
                    .load(bean.getLogo())
                    .transform(new GlideRoundTransform(3))
                    .into(ivLogo);
            addChildClickViewIds(R.id.iv_three_point, R.id.cb_check);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
