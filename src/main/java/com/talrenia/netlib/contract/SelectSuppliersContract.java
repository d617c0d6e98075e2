/*
 * Declares the supplier-side calls for quotations, brands, components and contract signing. Each
 * call returns an RxJava Flowable of a BaseResponse envelope. The save, add, delete, submit, post,
 * invitation and refuse calls return the envelope raw. Most lookups type it with a response bean
 * or a list of beans, but readContract and getEntrustContract stay raw. Most calls take plain
 * String arguments, often an id paired with a code. SelectSuppliersRequest is the input for three
 * calls: addOrUpdateOther, delOtherComponent and getComponentsList.
 */
package com.talrenia.netlib.contract;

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

import io.reactivex.Flowable;

import java.util.List;

/**
 * getSupplierQuotationList is overloaded, with one version that adds a type argument.
 * getComponentsBrandDetailName adds a componentsName to the arguments of getComponentsBrandDetail.
 * getBrandList and getBrandList3 share their request and return types. contractSign and
 * ownerContractSign take the same codeid and engineerid but return different beans.
 * getEntrustContract, postSigningContract and operationProgress match their ConstructionContract
 * signatures. getContractList(String) has the same parameter type and return type as in
 * HomePageContract and MessageContract, so one method can satisfy all three interfaces.
 */
public interface SelectSuppliersContract {


    /************************************二级供应商报价****************************************************/

    /**
     * 提交进度
     */
    Flowable<BaseResponse> operationProgress(OperationProgressRequest request);

    /**
     * 二级供应商品牌报价单列表（供应商查看业主所有询价单）
     */
    Flowable<BaseResponse<OwnerContractListResponse>> getContractList(String code);

    /**
     * 查看二级供应商品牌报价单
     */
    Flowable<BaseResponse<BrandContractResponse>> getBrandContract(String code);

    /**
     * 二级供应商保存合同
     */
    Flowable<BaseResponse> saveBrandContract(BrandContractRequest request);

    /**
     * 添加二级供应商其他报价单品项
     */
    Flowable<BaseResponse> addOrUpdateOther(SelectSuppliersRequest request);

    /**
     * 二级供应商删除其他报价单品项
     */
    Flowable<BaseResponse> delOtherComponent(SelectSuppliersRequest request);

    /**
     * 查看二级供应商其他合同
     */
    Flowable<BaseResponse<List<OtherComponentResponse>>> getOtherList();


    /************************************二级供应商报价****************************************************/
    /**
     * 催报价
     */
    Flowable<BaseResponse> submitConstructionCheck(String constructionId, String conId, String code);

    /**
     * 添加品牌
     */
    Flowable<BaseResponse> addBrands(AddBrandsRequest request);

    /**
     * 提交配件品牌
     */
    Flowable<BaseResponse> postComponentsBrandCheck(String constructionId, String conId, String code);

    /**
     * 提交配件
     */
    Flowable<BaseResponse> postComponentsCheck(String constructionId);

    /**
     * 查看供应商合同
     */
    Flowable<BaseResponse<SupplierQuotationResponse>> getSupplierQuotationList(String id, String code);

    /**
     * 查看供应商合同
     */
    Flowable<BaseResponse<SupplierQuotationResponse>> getSupplierQuotationList(String id, String code, String type);

    /**
     * 工程进度
     */
    Flowable<BaseResponse<EngineeringProgressResponse>> getEngineeringProgress(String id, String code);

    /**
     * 品牌
     */
    Flowable<BaseResponse<List<BrandsListResponse>>> getBrandList(BrandsListRequest request);

    /**
     * 添加品牌第三次
     */
    Flowable<BaseResponse<List<BrandsListResponse>>> getBrandList3(BrandsListRequest request);

    /**
     * 配件查看请求
     */
    Flowable<BaseResponse<ComponentsBrandListResponse>> getComponentsBrandList(String id, String code);

    /**
     * 配件查看品牌详情请求
     */
    Flowable<BaseResponse<ComponentsBrandDetailResponse>> getComponentsBrandDetail(String id, String brand, String code);

    /**
     * 配件查看品牌详情请求
     */
    Flowable<BaseResponse<ComponentsBrandDetailResponse>> getComponentsBrandDetailName(String id, String brand, String code
            , String componentsName);

    /**
     * 配件选择品牌
     */
    Flowable<BaseResponse<SuppliersComponentResponse>> getComponentsList(SelectSuppliersRequest request);

    /**
     * 拟签订合同
     */
    Flowable<BaseResponse> postSigningContract(ContractEditRequest request);

    /**
     * 报价清单
     */
    Flowable<BaseResponse<ConstructionDetailResponse>> getConstructionDetail(String id, String code);

    /**
     * 确认提交签名
     */
    Flowable<BaseResponse> submitSigning(String id, String code);

    /**
     * 合同详细内容
     */
    Flowable<BaseResponse> readContract(String code);

    /**
     * 查询合同详情
     */
    Flowable<BaseResponse> getEntrustContract(String code);

    /**
     * 合同详细内容
     */
    Flowable<BaseResponse<ContractSignResponse>> contractSign(String codeid, String engineerid);

    /**
     * 邀请签名
     */
    Flowable<BaseResponse> invitationSign(String codeid);

    /**
     * 合同详细内容
     */
    Flowable<BaseResponse<OwnerContractSignResponse>> ownerContractSign(String codeid, String engineerid);

    /**
     * 产品清单
     */
    Flowable<BaseResponse<EquipmentPriceResponse>> getEquipmentPrice(String equipmentId, String brandId, String uId);

    /**
     * 拒绝业主合同
     */
    Flowable<BaseResponse> refuseOwnerContractBack(String id, String msg);

}
