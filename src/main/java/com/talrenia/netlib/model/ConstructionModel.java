/*
 * Adapts the construction screens' contract to the shared network layer by forwarding each call to
 * the API from the RetrofitClient singleton and returning its Flowable of BaseResponse as is. The
 * one exception is getScanUrl, which goes through RetrofitClient3 with a caller-chosen host. The
 * class keeps no fields, so the client is looked up again on every call and calls can be made in
 * any order. Some methods unpack request objects into separate arguments, while the schedule and
 * completion methods pass their request objects whole.
 */
package com.talrenia.netlib.model;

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
import com.talrenia.netlib.contract.ConstructionContract;
import com.talrenia.netlib.net.RetrofitClient;
import com.talrenia.netlib.net.RetrofitClient3;

import io.reactivex.Flowable;

import java.util.List;

public class ConstructionModel implements ConstructionContract {
    @Override
    public Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(String sceneId) {
        return RetrofitClient.getInstance().getApi().getServiceRecordDetail(sceneId);
    }

    @Override
    public Flowable<BaseResponse<ServiceRecord>> sceneIsAudit(String engineeringId) {
        return RetrofitClient.getInstance().getApi().sceneIsAudit(engineeringId);
    }

    @Override
    public Flowable<BaseResponse> getEntrustContract(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getEntrustContract(engineeringId);
    }

    @Override
    public Flowable<BaseResponse> addEntrustContract(EntrustContractRequest request) {
        return RetrofitClient.getInstance().getApi().addEntrustContract(request.getEngineeringId(), request.getFileId(), request.getName(), request.getPhone());
    }

    @Override
    public Flowable<BaseResponse<IsCredentialsResponse>> isCredentials(String id) {
        return RetrofitClient.getInstance().getApi().isCredentials(id);
    }

    @Override
    public Flowable<BaseResponse> getScanUrl(String host, String qrCode, String applyId) {
        return RetrofitClient3.getInstance().getApi(host).getScanUrl(qrCode, applyId);
    }

    @Override
    public Flowable<BaseResponse<SecondIndexResponse>> getSecondIndex() {
        return RetrofitClient.getInstance().getApi().getSecondIndex();
    }

    @Override
    public Flowable<BaseResponse<List<ServiceEngineeringBean>>> getCaseList(String name, int pageNum, int pageSize) {
        return RetrofitClient.getInstance().getApi().getCaseList(name, pageNum, pageSize);
    }

    @Override
    public Flowable<BaseResponse<ConstructionEngineeringResponse>> getRecommendList(ConstructionEngineeringRequest request) {
        return RetrofitClient.getInstance().getApi().getRecommendList(request.getConstructionType(), request.getType(), request.getName());
    }

    @Override
    public Flowable<BaseResponse<ConstructionEngineeringResponse>> getApplyRecordList(String name, String type) {
        return RetrofitClient.getInstance().getApi().getApplyRecordList(name, type);
    }

    @Override
    public Flowable<BaseResponse<List<SignContractResponse>>> getSignContractList(String constructionEngineeringId, String type) {
        return RetrofitClient.getInstance().getApi().getSignContractList(constructionEngineeringId, type);
    }

    @Override
    public Flowable<BaseResponse<ContractContentResponse>> getContractContentList(String id) {
        return RetrofitClient.getInstance().getApi().getContractContentList(id);
    }

    @Override
    public Flowable<BaseResponse<SignContractResponse>> editContract(ContractEditRequest contractEditRequest) {
        return RetrofitClient.getInstance().getApi().editContract(contractEditRequest.getEngineeringContractId(), contractEditRequest.getContractWay(),
                contractEditRequest.getStartTime(), contractEditRequest.getInvoice(), contractEditRequest.getWarranty(), contractEditRequest.getPhone(),
                contractEditRequest.getFax(), contractEditRequest.getBankName(), contractEditRequest.getBankAccount(), contractEditRequest.getBankNumber(),
                contractEditRequest.getRemarks());
    }

    @Override
    public Flowable<BaseResponse> postSigningContract(ContractEditRequest request) {
        return RetrofitClient.getInstance().getApi().postSigningContract(request.getEngineeringContractId(), request.getFileId(), request.getName(), request.getPhone());
    }

    @Override
    public Flowable<BaseResponse<List<ConstructionWorkResponse>>> getConstructionWorkList(String id, String type) {
        return RetrofitClient.getInstance().getApi().getConstructionWorkList(id, type);
    }

    @Override
    public Flowable<BaseResponse<StayConstructionResponse>> stayConstruction(String contractComplete, String engineeringId, String typeGroup) {
        return RetrofitClient.getInstance().getApi().stayConstruction(contractComplete, engineeringId, typeGroup);
    }

    @Override
    public Flowable<BaseResponse<CompleteDetailResponse>> completeDetail(String contractComplete, String engineeringId, String typeGroup) {
        return RetrofitClient.getInstance().getApi().completeDetail(contractComplete, engineeringId, typeGroup);
    }

    @Override
    public Flowable<BaseResponse> addConstructionSchedule(ScanCodeRequest request) {
        return RetrofitClient.getInstance().getApi().addConstructionSchedule(request);
    }

    @Override
    public Flowable<BaseResponse<GetTechnologiesResponse>> getEquipmentDetail(String id) {
        return RetrofitClient.getInstance().getApi().getEquipmentDetail(id);
    }

    @Override
    public Flowable<BaseResponse<GetTechnologiesResponse>> getEquipmentDetail(String id, String typeGroup) {
        return RetrofitClient.getInstance().getApi().getEquipmentDetail(id, typeGroup);
    }

    @Override
    public Flowable<BaseResponse> addConstructionComplete(ConstructionCompleteAddRequest completeAddRequest) {
        return RetrofitClient.getInstance().getApi().addConstructionComplete(completeAddRequest);
    }

    @Override
    public Flowable<BaseResponse> operationProgress(OperationProgressRequest operationProgressRequest) {
        return RetrofitClient.getInstance().getApi().operationProgress(operationProgressRequest.getProgressId(),
                operationProgressRequest.getProjectId(), operationProgressRequest.getType(), operationProgressRequest.getRemake(), operationProgressRequest.getFileId());
    }

    @Override
    public Flowable<BaseResponse<List<EngineerResponse>>> getSceneWorksList() {
        return RetrofitClient.getInstance().getApi().getSceneWorksList();
    }

    @Override
    public Flowable<BaseResponse<ServiceRecordResponse>> getSceneLogSecondList(ServiceRecordRequest serviceRecordRequest) {
        return RetrofitClient.getInstance().getApi().getSceneLogSecondList(serviceRecordRequest.getStatus(),
                serviceRecordRequest.getType(), serviceRecordRequest.getName());
    }

    @Override
    public Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getEngineeringDetail(engineeringId);
    }
}
