/*
 * Declares the calls for construction contracts, construction progress, completion records,
 * on-site case logs and engineering lists. Each call returns an RxJava Flowable that delivers a
 * BaseResponse envelope. Where a payload comes back, the envelope is typed with a response bean or
 * a list of beans. The getEntrustContract and getScanUrl lookups, the edit, add and post methods
 * and operationProgress return the envelope raw instead. Most lookups are keyed by plain String
 * ids such as engineeringId, constructionContractId and parentId. The edit, add and post methods
 * and operationProgress take request beans that the caller fills in.
 */
package com.talrenia.netlib.contract;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.bean.request.construction.ConstructionCompleteAddRequest;
import com.talrenia.netlib.bean.request.construction.ConstructionEngineeringRequest;
import com.talrenia.netlib.bean.request.construction.ContractEditRequest;
import com.talrenia.netlib.bean.request.construction.EntrustContractRequest;
import com.talrenia.netlib.bean.request.construction.ScanCodeRequest;
import com.talrenia.netlib.bean.request.party_service.ServiceRecordRequest;
import com.talrenia.netlib.bean.request.suppliers.OperationProgressRequest;
import com.talrenia.netlib.bean.response.construction.CompleteDetailResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.netlib.bean.response.construction.ContractContentResponse;
import com.talrenia.netlib.bean.response.construction.GetTechnologiesResponse;
import com.talrenia.netlib.bean.response.construction.IsCredentialsResponse;
import com.talrenia.netlib.bean.response.construction.SecondIndexResponse;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.netlib.bean.response.construction.StayConstructionResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The Flowable return types mean a caller gets the envelope by subscribing. getEquipmentDetail is
 * overloaded, once with an id alone and once with an id and a code. Both overloads yield
 * GetTechnologiesResponse, so the argument count alone picks the version. getCaseList pages its
 * results with int page and rows arguments next to a keyword. getEntrustContract,
 * postSigningContract and operationProgress have the same signatures and return types as in
 * SelectSuppliersContract, so a class implementing both interfaces supplies each of them once.
 * getSceneWorksList takes no argument here, unlike the one-argument version in
 * HomePageEngineerContract, so a class implementing both needs two separate methods.
 */
public interface ConstructionContract {
    /***********************************施工管理****************************************************/
    /**
     * 内置code查看合同
     */
    Flowable<BaseResponse> getEntrustContract(String code);

    /**
     * 签订合同
     */
    Flowable<BaseResponse<SignContractResponse>> editContract(ContractEditRequest request);

    /**
     * 查看合同内容
     */
    Flowable<BaseResponse<ContractContentResponse>> getContractContentList(String code);

    /**
     * 获取二级页面
     */
    Flowable<BaseResponse<SecondIndexResponse>> getSecondIndex();

    /**
     * 查看施工进度
     */
    Flowable<BaseResponse<List<ConstructionWorkResponse>>> getConstructionWorkList(String engineeringId, String constructionContractId);

    /**
     * 获取个人资质
     */
    Flowable<BaseResponse<IsCredentialsResponse>> isCredentials(String uid);

    /**
     * 签订施工补充合同
     */
    Flowable<BaseResponse> postSigningContract(ContractEditRequest request);

    /**
     * 添加委托合同
     */
    Flowable<BaseResponse> addEntrustContract(EntrustContractRequest request);

    /**
     * 添加施工记录
     */
    Flowable<BaseResponse> addConstructionSchedule(ScanCodeRequest request);

    /**
     * 添加施工竣工记录
     */
    Flowable<BaseResponse> addConstructionComplete(ConstructionCompleteAddRequest request);

    /**
     * 获取下载合同地址
     */
    Flowable<BaseResponse> getScanUrl(String engineeringId, String constructionContractId, String contractId);

    /**
     * 查看施工合同
     */
    Flowable<BaseResponse<StayConstructionResponse>> stayConstruction(String engineeringId, String constructionContractId, String parentId);

    /**
     * 查看竣工内容
     */
    Flowable<BaseResponse<CompleteDetailResponse>> completeDetail(String engineeringId, String constructionId, String parentId);


    /***********************************运营商****************************************************/


    /**
     * 获取现场案例列表
     */
    Flowable<BaseResponse<List<ServiceEngineeringBean>>> getCaseList(String keyword, int page, int rows);

    /**
     * 获取现场看点日志二级列表数据
     */
    Flowable<BaseResponse<ServiceRecordResponse>> getSceneLogSecondList(ServiceRecordRequest request);

    /**
     * 获取现场看点日志节点详情
     */
    Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(String nodeId);

    /**
     * 获取现场看点记录强验算数据
     */
    Flowable<BaseResponse<ServiceRecord>> sceneIsAudit(String recordId);

    /**
     * 查看现场工程最新动态接口
     */
    Flowable<BaseResponse<List<EngineerResponse>>> getSceneWorksList();

    /**
     * 获取工程详情
     */
    Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String id);

    /**
     * 查看申请记录
     */
    Flowable<BaseResponse<ConstructionEngineeringResponse>> getApplyRecordList(String engineeringId, String id);

    /**
     * 工程列表
     */
    Flowable<BaseResponse<ConstructionEngineeringResponse>> getRecommendList(ConstructionEngineeringRequest request);

    /**
     * 提交施工验收资料
     */
    Flowable<BaseResponse> operationProgress(OperationProgressRequest request);

    /**
     * 配表详情
     */
    Flowable<BaseResponse<GetTechnologiesResponse>> getEquipmentDetail(String id);

    /**
     * 配表详情
     */
    Flowable<BaseResponse<GetTechnologiesResponse>> getEquipmentDetail(String id, String code);

    /***********************************工长****************************************************/
    /**
     * 获取签订合同列表
     */
    Flowable<BaseResponse<List<SignContractResponse>>> getSignContractList(String id, String code);

}
