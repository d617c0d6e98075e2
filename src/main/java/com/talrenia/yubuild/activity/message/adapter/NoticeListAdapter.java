/*
 * Lists notices, each row showing content, a formatted creation time, a type icon and a name, with
 * the content grayed once read. A shared shwCheck flag switches every row into a selection mode
 * where a checkbox replaces the type icon; the caller sets the flag and then refreshes the list.
 * Ticking a box stores the choice on the NoticeListResponse itself and posts a MessageEvent on the
 * default EventBus, so a subscriber can react to the new selection.
 */
package com.talrenia.yubuild.activity.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrenia.netlib.bean.response.message.NoticeListResponse;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.DateUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeListAdapter  extends BaseQuickAdapter<NoticeListResponse, BaseViewHolder> {
    /**
     * Selection mode for all rows; changing it has no visible effect until the rows are bound
     * again.
     */
    boolean shwCheck = false;
    public NoticeListAdapter(int layoutResId, List<NoticeListResponse> data) {
        super(layoutResId, data);
    }

    public boolean isShwCheck() {
        return shwCheck;
    }

    public void setShwCheck(boolean shwCheck) {
        this.shwCheck = shwCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListResponse item) {
        try {
            helper.setText(R.id.tv_contant, item.getContant());
            helper.setText(R.id.tv_create_time, DateUtils.showDate(item.getCreateTime()));
            // Only types "1" and "2" set the icon and name; any other type leaves whatever the
            // recycled view showed before.
            if ("1".equals(item.getType())) {
                helper.setImageResource(R.id.iv_type, R.drawable.ico_proclamation);
                // An empty name falls back to a fixed label for that type.
                if (TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, "公告");
                } else {
                    helper.setText(R.id.tv_name, item.getName());
                }
            } else if ("2".equals(item.getType())) {
                helper.setImageResource(R.id.iv_type, R.drawable.ico_notification);
                if (TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, "通知");
                } else {
                    helper.setText(R.id.tv_name, item.getName());
                }
            }

            if (TextUtils.isEmpty(item.getRemarks())) {//无备注消息，隐藏查看更多
                helper.setGone(R.id.tv_look_over, true);
            } else {//有备注消息,显示查看更多
                helper.setGone(R.id.tv_look_over, false);
            }

            TextView tv_contant = helper.getView(R.id.tv_contant);
            tv_contant.setText(item.getContant());
            // "1" marks a read notice, shown in a lighter color; any other value, including null,
            // counts as unread.
            if ("1".equals(item.getIsRead())) {
                tv_contant.setTextColor(getContext().getResources().getColor(R.color.c_9a9b9c));
            } else {
                tv_contant.setTextColor(getContext().getResources().getColor(R.color.c_000a1f));
            }

            AppCompatCheckBox cb_check = helper.getView(R.id.cb_check);
            // Detach the recycled view's old listener so setChecked doesn't update the previous item
            cb_check.setOnCheckedChangeListener(null);
            if (isShwCheck()) {//显示复选框
                cb_check.setVisibility(View.VISIBLE);
                helper.setGone(R.id.iv_type, true);
                if (item.isCheck()) {
                    cb_check.setChecked(true);
                } else {
                    cb_check.setChecked(false);
                }
            } else {
                cb_check.setVisibility(View.GONE);
                helper.setGone(R.id.iv_type, false);
                // Leaving selection mode clears each row's flag as that row is bound, so old
                // selections don't come back when the mode is switched on again.
                item.setCheck(false);
            }

            // Added only after the checked state is restored, so only user toggles reach it; it
            // keeps the item's flag equal to the box and posts an event of type 559 with the row's
            // current position.
            cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        item.setCheck(true);
                    } else {
                        item.setCheck(false);
                    }
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setTYPE(559);
                    messageEvent.setFlag(helper.getAdapterPosition());
                    EventBus.getDefault().post(messageEvent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
