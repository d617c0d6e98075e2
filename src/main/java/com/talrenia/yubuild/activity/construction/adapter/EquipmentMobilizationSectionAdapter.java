/*
 * Shows equipment movements grouped into sections. The base section adapter picks the header
 * layout or the item layout for each entry and calls convertHeader or convert, both fed from
 * EquipmentMobilizationSection. Item rows take their data from the entry's response object.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.EquipmentMobilizationSection;

import java.util.List;

/**
 * 设备调动
 */

public class EquipmentMobilizationSectionAdapter extends BaseSectionQuickAdapter<EquipmentMobilizationSection, BaseViewHolder> {
    public EquipmentMobilizationSectionAdapter(int layoutResId, int sectionHeadResId, List<EquipmentMobilizationSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, EquipmentMobilizationSection item) {
        try {
            holder.setText(R.id.tv_title, item.getTitle());
            // The count is wrapped in spaced parentheses, so a count of 3 shows "( 3 )".
            holder.setText(R.id.tv_count, "( " + item.getCount() + " )");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, EquipmentMobilizationSection item) {
        try {
            holder.setText(R.id.tv_components_detail_name, item.getResponse().getComponentsDetailName());
            holder.setText(R.id.tv_equipment_code, item.getResponse().getEquipmentCode());
            TextView tvState = holder.getView(R.id.tv_state);
            tvState.setText(item.getResponse().getState());
            // Only the exact state "已进场" is grey (c_9a9b9c); any other state, including null, is
            // drawn in c_FF9E00.
            if("已进场".equals(item.getResponse().getState())){
                tvState.setTextColor(getContext().getResources().getColor(R.color.c_9a9b9c));
            }else{
                tvState.setTextColor(getContext().getResources().getColor(R.color.c_FF9E00));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
