/*
 * Requests the CAD drawing list for one engineering id through the shared Retrofit API; the id is
 * forwarded as given and the reply arrives as a Flowable of BaseResponse.
 */
package com.talrenia.netlib.model.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.CadDrawingResponse;
import com.talrenia.netlib.contract.engineering.CadDrawingContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class CadDrawingModel implements CadDrawingContract {
    @Override
    public Flowable<BaseResponse<List<CadDrawingResponse>>> getCadDrawingList(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getCadDrawingList(engineeringId);
    }
}
