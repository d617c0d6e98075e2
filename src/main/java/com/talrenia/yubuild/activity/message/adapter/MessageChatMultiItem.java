/*
 * Holds one chat row's data for a multi-type list adapter: getItemType picks the row layout, and
 * the other getters supply its content. Only itemType has a setter, so the other fields are set
 * through reflection, as the Gson round trip does.
 */
package com.talrenia.yubuild.activity.message.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat message row, filled from a MessageDetailList by a Gson round trip (same JSON names).
 * itemType 1 text, 2 image, 3 file, set from messageType by MessageChatMultiAdapter.
 */
public class MessageChatMultiItem implements MultiItemEntity {

    /**
     * Stays 0 until setItemType is called, and 0 is outside the types 1 to 3 listed above.
     */
    private int itemType;

    private String messageType;
    private String messageContant;
    private String path;
    private String finalName;
    private String fileSizeKb;
    private String simpleName;
    private String createTime;
    private String logo;
    private String leftBrandId;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageContant() {
        return messageContant;
    }

    public String getPath() {
        return path;
    }

    public String getFinalName() {
        return finalName;
    }

    public String getFileSizeKb() {
        return fileSizeKb;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getLeftBrandId() {
        return leftBrandId;
    }
}
