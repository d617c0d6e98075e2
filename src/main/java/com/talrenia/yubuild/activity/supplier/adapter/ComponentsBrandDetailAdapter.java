/*
 * Binds part detail rows from technical-document items: name, model, price behind a yuan sign,
 * equipment code and, only when present, the drawing number. A missing or empty drawing number
 * hides its whole container instead of showing an empty label.
 */
package com.talrenia.yubuild.activity.supplier.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.TechnicalDocumentResponse;
import com.talrenia.yubuild.R;

import java.util.List;

/**
 * 配件详情
 */
public class ComponentsBrandDetailAdapter extends BaseQuickAdapter<TechnicalDocumentResponse, BaseViewHolder> {

    public ComponentsBrandDetailAdapter(int layoutResId, @Nullable List<TechnicalDocumentResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TechnicalDocumentResponse item) {
        try {
            helper.setText(R.id.tv_components_detail_name, item.getComponentsDetailName());
            helper.setText(R.id.rtv_model_name, item.getModelName());
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            helper.setText(R.id.tv_equipment_code, "编号：" + item.getEquipmentCode());
            // Both branches set visibility because rows are recycled, and a row that hid the
            // container for one item must show it again for the next. TextUtils.isEmpty treats
            // null and "" alike.
            if (TextUtils.isEmpty(item.getFigureNumber())) {
                helper.setGone(R.id.figure_number, true);
            } else {
                helper.setGone(R.id.figure_number, false);
                helper.setText(R.id.tv_figure_number, "图号：" + item.getFigureNumber());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
