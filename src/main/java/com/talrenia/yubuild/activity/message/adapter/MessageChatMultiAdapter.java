/*
 * Renders a chat conversation with three row layouts keyed by item type: 1 for text, 2 for an
 * image, 3 for a file with name and size. setItemViewType turns the server's MessageDetailList
 * records into MessageChatMultiItem rows and assigns each its type from messageType; the caller
 * then gives these rows to the adapter. convert first fills the sender name, time and avatar
 * shared by all three layouts, then the part specific to the row's type. Tapping an image posts a
 * MessageEvent on the default EventBus for a subscriber to handle.
 */
package com.talrenia.yubuild.activity.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrenia.netlib.bean.response.message.MessageDetailList;
import com.talrenia.yubuild.R;
import com.talrenia.yubuild.entity.MessageEvent;
import com.talrenia.yubuild.utils.GlideRoundTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageChatMultiAdapter extends BaseMultiItemQuickAdapter<MessageChatMultiItem, BaseViewHolder> {
    private Context mContext;

    public MessageChatMultiAdapter(Context context, List<MessageChatMultiItem> data) {
        super(data);
        this.mContext=context;
        // These type numbers must match the ones assigned in setItemViewType, or items cannot be
        // paired with a layout.
        addItemType(1, R.layout.item_message_chat_1);
        addItemType(2, R.layout.item_message_chat_2);
        addItemType(3, R.layout.item_message_chat_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageChatMultiItem data) {
        try {
            setViewData(helper, data);
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_message_contant, data.getMessageContant());
                    break;
                case 2:
                    ImageView iv_path = helper.getView(R.id.iv_path);
                    Glide.with(getContext()).load(data.getPath())
                            .transform(new CenterCrop(), new GlideRoundTransform())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_path);
                    // The position is read when the image is tapped, not when the row is bound, so
                    // the event carries the row's current position even after items above it
                    // change; the event has type 514 and carries the tapped item as its object.
                    iv_path.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setTYPE(514);
                            messageEvent.setFlag(helper.getAdapterPosition());
                            messageEvent.setObject(data);
                            EventBus.getDefault().post(messageEvent);
                        }
                    });
                    break;
                case 3:
                    helper.setText(R.id.tv_final_name, data.getFinalName());
                    // The size arrives as a string of kilobytes; a non-numeric or null value makes
                    // parseInt throw, which the outer catch prints, leaving the size text unset.
                    int fileSizeKb = Integer.parseInt(data.getFileSizeKb());
                    // Integer division truncates: 2560 KB shows as 2MB, 1024 KB as 1MB, and 1023
                    // KB stays 1023KB.
                    if (fileSizeKb >= 1024) {
                        fileSizeKb = fileSizeKb / 1024;
                        helper.setText(R.id.tv_filesize_kb, fileSizeKb + "MB");
                    } else {
                        helper.setText(R.id.tv_filesize_kb, fileSizeKb + "KB");
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setViewData(BaseViewHolder helper, MessageChatMultiItem data) {
        helper.setText(R.id.tv_simple_name, data.getSimpleName());
        helper.setText(R.id.tv_create_time, data.getCreateTime());

        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // No placeholder is set, because the view's current drawable is released when the new
        // load starts.
        Glide.with(getContext()).load(data.getLogo())
                .transform(new CenterCrop(), new GlideRoundTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(iv_logo);
        // Registers the avatar as a child-click view, so the adapter's child click listener fires
        // when the avatar is tapped.
        addChildClickViewIds(R.id.iv_logo);
    }

    public List<MessageChatMultiItem> setItemViewType(List<MessageDetailList> data) {
        Gson gson = new Gson();
        // Round-trips through JSON so the fields of MessageDetailList are copied into
        // MessageChatMultiItem by matching name; fields with no counterpart are dropped.
        List<MessageChatMultiItem> items =
                gson.fromJson(gson.toJson(data), new TypeToken<List<MessageChatMultiItem>>() {}.getType());

        for (MessageChatMultiItem item : items){
            // Message types other than "1", "2" and "3" leave the item type as it was after
            // parsing.
            if ("1".equals(item.getMessageType())){
                item.setItemType(1);
            }else if ("2".equals(item.getMessageType())){
                item.setItemType(2);
            }else if ("3".equals(item.getMessageType())){
                item.setItemType(3);
            }
        }

        return items;
    }
}
