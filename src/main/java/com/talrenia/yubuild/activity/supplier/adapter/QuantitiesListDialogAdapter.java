/*
 * Binds one quantities entry to each list row by writing the name, the quantity joined to its
 * unit, and the description remark into the row's text views.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class QuantitiesListDialogAdapter extends BaseQuickAdapter<QuantitiesResponse, BaseViewHolder> {

    public QuantitiesListDialogAdapter(int layoutResId, @Nullable List<QuantitiesResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuantitiesResponse item) {
        try {
            helper.setText(R.id.tv_name, item.getName());
            // Quantity and unit are concatenated with no separator, so a quantity of 12 with unit
            // m is shown as 12m.
            helper.setText(R.id.tv_quantities_unit, item.getQuantities() + item.getUnit());
            helper.setText(R.id.tv_describe_remake, item.getDescribeRemake());
        } catch (Exception e) {
            // An exception during binding is only printed, so fields set before it keep their new
            // values.
            e.printStackTrace();
        }
    }
}
