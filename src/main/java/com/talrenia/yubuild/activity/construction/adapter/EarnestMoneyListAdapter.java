/*
 * Builds the deposit list rows from EarnestMoneyResponse, where most shown fields have a first
 * choice and a fallback. The scene number comes before the engineering number, the engineering
 * name before the scene name, the detail name before the department name, and the icon before the
 * logo. The amount is prefixed with "￥ ". A color string, when present, tints both the amount and
 * the status text; otherwise fixed resource colors are used.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.EarnestMoneyResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

/**
 * 保证金列表
 */
public class EarnestMoneyListAdapter extends BaseQuickAdapter<EarnestMoneyResponse, BaseViewHolder> {
    public EarnestMoneyListAdapter(int layoutResId, List<EarnestMoneyResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EarnestMoneyResponse item) {
        try {
            // TextUtils.isEmpty is true for null or zero length, so a null scene number also falls
            // back to the engineering number.
            if(TextUtils.isEmpty(item.getSceneNumber())){
                holder.setText(R.id.tv_engineering_id, "工程编号:" + item.getEngineeringNumber());
            }else{
                holder.setText(R.id.tv_engineering_id, "工程编号:" + item.getSceneNumber());
            }
            if(TextUtils.isEmpty(item.getEngineeringName())){
                holder.setText(R.id.tv_name, item.getSceneName());
            }else{
                holder.setText(R.id.tv_name, item.getEngineeringName());
            }
            if(TextUtils.isEmpty(item.getDetailName())){
                holder.setText(R.id.tv_company_name, item.getDeptName());
            }else{
                holder.setText(R.id.tv_company_name, item.getDetailName());
            }

            holder.setText(R.id.tv_create_time, item.getCreateTime());
            holder.setText(R.id.tv_status, item.getStatus());
            holder.setText(R.id.tv_margin, "￥ " + item.getMargin());

            ImageView imageView = holder.getView(R.id.iv_logo);
            // Only the logo fallback gets the rounded transform; an icon is shown unrounded, and
            // both fade in.
            if(TextUtils.isEmpty(item.getIcon())){
                Glide.with(getContext()).load(item.getLogo())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(4)))
                        .into(imageView);
            }else{
                Glide.with(getContext()).load(item.getIcon())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            }
            if(TextUtils.isEmpty(item.getColor())){
                holder.setTextColorRes(R.id.tv_margin,R.color.c_FF9E00);
                holder.setTextColorRes(R.id.tv_status,R.color.c_000a1f);
            }else{
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A string it
                // rejects throws IllegalArgumentException, which the catch below absorbs after the
                // other fields are already set.
                holder.setTextColor(R.id.tv_margin,Color.parseColor(item.getColor()));
                holder.setTextColor(R.id.tv_status,Color.parseColor(item.getColor()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
