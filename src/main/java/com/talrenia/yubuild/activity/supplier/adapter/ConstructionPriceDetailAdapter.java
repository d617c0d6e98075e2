/*
 * Binds bill-of-quantities detail rows with name, price behind a yuan sign, and a summary line.
 * The summary joins quantity, unit and remark, so quantity 12 with unit "m" and remark "wall"
 * reads "12m | wall".
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentDetail;
import com.talrenia.yubuild.R;

import java.util.List;

/**
 * 中录清单
 */
public class ConstructionPriceDetailAdapter extends BaseQuickAdapter<QuantityDocumentDetail, BaseViewHolder> {

    public ConstructionPriceDetailAdapter(int layoutResId, @Nullable List<QuantityDocumentDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuantityDocumentDetail item) {
        try {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            // This is plain string concatenation, so any null part appears as the text "null"
            // instead of raising an error.
            helper.setText(R.id.tv_info, item.getQuantities() + item.getUnit() + " | " + item.getDescribeRemake());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
