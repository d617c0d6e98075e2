/*
 * Serves the message screens by forwarding each contract call to the shared API from
 * RetrofitClient and returning its Flowable unchanged, with no caching, state or subscription
 * here. Request beans are unpacked into separate arguments before the call. The upload method goes
 * through RetrofitClientUrl instead and gets a raw HTTP response rather than a wrapped one.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.MessageAddRequest;
import com.talrenia.netlib.bean.response.message.ContactBookListResponse;
import com.talrenia.netlib.bean.response.message.MessageDetailList;
import com.talrenia.netlib.bean.response.message.MessagesListResponse;
import com.talrenia.netlib.bean.response.message.NoticeList;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.contract.MessageContract;
import com.talrenia.netlib.net.RetrofitClient;
import com.talrenia.netlib.net.RetrofitClientUrl;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MessageModel implements MessageContract {

    @Override
    public Flowable<BaseResponse<OwnerContractListResponse>> getContractList(String projectId) {
        return RetrofitClient.getInstance().getApi().getContractList(projectId);
    }

    @Override
    public Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(String sceneLogId) {
        return RetrofitClient.getInstance().getApi().getServiceRecordDetail(sceneLogId);
    }

    @Override
    public Flowable<BaseResponse<MessagesListResponse>> getHomeMessageList() {
        return RetrofitClient.getInstance().getApi().getHomeMessageList();
    }

    @Override
    public Flowable<BaseResponse<ContactBookListResponse>> getContactBookList(String departmentId) {
        return RetrofitClient.getInstance().getApi().getContactBookList(departmentId);
    }

    @Override
    public Flowable<BaseResponse<NoticeList>> getNoticeList(int pageNum, int pageSize) {
        return RetrofitClient.getInstance().getApi().getNoticeList(pageNum,pageSize);
    }

    @Override
    public Flowable<BaseResponse> noticeUpdateOrDelete(String id, String type) {
        return RetrofitClient.getInstance().getApi().noticeUpdateOrDelete(id,type);
    }

    @Override
    public Flowable<BaseResponse<List<MessageDetailList>>> getMessageDetailList(String userId) {
        return RetrofitClient.getInstance().getApi().getMessageDetailList(userId);
    }

    /**
     * Unpacks the bean into four positional arguments: type, right brand id, file id and message
     * content. The getter order must match the API method's parameters. A null bean throws
     * NullPointerException here, before any Flowable exists.
     */
    @Override
    public Flowable<BaseResponse> addMessage(MessageAddRequest mSendMessageReqBean) {
        return RetrofitClient.getInstance().getApi().addMessage(
                mSendMessageReqBean.getType(),
                mSendMessageReqBean.getRightBrandId(),
                mSendMessageReqBean.getFileId(),
                mSendMessageReqBean.getMessageContant()
                );
    }

    /**
     * Uses RetrofitClientUrl with the caller's method string to choose the API, rather than the
     * shared RetrofitClient one. It yields Response<ResponseBody>, so the caller reads the HTTP
     * status and parses the body itself instead of getting a BaseResponse.
     */
    @Override
    public Flowable<Response<ResponseBody>> getUploadTable(String method, String fileName, String base64) {
        return RetrofitClientUrl.getInstance().getApi(method).getUploadTable(fileName,base64);
    }
}
