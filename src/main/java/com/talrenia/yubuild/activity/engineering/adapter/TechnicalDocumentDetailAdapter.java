/*
 * Binds a technical document detail row with name, parameter and amount plus unit, and registers
 * the parameter text as a child click target so the host list's child click listener receives taps
 * on it.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentDetail;
import com.talrenia.yubuild.R;

import java.util.List;

public class TechnicalDocumentDetailAdapter extends BaseQuickAdapter<TechnicalDocumentDetail, BaseViewHolder> {

    public TechnicalDocumentDetailAdapter(int layoutResId, List<TechnicalDocumentDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicalDocumentDetail item) {
        try {
            helper.setText(R.id.tv_name, item.getName());//名称
            helper.setText(R.id.tv_parameter, item.getParameter());//参数
            helper.setText(R.id.tv_amount_unit, item.getAmount() + item.getUnit());//数量和单位
            // Runs on each bind with the same id; the caller sets the child click listener that
            // handles taps on tv_parameter.
            addChildClickViewIds(R.id.tv_parameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
