/*
 * Binds a technical document row: component detail name, model, amount with unit, and an equipment
 * code shown after a "编号：" label. The figure-number block is shown, with its own label, only when
 * the figure number is non-empty. Exceptions while binding are printed and swallowed.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.yubuild.R;

import java.util.List;

public class TechnicalDocumentAdapter extends BaseQuickAdapter<TechnicalDocumentResponse, BaseViewHolder> {

    public TechnicalDocumentAdapter(int layoutResId, List<TechnicalDocumentResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicalDocumentResponse item) {
        try {
            helper.setText(R.id.tv_components_detail_name, item.getComponentsDetailName());//名称
            helper.setText(R.id.rtv_model_name, item.getModelName());//型号
            helper.setText(R.id.tv_amount_unit, item.getAmount() + item.getUnit());//数量和单位
            helper.setText(R.id.tv_equipment_code, "编号：" + item.getEquipmentCode());//编号
            // TextUtils.isEmpty treats both null and "" as empty, so either hides the whole
            // figure_number block; the else branch makes it visible again, which matters because a
            // recycled row can still carry the gone state from an earlier item.
            if (TextUtils.isEmpty(item.getFigureNumber())) {
                helper.setGone(R.id.figure_number, true);//图号
            } else {
                helper.setGone(R.id.figure_number, false);
                helper.setText(R.id.tv_figure_number, "图号：" + item.getFigureNumber());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
