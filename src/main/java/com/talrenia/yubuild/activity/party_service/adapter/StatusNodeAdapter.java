/*
 * Shows an ordered list of status nodes, each with its name, its date and a two-digit step number
 * taken from its adapter position. A node with a non-empty date counts as reached: its radio
 * button is checked and its name uses the c_000a1f colour; otherwise it is unchecked and grey.
 * Binding errors are caught and printed.
 */
package com.talrenia.yubuild.activity.party_service.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.StatusNode;

import java.util.List;

public class StatusNodeAdapter extends BaseQuickAdapter<StatusNode, BaseViewHolder> {

    public StatusNodeAdapter(int layoutResId, List<StatusNode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusNode item) {

        try {
            helper.setText(R.id.tv_node,item.getNode());
            helper.setText(R.id.tv_date,item.getDate());
            // Positions below 9 are zero-padded after adding one: position 0 shows 01, position 8
            // shows 09 and position 9 shows 10.
            helper.setText(R.id.tv_index,helper.getAdapterPosition()<9?"0"+(helper.getAdapterPosition()+1):String.valueOf(helper.getAdapterPosition()+1));
            AppCompatRadioButton rb_check= helper.getView(R.id.rb_check);
            TextView tvNode= helper.getView(R.id.tv_node);
            // TextUtils.isEmpty treats both null and "" as not yet reached.
            if (TextUtils.isEmpty(item.getDate())){
                rb_check.setChecked(false);
                tvNode.setTextColor(getContext().getResources().getColor(R.color.c_9a9b9c));
            }else {
                rb_check.setChecked(true);
                tvNode.setTextColor(getContext().getResources().getColor(R.color.c_000a1f));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
