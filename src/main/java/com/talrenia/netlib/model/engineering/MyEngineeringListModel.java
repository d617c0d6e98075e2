/*
 * Supports the user's engineering list: paged listing, detail lookup, the contract list for one
 * engineering and two draft operations. Each method forwards its arguments to one call on the
 * shared Retrofit API, with no local state.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.contract.engineering.MyEngineeringListContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class MyEngineeringListModel implements MyEngineeringListContract {
    @Override
    public Flowable<BaseResponse<List<EngineeringBean>>> getEngineeringList(int pageNum, int pageSize) {
        return RetrofitClient.getInstance().getApi().getEngineeringList(pageNum, pageSize);
    }

    @Override
    public Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getEngineeringDetail(engineeringId);
    }

    @Override
    public Flowable<BaseResponse<OwnerContractListResponse>> getContractList(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getContractList(engineeringId);
    }

    /**
     * confirmDraft and getFirstDraft both take a single id and return an untyped BaseResponse, so
     * the caller must read any payload from the envelope itself.
     */
    @Override
    public Flowable<BaseResponse> confirmDraft(String id) {
        return RetrofitClient.getInstance().getApi().confirmDraft(id);
    }

    @Override
    public Flowable<BaseResponse> getFirstDraft(String id) {
        return RetrofitClient.getInstance().getApi().getFirstDraft(id);
    }
}
