/*
 * Binds one supplier brand to each row of the quoted list: full name, price behind a yuan sign,
 * quote time, the logo, and a status-driven choice between a select button and a selected mark.
 * The select button is registered as a child-click target so the host's listener receives taps on
 * it.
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

public class SupplierQuotationAddYAdapter extends BaseQuickAdapter<ComponentsBrandResponse, BaseViewHolder> {

    public SupplierQuotationAddYAdapter(int layoutResId, @Nullable List<ComponentsBrandResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ComponentsBrandResponse item) {
        try {
            helper.setText(R.id.tv_full_name, item.getFullName());
            // The price is appended straight after the currency sign, so 350 is shown as ￥350.
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            helper.setText(R.id.tv_offer_time, "报价时间：" + item.getOfferTime());
            // Status "2" shows the select button and hides the selected icon, and status "3" does
            // the reverse. Any other status touches neither view, so a recycled row keeps its
            // earlier visibility.
            if ("2".equals(item.getStatus())) {
                helper.setGone(R.id.rtv_selected_supplier, false);
                helper.setGone(R.id.iv_selected, true);
            } else if ("3".equals(item.getStatus())) {
                helper.setGone(R.id.rtv_selected_supplier, true);
                helper.setGone(R.id.iv_selected, false);
            }

            ImageView ivLogo = helper.getView(R.id.iv_logo);
            Glide.with(getContext()).load(item.getLogo()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(3)))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(ivLogo);
            // Registered on every bind so that the adapter's child-click listener covers the
            // select button.
            addChildClickViewIds(R.id.rtv_selected_supplier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
