/*
 * Binds nearby address candidates, each showing its remarks and content text plus its distance
 * with a unit.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.AddressPoi;
import com.talrenia.yubuild.R;

import java.util.List;

public class PoiAddressAdapter extends BaseQuickAdapter<AddressPoi, BaseViewHolder> {
    public PoiAddressAdapter(int layoutResId, List<AddressPoi> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressPoi item) {
        try {
            helper.setText(R.id.tv_remarks, item.getRemarks());
            helper.setText(R.id.tv_content, item.getContent());
            // Only distances above 1000 are divided by 1000 and shown with "km". Exactly 1000 or
            // less is shown unchanged with "m".
            if (item.getDistance() > 1000) {
                helper.setText(R.id.tv_distance, String.valueOf(item.getDistance() / 1000) + "km");
            } else {
                helper.setText(R.id.tv_distance, String.valueOf(item.getDistance()) + "m");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
