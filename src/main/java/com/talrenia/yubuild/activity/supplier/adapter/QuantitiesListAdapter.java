/*
 * Binds main-material bill rows with a two-digit serial number, a name and a remark. The serial
 * comes from the holder's adapter position, so it follows list order rather than any field of the
 * item.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;

import java.util.List;

/**
 * 主材列表（清单）
 */
public class QuantitiesListAdapter extends BaseQuickAdapter<QuantitiesResponse, BaseViewHolder> {

    public QuantitiesListAdapter(int layoutResId, List<QuantitiesResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuantitiesResponse item) {
        try {
            final int positions = helper.getAdapterPosition();
            String num;
            // Positions 0 to 8 get a leading zero: position 0 shows "01", 8 shows "09" and 9 shows
            // "10". From position 99 on, the serial grows to three digits.
            if (positions < 9) {
                num = "0" + (helper.getAdapterPosition() + 1);
            } else {
                num = String.valueOf((helper.getAdapterPosition() + 1));
            }
            helper.setText(R.id.tv_serial, num);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_describe_remake, item.getDescribeRemake());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
