/*
 * Binds one supplier brand to each row of the not-yet-quoted list: full name, quote time, a status
 * label and the logo image loaded with Glide.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

public class SupplierQuotationAddNAdapter extends BaseQuickAdapter<ComponentsBrandResponse, BaseViewHolder> {

    public SupplierQuotationAddNAdapter(int layoutResId, @Nullable List<ComponentsBrandResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ComponentsBrandResponse item) {
        try {
            helper.setText(R.id.tv_full_name, item.getFullName());
            // The offer time is appended directly after a fixed quote-time label, with no space
            // between them.
            helper.setText(R.id.tv_offer_time, "报价时间：" + item.getOfferTime());
            // Only status "1" writes the pending-quote label; for any other status this view keeps
            // whatever the layout or a recycled row left in it.
            if ("1".equals(item.getStatus())) helper.setText(R.id.tv_status, "待报价");

            ImageView ivLogo = helper.getView(R.id.iv_logo);
            // Glide loads the logo asynchronously, applies GlideRoundTransform(3) as a bitmap
            // transform, and cross-fades the image in when it arrives.
            Glide.with(getContext()).load(item.getLogo()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
