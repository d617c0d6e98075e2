/*
 * Handles member management: paged member listing, a QR code fetch, adding and editing members,
 * and listing or adding scene workers. Each method is a stateless pass-through to the shared
 * Retrofit API. Member requests are unpacked into five fields (user id, name, phone, the getEmile
 * value and status) rather than sent as one object.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.QRcodeResponse;
import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.request.engineering.AddOrEditMemberRequest;
import com.talrenia.netlib.bean.response.engineering.UserList;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.contract.engineering.MemberManageContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class MemberManageModel implements MemberManageContract {
    @Override
    public Flowable<BaseResponse<UserList>> getMemberManageList(int pageNum, int pageSize) {
        return RetrofitClient.getInstance().getApi().getMemberManageList(pageNum, pageSize);
    }

    @Override
    public Flowable<BaseResponse<QRcodeResponse>> getQRcode() {
        return RetrofitClient.getInstance().getApi().getQRcode();
    }

    @Override
    public Flowable<BaseResponse> addMember(AddOrEditMemberRequest request) {
        return RetrofitClient.getInstance().getApi().addMember(request.getUserId(), request.getName(), request.getPhone(), request.getEmile(), request.getStatus());
    }

    @Override
    public Flowable<BaseResponse> editMember(AddOrEditMemberRequest request) {
        return RetrofitClient.getInstance().getApi().addMember(request.getUserId(), request.getName(), request.getPhone(), request.getEmile(), request.getStatus());
    }

    @Override
    public Flowable<BaseResponse<List<EngineerResponse>>> getSceneWorksList() {
        return RetrofitClient.getInstance().getApi().getSceneWorksList();
    }

    @Override
    public Flowable<BaseResponse> addSceneSceneWork(AddSceneSceneWorkRequest request) {
        // The scene-work request is sent as a whole object, unlike the member calls, which send
        // individual fields.
        return RetrofitClient.getInstance().getApi().addSceneSceneWork(request);
    }
}
