/*
 * Backs the supplier-selection, brand, quotation, construction-check, contract and
 * engineering-progress flows by turning each contract method into one call on the API fetched from
 * RetrofitClient.getInstance(). Methods that take a request bean read the fields that endpoint
 * needs and pass them as separate arguments, while addBrands hands its bean over whole; the rest
 * pass their strings straight through. No state is kept between calls, and each Flowable is
 * returned without subscribing. Any ordering between steps, such as brand checks, signing and
 * contract saving, is left to the caller.
 */
package com.talrenia.netlib.model;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.construction.ContractEditRequest;
import com.talrenia.netlib.bean.request.suppliers.AddBrandsRequest;
import com.talrenia.netlib.bean.request.suppliers.BrandContractRequest;
import com.talrenia.netlib.bean.request.suppliers.BrandsListRequest;
import com.talrenia.netlib.bean.request.suppliers.OperationProgressRequest;
import com.talrenia.netlib.bean.request.suppliers.SelectSuppliersRequest;
import com.talrenia.netlib.bean.response.construction.ContractSignResponse;
import com.talrenia.netlib.bean.response.suppliers.BrandContractResponse;
import com.talrenia.netlib.bean.response.suppliers.BrandsListResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.ComponentsBrandListResponse;
import com.talrenia.netlib.bean.response.suppliers.ConstructionDetailResponse;
import com.talrenia.netlib.bean.response.suppliers.EngineeringProgressResponse;
import com.talrenia.netlib.bean.response.suppliers.EquipmentPriceResponse;
import com.talrenia.netlib.bean.response.suppliers.OtherComponentResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractListResponse;
import com.talrenia.netlib.bean.response.suppliers.OwnerContractSignResponse;
import com.talrenia.netlib.bean.response.suppliers.SupplierQuotationResponse;
import com.talrenia.netlib.bean.response.suppliers.SuppliersComponentResponse;
import com.talrenia.netlib.contract.SelectSuppliersContract;
import com.talrenia.netlib.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;

public class SelectSuppliersModel implements SelectSuppliersContract {

    /**
     * Reads contract id, file id, name and phone from the bean in that order to match the API's
     * positional parameters. A null bean throws NullPointerException here, before a Flowable is
     * created.
     */
    @Override
    public Flowable<BaseResponse> postSigningContract(ContractEditRequest contractEditRequest) {
        return RetrofitClient.getInstance().getApi().postSigningContract(
                contractEditRequest.getEngineeringContractId(),
                contractEditRequest.getFileId(),
                contractEditRequest.getName(),
                contractEditRequest.getPhone()
        );
    }

    /**
     * Sends project id, name and type from the shared SelectSuppliersRequest; the bean's other
     * fields, such as the other-component ones, are not read by this call.
     */
    @Override
    public Flowable<BaseResponse<SuppliersComponentResponse>> getComponentsList(SelectSuppliersRequest selectSuppliersRequest) {
        return RetrofitClient.getInstance().getApi().getComponentsList(
                selectSuppliersRequest.getProjectId(),
                selectSuppliersRequest.getName(),
                selectSuppliersRequest.getType()
        );
    }

    @Override
    public Flowable<BaseResponse<List<OtherComponentResponse>>> getOtherList() {
        return RetrofitClient.getInstance().getApi().getOtherList();
    }

    /**
     * Sends five fields from the same request type used for the component list: project id, other
     * id, other name, other amount and remarks, in the order the API method takes them.
     */
    @Override
    public Flowable<BaseResponse> addOrUpdateOther(SelectSuppliersRequest selectSuppliersRequest) {
        return RetrofitClient.getInstance().getApi().addOrUpdateOther(
                selectSuppliersRequest.getProjectId(),
                selectSuppliersRequest.getOtherId(),
                selectSuppliersRequest.getOtherName(),
                selectSuppliersRequest.getOtherAmount(),
                selectSuppliersRequest.getRemarks()
        );
    }

