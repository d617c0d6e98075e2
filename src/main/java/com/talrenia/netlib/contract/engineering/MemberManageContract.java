/*
 * Declares member-management calls returning Flowables. addMember and editMember share
 * AddOrEditMemberRequest, so one bean serves both writes. getSceneWorksList and getQRcode take no
 * arguments. getMemberManageList pages by two ints and yields a single UserList payload rather
 * than a List.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.QRcodeResponse;
import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.request.engineering.AddOrEditMemberRequest;
import com.talrenia.netlib.bean.response.engineering.UserList;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface MemberManageContract {

    Flowable<BaseResponse> addMember(AddOrEditMemberRequest request);

    Flowable<BaseResponse> editMember(AddOrEditMemberRequest request);

    Flowable<BaseResponse<List<EngineerResponse>>> getSceneWorksList();

    Flowable<BaseResponse> addSceneSceneWork(AddSceneSceneWorkRequest request);

    Flowable<BaseResponse<QRcodeResponse>> getQRcode();

    Flowable<BaseResponse<UserList>> getMemberManageList(int pageNum, int pageSize);
}
