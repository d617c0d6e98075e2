/*
 * Fills each completion-detail row from a QuantitiesResponse with the name, the quantity followed
 * by its unit, and the description remark. Any exception while binding is printed, and the row
 * keeps whatever was set before it.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;

import java.util.List;

/**
 * 完工明细
 */
public class CompleteDetailAdapter extends BaseQuickAdapter<QuantitiesResponse, BaseViewHolder> {


    public CompleteDetailAdapter(int layoutResId, List<QuantitiesResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuantitiesResponse item) {
        try {
            holder.setText(R.id.tv_name, item.getName());
            // Quantity and unit are joined with no space, so quantity 12 with unit "m" shows
            // "12m".
            holder.setText(R.id.tv_quantities_unit,item.getQuantities() + item.getUnit());
            holder.setText(R.id.tv_describe_remake,item.getDescribeRemake());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