    /**
     * Needs only project id and other id from the bean and ignores the rest, so a bean filled for
     * addOrUpdateOther also works for this delete.
     */
    @Override
    public Flowable<BaseResponse> delOtherComponent(SelectSuppliersRequest selectSuppliersRequest) {
        return RetrofitClient.getInstance().getApi().delOtherComponent(
                selectSuppliersRequest.getProjectId(),
                selectSuppliersRequest.getOtherId()
        );
    }

    /**
     * Passes project id, type and components id but no name, which is how it differs from
     * getBrandList below; both yield a list of BrandsListResponse.
     */
    @Override
    public Flowable<BaseResponse<List<BrandsListResponse>>> getBrandList3(BrandsListRequest brandsListRequest) {
        return RetrofitClient.getInstance().getApi().getBrandList3(
                brandsListRequest.getProjectId(),
                brandsListRequest.getType(),
                brandsListRequest.getComponentsId()
        );
    }

    /**
     * Adds the bean's name as the second argument, between project id and type. Because arguments
     * are positional, reordering these getters would send values to the wrong parameters without a
     * compile error if their types match.
     */
    @Override
    public Flowable<BaseResponse<List<BrandsListResponse>>> getBrandList(BrandsListRequest brandsListRequest) {
        return RetrofitClient.getInstance().getApi().getBrandList(
                brandsListRequest.getProjectId(),
                brandsListRequest.getName(),
                brandsListRequest.getType(),
                brandsListRequest.getComponentsId()
        );
    }

    /**
     * Unlike the other bean-taking methods here, passes the AddBrandsRequest as one object, so
     * which of its fields reach the server is decided by the API method, not here.
     */
    @Override
    public Flowable<BaseResponse> addBrands(AddBrandsRequest addBrandsRequest) {
        return RetrofitClient.getInstance().getApi().addBrands(addBrandsRequest);
    }

    @Override
    public Flowable<BaseResponse<SupplierQuotationResponse>> getSupplierQuotationList(String type, String quotaId) {
        return RetrofitClient.getInstance().getApi().getSupplierQuotationList(type,quotaId);
    }

    /**
     * Overload of the two-argument version that also sends projectId; both return a
     * SupplierQuotationResponse, and callers choose by whether they have a project id.
     */
    @Override
    public Flowable<BaseResponse<SupplierQuotationResponse>> getSupplierQuotationList(String type, String quotaId, String projectId) {
        return RetrofitClient.getInstance().getApi().getSupplierQuotationList(type,quotaId,projectId);
    }

    @Override
    public Flowable<BaseResponse> postComponentsCheck(String projectId) {
        return RetrofitClient.getInstance().getApi().postComponentsCheck(projectId);
    }

    @Override
    public Flowable<BaseResponse<ComponentsBrandListResponse>> getComponentsBrandList(String componentsId, String type) {
        return RetrofitClient.getInstance().getApi().getComponentsBrandList(componentsId,type);
    }

    @Override
    public Flowable<BaseResponse> postComponentsBrandCheck(String type, String purchaseId, String brandId) {
        return RetrofitClient.getInstance().getApi().postComponentsBrandCheck(type,purchaseId,brandId);
    }

    @Override
    public Flowable<BaseResponse<ComponentsBrandDetailResponse>> getComponentsBrandDetail(String componentsId, String brandId, String searchType) {
        return RetrofitClient.getInstance().getApi().getComponentsBrandDetail(componentsId,brandId,searchType);
    }

    /**
     * Same as getComponentsBrandDetail with a keywords string added as the fourth argument, routed
     * to a separate API method.
     */
    @Override
    public Flowable<BaseResponse<ComponentsBrandDetailResponse>> getComponentsBrandDetailName(String componentsId, String brandId, String searchType, String keywords) {
        return RetrofitClient.getInstance().getApi().getComponentsBrandDetailName(componentsId,brandId,searchType,keywords);
    }

    @Override
    public Flowable<BaseResponse> submitSigning(String type, String purchaseId) {
        return RetrofitClient.getInstance().getApi().submitSigning(type,purchaseId);
    }

