/*
 * Declares one call that takes an engineering id string and yields a List of CadDrawingResponse
 * inside a BaseResponse.
 */
package com.talrenia.netlib.contract.engineering;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.response.engineering.CadDrawingResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface CadDrawingContract {

    Flowable<BaseResponse<List<CadDrawingResponse>>> getCadDrawingList(String engineeringId);

}
