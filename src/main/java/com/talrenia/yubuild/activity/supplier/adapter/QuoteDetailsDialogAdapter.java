/*
 * Binds one technical document detail to each list row (name, parameter, and amount joined to its
 * unit) and makes the parameter text a child-click target.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentDetail;
import com.talrenia.yubuild.R;

import java.util.List;

public class QuoteDetailsDialogAdapter extends BaseQuickAdapter<TechnicalDocumentDetail, BaseViewHolder> {

    public QuoteDetailsDialogAdapter(int layoutResId, @Nullable List<TechnicalDocumentDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TechnicalDocumentDetail item) {
        try {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_parameter, item.getParameter());
            // Amount and unit are concatenated with no separator, so 5 and kg are shown as 5kg.
            helper.setText(R.id.tv_amount_unit, item.getAmount() + item.getUnit());
            // Registering this id lets the adapter's child-click listener fire when the parameter
            // text is tapped; the id is registered again on every bind.
            addChildClickViewIds(R.id.tv_parameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
