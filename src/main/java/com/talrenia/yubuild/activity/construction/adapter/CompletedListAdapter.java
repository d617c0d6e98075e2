/*
 * Binds each submitted item to a row with a two-digit serial number, the item name and its
 * description remark.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;

import java.util.List;

/**
 * 已提交列表
 */
public class CompletedListAdapter extends BaseQuickAdapter<QuantitiesResponse, BaseViewHolder> {


    public CompletedListAdapter(int layoutResId, List<QuantitiesResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuantitiesResponse item) {
        try {
            // The serial is the adapter position plus one, zero-padded below ten: position 0 shows
            // "01", position 8 shows "09", position 9 shows "10", and later rows show their plain
            // number.
            holder.setText(R.id.tv_serial, holder.getAdapterPosition() < 9 ? "0" + (holder.getAdapterPosition() + 1) :
                    String.valueOf(holder.getAdapterPosition() + 1));
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_describe_remake,item.getDescribeRemake());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
