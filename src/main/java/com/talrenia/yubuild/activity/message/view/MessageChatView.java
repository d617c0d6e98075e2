/*
 * Callbacks through which a presenter reports chat results to its screen: file and image uploads,
 * a CAD download, message history and sending, plus error, network, message and login outcomes.
 */
package com.talrenia.yubuild.activity.message.view;

import com.talrenia.netlib.bean.response.message.MessageDetailList;
import com.talrenia.yubuild.base.BaseView;

import java.util.List;

import org.json.JSONObject;

public interface MessageChatView extends BaseView {

    void onError(Throwable e);

    void onNetError();

    void onMsg(String msg);

    void needLogin();

    void onUploadFileSuccess(JSONObject jsonObject);

    void onUploadImageSuccess(JSONObject jsonObject);

    void onDownloadCadFileSuccess(String path);

    void onGetMessageDetailListSuccess(List<MessageDetailList> messageDetailLists);

    /**
     * The added message arrives as a String, not as a parsed MessageDetailList.
     */
    void onAddMessageSuccess(String messageDetailList);
}
