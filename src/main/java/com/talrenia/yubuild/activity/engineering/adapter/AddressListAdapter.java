/*
 * Binds saved addresses into list rows. Each AddressListResponse fills the name and content texts
 * and shows a default badge on the default address. The edit button is registered so that the
 * owning screen's child-click listener receives taps on it.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListResponse, BaseViewHolder> {
    public AddressListAdapter(int layoutResId, List<AddressListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListResponse item) {
        try {
            helper.setText(R.id.tv_name, item.getRemarks());
            helper.setText(R.id.tv_content, item.getContent());

            // Only the exact string "1" marks the default. A null or any other value collapses the
            // badge with setGone(true), so it takes no space.
            if ("1".equals(item.getIsDefault())) {
                helper.setGone(R.id.rtv_default, false);
            } else {
                helper.setGone(R.id.rtv_default, true);
            }
            // This is called on every bind, so it runs many times. Without it, taps on tv_edit
            // never reach the adapter's child-click listener.
            addChildClickViewIds(R.id.tv_edit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
