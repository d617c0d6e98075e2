/*
 * Binds CAD drawing entries into rows with the file name and size. The name is also pushed through
 * the row's MTextView by its own setter.
 */
package com.talrenia.yubuild.activity.engineering.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.engineering.CadDrawingResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.ui.MTextView;

import java.util.List;

public class CadDrawingAdapter extends BaseQuickAdapter<CadDrawingResponse, BaseViewHolder> {
    public CadDrawingAdapter(int layoutResId, List<CadDrawingResponse> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CadDrawingResponse item) {

        try {

            helper.setText(R.id.tv_file_name, item.getName());
            helper.setText(R.id.tv_size, item.getSize());
            // The cast comes from the generic getView, so tv_file_name must be an MTextView in the
            // layout. If the cast fails, the ClassCastException is caught below and setMText is
            // skipped for that row.
            MTextView mTextView = helper.getView(R.id.tv_file_name);
            mTextView.setMText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
