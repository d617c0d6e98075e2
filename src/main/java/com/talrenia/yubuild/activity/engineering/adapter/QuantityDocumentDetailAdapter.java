/*
 * Binds one quantity document detail per row with its name, its describe/remark text, and its
 * quantity with the unit appended directly. Any exception while binding is printed and swallowed,
 * so a failing row stays partly filled.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentDetail;
import com.talrenia.yubuild.R;

import java.util.List;

public class QuantityDocumentDetailAdapter extends BaseQuickAdapter<QuantityDocumentDetail, BaseViewHolder> {

    public QuantityDocumentDetailAdapter(int layoutResId, List<QuantityDocumentDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuantityDocumentDetail item) {
        try {
            helper.setText(R.id.tv_name, item.getName());//名称
            helper.setText(R.id.tv_describe_remake, item.getDescribeRemake());
            // Plain string concatenation, e.g. "12" and "m" give "12m" with no space between them.
            helper.setText(R.id.tv_amount_unit, item.getQuantities() + item.getUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
