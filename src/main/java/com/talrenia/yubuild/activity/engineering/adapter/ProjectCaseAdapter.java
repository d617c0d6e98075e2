/*
 * Binds project case cards. Each card shows the department and project name, the price with a
 * currency sign, a status label, a creation time passed through DateUtils, and a rounded logo
 * loaded by Glide.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.DateUtils;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class ProjectCaseAdapter extends BaseQuickAdapter<ServiceEngineeringBean, BaseViewHolder> {
    public ProjectCaseAdapter(int layoutResId, List<ServiceEngineeringBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceEngineeringBean item) {

        try {
            helper.setText(R.id.tv_dept_name, item.getDeptName());
            helper.setText(R.id.tv_engineering_name, item.getEngineeringName());
            helper.setText(R.id.tv_total_price, "￥" + item.getTotalPrice());
            // Status strings "1"–"4" map to 已签约, 施工中, 已完成 and 已完结. Any other value sets no text,
            // so the view keeps what it already showed.
            if ("1".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "已签约");
            } else if ("2".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "施工中");
            } else if ("3".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "已完成");
            } else if ("4".equals(item.getStatus())) {
                helper.setText(R.id.tv_status, "已完结");
            }

            // createTime is parsed by stringToDate2 and then formatted by getBeforeTimeFormatText.
            // If either throws, the catch below also skips the logo load for this row.
            helper.setText(R.id.tv_create_time, DateUtils.getBeforeTimeFormatText(DateUtils.stringToDate2(item.getCreateTime())));

            ImageView imageView = helper.getView(R.id.iv_logo);
            // GlideRoundTransform(3) rounds the logo's corners, and it fades in through the
            // cross-fade transition.
            Glide.with(this.getContext())
                    .load(item.getLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
