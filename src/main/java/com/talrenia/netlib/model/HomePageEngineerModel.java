/*
 * Serves the engineer's home and scene-log screens through the RetrofitClient API. Several calls
 * share a scene log id, namely the material list, refer submission, confirm check and progress
 * list. Material additions unpack the request, while log and progress-phase additions pass the
 * request whole. Nothing is cached between calls; every method builds a new Flowable from the
 * singleton client.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.engineering.MaterialListRequest;
import com.talrenia.netlib.bean.request.engineering.SceneLogByWorkAddRequest;
import com.talrenia.netlib.bean.request.engineering.SceneLogMaterialRequest;
import com.talrenia.netlib.bean.request.engineering.SceneProgressAddRequest;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.engineering.IsConfirmReferResponse;
import com.talrenia.netlib.bean.response.engineering.SceneLogMaterialListResponse;
import com.talrenia.netlib.bean.response.engineering.SelectMaterialResponse;
import com.talrenia.netlib.bean.response.engineering.SelectSceneProgressListResponse;
import com.talrenia.netlib.bean.response.engineering.WorkersIndexResponse;
import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.netlib.contract.HomePageEngineerContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class HomePageEngineerModel implements HomePageEngineerContract {

    @Override
    public Flowable<BaseResponse<List<CollegeListResponse>>> getCollegeList() {
        return RetrofitClient.getInstance().getApi().getCollegeList();
    }

    @Override
    public Flowable<BaseResponse<WorkersIndexResponse>> getWorkersIndex() {
        return RetrofitClient.getInstance().getApi().getWorkersIndex();
    }

    @Override
    public Flowable<BaseResponse<ServiceRecordResponse>> getSceneLogWorkersList(String sceneLogByStatus, String sceneLogByType) {
        return RetrofitClient.getInstance().getApi().getSceneLogWorkersList(sceneLogByStatus, sceneLogByType);
    }

    @Override
    public Flowable<BaseResponse<ServiceListResponse>> getServiceList() {
        return RetrofitClient.getInstance().getApi().getServiceList();
    }

    @Override
    public Flowable<BaseResponse<List<EngineerResponse>>> getSceneWorksList(String applyId) {
        return RetrofitClient.getInstance().getApi().getSceneWorksList(applyId);
    }

    @Override
    public Flowable<BaseResponse> addSceneLogByWork(SceneLogByWorkAddRequest request) {
        return RetrofitClient.getInstance().getApi().addSceneLogByWork(request);
    }

    @Override
    public Flowable<BaseResponse<SceneLogMaterialListResponse>> getSceneLogMaterialList(String sceneLogId) {
        return RetrofitClient.getInstance().getApi().getSceneLogMaterialList(sceneLogId);
    }

    @Override
    public Flowable<BaseResponse> addSceneLogMaterial(SceneLogMaterialRequest request) {
        return RetrofitClient.getInstance().getApi().addSceneLogMaterial(request.getSceneLogId(), request.getMaterialId(),
                request.getNum(), request.getType(), request.getWorkingHours());
    }

    @Override
    public Flowable<BaseResponse<SelectMaterialResponse>> getMaterialList(MaterialListRequest request, int pageNum, int pageSize) {
        return RetrofitClient.getInstance().getApi().getMaterialList(request.getSceneLogId(),
                request.getName(), request.getDeptId(), pageNum, pageSize);
    }

    @Override
    public Flowable<BaseResponse<List<BrandsListResponse>>> getBrandMaterialList(String id) {
        return RetrofitClient.getInstance().getApi().getBrandMaterialList(id);
    }

    @Override
    public Flowable<BaseResponse> submitSceneLogRefer(String sceneLogId) {
        return RetrofitClient.getInstance().getApi().submitSceneLogRefer(sceneLogId);
    }

    @Override
    public Flowable<BaseResponse<IsConfirmReferResponse>> loopIsConfirmRefer(String sceneLogId) {
        return RetrofitClient.getInstance().getApi().loopIsConfirmRefer(sceneLogId);
    }

    @Override
    public Flowable<BaseResponse<SelectSceneProgressListResponse>> getSelectSceneProgressList(String sceneLogId) {
        return RetrofitClient.getInstance().getApi().getSelectSceneProgressList(sceneLogId);
    }

    @Override
    public Flowable<BaseResponse<StatusNodeResponse>> getStatusNode(String id) {
        return RetrofitClient.getInstance().getApi().getStatusNode(id);
    }

    @Override
    public Flowable<BaseResponse> addSceneProgressPhase(SceneProgressAddRequest request) {
        return RetrofitClient.getInstance().getApi().addSceneProgressPhase(request);
    }

    @Override
    public Flowable<BaseResponse> worksPresent(String sceneLogByModify, String sceneProgressId) {
        return RetrofitClient.getInstance().getApi().worksPresent(sceneLogByModify, sceneProgressId);
    }

    @Override
    public Flowable<BaseResponse> skipPlan(String id) {
        return RetrofitClient.getInstance().getApi().skipPlan(id);
    }

    @Override
    public Flowable<BaseResponse<GetAppVersionResponse>> getAppVersion() {
        return RetrofitClient.getInstance().getApi().getAppVersion();
    }
}
