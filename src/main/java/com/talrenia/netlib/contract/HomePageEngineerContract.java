/*
 * Declares the calls for schedules, entry and on-site acceptance, material selection, scene log
 * entries, status nodes and a foreman index. Each call returns an RxJava Flowable that carries a
 * BaseResponse envelope. The envelope is typed where a payload comes back and raw for
 * worksPresent, skipPlan, submitSceneLogRefer and the add methods. Many calls are keyed by a
 * String engineeringId, planId or logId. The add methods take request beans.
 */
package com.talrenia.netlib.contract;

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

import io.reactivex.Flowable;

import java.util.List;

/**
 * getMaterialList pages its results with int page and rows next to its MaterialListRequest.
 * submitSceneLogRefer and loopIsConfirmRefer take the same logId; the first returns a raw envelope
 * and the second an IsConfirmReferResponse. getAppVersion matches HomePageContract and
 * MineContract, and getServiceList matches ServiceContract. getSceneWorksList takes a String key,
 * unlike the no-argument version in ConstructionContract.
 */
public interface HomePageEngineerContract {

    /**
     * 获取版本号
     */
    Flowable<BaseResponse<GetAppVersionResponse>> getAppVersion();

    /**
     * 工程档期
     */
    Flowable<BaseResponse<ServiceListResponse>> getServiceList();

    /**
     * 进场验收
     */
    Flowable<BaseResponse<ServiceRecordResponse>> getSceneLogWorkersList(String engineeringId, String planId);

    /**
     * 现场验收表
     */
    Flowable<BaseResponse> worksPresent(String engineeringId, String planId);

    /**
     * 选择材料列表
     */
    Flowable<BaseResponse<SelectMaterialResponse>> getMaterialList(MaterialListRequest request, int page, int rows);


    /************************************添加工程看点日志常用接口****************************************/
    /**
     * 获取学院数据
     */
    Flowable<BaseResponse<List<CollegeListResponse>>> getCollegeList();

    /**
     * 获取工程品类数据
     */
    Flowable<BaseResponse<List<BrandsListResponse>>> getBrandMaterialList(String id);

    /**
     * 现场工程最新动态
     */
    Flowable<BaseResponse<List<EngineerResponse>>> getSceneWorksList(String key);

    /**
     * 添加工程看点日志接口
     */
    Flowable<BaseResponse> addSceneLogByWork(SceneLogByWorkAddRequest request);

    /**
     * 添加补充材料数据
     */
    Flowable<BaseResponse> addSceneLogMaterial(SceneLogMaterialRequest request);

    /**
     * 跳过
     */
    Flowable<BaseResponse> skipPlan(String planId);

    /**
     * 查看状态节点
     */
    Flowable<BaseResponse<StatusNodeResponse>> getStatusNode(String id);

    /**************供应商工长**************/
    /**
     * 点看日志选择档期接口
     */
    Flowable<BaseResponse<SelectSceneProgressListResponse>> getSelectSceneProgressList(String engineeringId);

    /**
     * 查询所有验收材料
     */
    Flowable<BaseResponse<SceneLogMaterialListResponse>> getSceneLogMaterialList(String logId);

    /**
     * 确认提交
     */
    Flowable<BaseResponse> submitSceneLogRefer(String logId);

    /**
     * 查看提交是否确认
     */
    Flowable<BaseResponse<IsConfirmReferResponse>> loopIsConfirmRefer(String logId);

    /**
     * 添加档期阶段
     */
    Flowable<BaseResponse> addSceneProgressPhase(SceneProgressAddRequest request);

    /**
     * 获取工长首页数据
     */
    Flowable<BaseResponse<WorkersIndexResponse>> getWorkersIndex();
}