    @Override
    public Flowable<BaseResponse<ConstructionDetailResponse>> getConstructionDetail(String constructionId, String goodsId) {
        return RetrofitClient.getInstance().getApi().getConstructionDetail(constructionId,goodsId);
    }

    @Override
    public Flowable<BaseResponse<EquipmentPriceResponse>> getEquipmentPrice(String constructionId, String skuId, String brandId) {
        return RetrofitClient.getInstance().getApi().getEquipmentPrice(constructionId,skuId,brandId);
    }

    @Override
    public Flowable<BaseResponse> submitConstructionCheck(String equipmentId, String goodsId, String buyerContent) {
        return RetrofitClient.getInstance().getApi().submitConstructionCheck(equipmentId,goodsId,buyerContent);
    }

    @Override
    public Flowable<BaseResponse> invitationSign(String type) {
        return RetrofitClient.getInstance().getApi().invitationSign(type);
    }

    @Override
    public Flowable<BaseResponse<BrandContractResponse>> getBrandContract(String quoteSheetIds) {
        return RetrofitClient.getInstance().getApi().getBrandContract(quoteSheetIds);
    }

    /**
     * Sends the contract id followed by bank number, bank account and bank name from the bean. A
     * null bean fails with NullPointerException before the request is built.
     */
    @Override
    public Flowable<BaseResponse> saveBrandContract(BrandContractRequest brandContractRequest) {
        return RetrofitClient.getInstance().getApi().saveBrandContract(brandContractRequest.getContractId(),
                brandContractRequest.getBankNumber(),
                brandContractRequest.getBankAccount(),
                brandContractRequest.getBankName()
                );
    }

    @Override
    public Flowable<BaseResponse> readContract(String engineeringId) {
        return RetrofitClient.getInstance().getApi().readContract(engineeringId);
    }

    /**
     * Forwards to the same getContractList API method that MessageModel uses; the single string is
     * passed unchanged whatever the parameter is named.
     */
    @Override
    public Flowable<BaseResponse<OwnerContractListResponse>> getContractList(String engineeringId) {
        return RetrofitClient.getInstance().getApi().getContractList(engineeringId);
    }

    @Override
    public Flowable<BaseResponse<EngineeringProgressResponse>> getEngineeringProgress(String engineeringProgressId, String type) {
        return RetrofitClient.getInstance().getApi().getEngineeringProgress(engineeringProgressId,type);
    }

    @Override
    public Flowable<BaseResponse> getEntrustContract(String engineeringContractId) {
        return RetrofitClient.getInstance().getApi().getEntrustContract(engineeringContractId);
    }

    /**
     * Sends the contract id with the backRemake text as given; no check for null or empty text
     * happens here.
     */
    @Override
    public Flowable<BaseResponse> refuseOwnerContractBack(String engineeringContractId, String backRemake) {
        return RetrofitClient.getInstance().getApi().refuseOwnerContractBack(engineeringContractId,backRemake);
    }

    @Override
    public Flowable<BaseResponse<OwnerContractSignResponse>> ownerContractSign(String engineeringContractId, String type) {
        return RetrofitClient.getInstance().getApi().ownerContractSign(engineeringContractId,type);
    }

    /**
     * Reads progress id, project id, type, remake and file id from the bean and passes them
     * positionally in that order.
     */
    @Override
    public Flowable<BaseResponse> operationProgress(OperationProgressRequest operationProgressRequest) {
        return RetrofitClient.getInstance().getApi().operationProgress(
                operationProgressRequest.getProgressId(),
                operationProgressRequest.getProjectId(),
                operationProgressRequest.getType(),
                operationProgressRequest.getRemake(),
                operationProgressRequest.getFileId()
        );
    }

    @Override
    public Flowable<BaseResponse<ContractSignResponse>> contractSign(String engineeringContractId, String type) {
        return RetrofitClient.getInstance().getApi().contractSign(engineeringContractId,type);
    }
}
