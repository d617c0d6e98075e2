/*
 * Binds each quantity document row in a list: a two-digit serial from the row's adapter position,
 * the name, the quantity joined to its unit, and the describe/remark text of up to the first ten
 * detail entries joined together. Any exception during binding is printed and swallowed, so a bad
 * item leaves its row partly filled instead of stopping the list.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentDetail;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class QuantityDocumentAdapter extends BaseQuickAdapter<QuantityDocumentResponse, BaseViewHolder> {

    public QuantityDocumentAdapter(int layoutResId, List<QuantityDocumentResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuantityDocumentResponse item) {
        try {
            // Positions 0 to 8 are zero-padded, so position 0 shows "01" and position 8 shows
            // "09"; from position 9 on the number shows as is, e.g. "10", "11".
            helper.setText(R.id.tv_serial, helper.getAdapterPosition() < 9 ? "0" + (helper.getAdapterPosition() + 1) : String.valueOf(helper.getAdapterPosition() + 1));//设置序列码
            helper.setText(R.id.tv_name, item.getName());//设置物料名称
            helper.setText(R.id.tv_amount_unit, item.getQuantities() + item.getUnit());//设置数量和单位
            //描述和备注
            StringBuffer sb = new StringBuffer();
            // Only indexes 0 to 9 are used, so a list of 15 entries contributes its first ten,
            // appended with no separator.
            for (int i = 0; i < item.getList().size(); i++) {
                if (i < 10) {
                    QuantityDocumentDetail detail = item.getList().get(i);
                    sb.append(detail.getDescribeRemake());
                }
            }
            helper.setText(R.id.tv_describe, sb);//设置描述和备注
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
