/*
 * Binds completion-measurement rows with the name, the quantity and unit, and the remark. Every
 * row shows a delete icon while the list holds more than one item, so the last remaining entry
 * offers no delete. Delete taps reach the base adapter's child-click listener.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;

import java.util.List;

/**
 * 完工计量
 */
public class ConstructionDetailAdapter extends BaseQuickAdapter<QuantitiesResponse, BaseViewHolder> {


    public ConstructionDetailAdapter(int layoutResId, List<QuantitiesResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuantitiesResponse item) {
        try {
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_quantities_unit,item.getQuantities() + item.getUnit());
            holder.setText(R.id.tv_describe_remake,item.getDescribeRemake());
            // The size is read at bind time, so a row keeps its icon state until it is bound
            // again.
            if(getData().size() == 1){
                holder.setGone(R.id.iv_del,true);
            }else{
                holder.setGone(R.id.iv_del,false);
            }
            addChildClickViewIds(R.id.iv_del);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
