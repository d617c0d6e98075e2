/*
 * Keeps each QuantitiesResponse row's selected flag in step with its checkbox and shows the row's
 * name and description text. Every toggle by the user writes the new state into the row's bean and
 * posts a MessageEvent of type 536 on the default EventBus, so other components can react to the
 * change.
 */
package com.talrenia.yubuild.activity.construction.adapter;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.suppliers.QuantitiesResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnfinishedListAdapter extends BaseQuickAdapter<QuantitiesResponse, BaseViewHolder> {

    public UnfinishedListAdapter(int layoutResId, List<QuantitiesResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuantitiesResponse bean) {
        // Any exception while binding is printed and swallowed, which leaves that row partly bound
        // instead of crashing the list.
        try {
            helper.setText(R.id.tv_name, bean.getName());
            helper.setText(R.id.tv_describe_remake, bean.getDescribeRemake());
            AppCompatCheckBox checkBox = helper.getView(R.id.cb_selected);
            // Recycled views still carry the previous row's listener, so it is cleared before
            // setChecked; otherwise restoring this row's state would change the old row's flag and
            // post a spurious event.
            checkBox.setOnCheckedChangeListener(null);
            if (bean.isSelected()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // The new listener captures this row's bean, so a toggle updates only that bean; the
            // event carries no payload, so receivers must read the selection back from the data
            // list.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setTYPE(536);
                    EventBus.getDefault().post(messageEvent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
