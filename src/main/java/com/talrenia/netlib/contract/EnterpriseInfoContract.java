/*
 * Declares calls to read and edit enterprise information and its album, each returning a Flowable
 * of a BaseResponse envelope.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.enterprise.EnterpriseInfoRequest;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseInfoResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface EnterpriseInfoContract {
    Flowable<BaseResponse<EnterpriseInfoResponse>> getEnterpriseInfo();

    Flowable<BaseResponse<List<EnterpriseAlbumResponse>>> getEnterpriseAlbum();

    Flowable<BaseResponse> editEnterpriseInfo(EnterpriseInfoRequest request);

    /**
     * Takes the same EnterpriseInfoRequest as editEnterpriseInfo, so the method called is the only
     * difference here.
     */
    Flowable<BaseResponse> editEnterpriseInfoMap(EnterpriseInfoRequest request);

    /**
     * Names the album file to delete by its String id alone.
     */
    Flowable<BaseResponse> deleteAlbumFile(String fileId);


}
