/*
 * Binds each MyContact's name and phone into a drawer row. Any exception during binding is
 * printed, and the row keeps whatever text it already showed.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MyContact;

import java.util.List;

public class ContactsDrawerAdapter extends BaseQuickAdapter<MyContact, BaseViewHolder> {
    public ContactsDrawerAdapter(int layoutResId, List<MyContact> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContact item) {
        try {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_phone, item.getPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
