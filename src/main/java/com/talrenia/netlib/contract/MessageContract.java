/*
 * Declares the calls for messages, notices, contact books and record details. Most of them return
 * a Flowable of a BaseResponse envelope.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.MessageAddRequest;
import com.talrenia.netlib.bean.response.message.ContactBookListResponse;
import com.talrenia.netlib.bean.response.message.MessageDetailList;
import com.talrenia.netlib.bean.response.message.MessagesListResponse;
import com.talrenia.netlib.bean.response.message.NoticeList;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface MessageContract {

    Flowable<BaseResponse> addMessage(MessageAddRequest request);

    Flowable<BaseResponse<List<MessageDetailList>>> getMessageDetailList(String id);

    Flowable<BaseResponse<MessagesListResponse>> getHomeMessageList();

    /**
     * Returns a Retrofit Response around a raw OkHttp ResponseBody instead of a BaseResponse, so
     * the caller reads the HTTP status and body itself.
     */
    Flowable<Response<ResponseBody>> getUploadTable(String engineeringId, String constructionId, String contractId);

    /**
     * Has the same signature as in HomePageContract, and so does getContractList below.
     */
    Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(String recordId);

    Flowable<BaseResponse<OwnerContractListResponse>> getContractList(String userId);

    /**
     * Pages notices with int page and rows.
     */
    Flowable<BaseResponse<NoticeList>> getNoticeList(int page, int rows);

    /**
     * Passes isDel as a String, not a boolean.
     */
    Flowable<BaseResponse> noticeUpdateOrDelete(String id, String isDel);

    Flowable<BaseResponse<ContactBookListResponse>> getContactBookList(String userId);
}
