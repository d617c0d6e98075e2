/*
 * Binds equipment price rows with component name, price behind a yuan sign, and a summary line.
 * The summary joins amount, unit and supplier short name, so amount 2 with unit "set" and short
 * name "A" reads "2set | A".
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.EquipmentPriceListResponse;
import com.talrenia.yubuild.R;

import java.util.List;

/**
 * 设备价格列表适配器
 */
public class EquipmentPriceAdapter extends BaseQuickAdapter<EquipmentPriceListResponse, BaseViewHolder> {

    public EquipmentPriceAdapter(int layoutResId, @Nullable List<EquipmentPriceListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentPriceListResponse item) {
        try {
            helper.setText(R.id.tv_name, item.getComponentsName());
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            // Amount and unit have no separator between them, and any null part appears as the
            // text "null".
            helper.setText(R.id.tv_info, item.getAmount() + item.getUnit() + " | " + item.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
