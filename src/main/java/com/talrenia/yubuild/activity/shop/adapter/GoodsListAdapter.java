/*
 * Binds each GoodsResponse to one goods-list row: name, price, unit and a rounded thumbnail loaded
 * by Glide.
 */
package com.talrenia.yubuild.activity.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.shop.GoodsResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsResponse, BaseViewHolder> {

    public GoodsListAdapter(int layoutResId, @Nullable List<GoodsResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsResponse data) {
        try {
            helper.setText(R.id.tv_name, data.getName());
            // Price and unit get fixed prefixes: price 25 and unit "kg" show as "￥ 25" and "/kg".
            // A null value prints as "null".
            helper.setText(R.id.tv_price, "￥ " + data.getPrice());
            helper.setText(R.id.tv_unit, "/" + data.getUnit());
            ImageView ivPath = helper.getView(R.id.iv_path);
            Glide.with(getContext())
                    .load(data.getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(8)))
                    .into(ivPath);
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed. A bad row keeps the views set
            // before the failure, and the list keeps drawing.
            e.printStackTrace();
        }
    }
}
