/*
 * Declares the app's Retrofit contract with its backend. Each abstract method becomes one HTTP
 * request, resolved against the client's base URL. @Query values go into the URL, @Field values
 * into a form-encoded body, and @Body objects are serialized by the configured converter. Every
 * call returns an RxJava Flowable. Nothing is sent until a subscriber attaches, and each
 * subscription clones the call and sends its own request. Most replies are decoded into
 * BaseResponse wrapping a typed payload, though a few endpoints yield a bare type, a raw
 * Response<ResponseBody> or Object. The methods share no state, and several endpoints are reached
 * through more than one method that differ only in parameters or in the bean the same reply is
 * decoded into.
 */
package com.talrenia.netlib.net;

import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.general.DictResponse;
import com.talrenia.netlib.bean.general.EngineeringBean;
import com.talrenia.netlib.bean.general.QRcodeResponse;
import com.talrenia.netlib.bean.general.ServiceEngineeringBean;
import com.talrenia.netlib.bean.homepage.EnterpriseResponse;
import com.talrenia.netlib.bean.request.basics.LoginTokenVerify;
import com.talrenia.netlib.bean.request.construction.AddSceneSceneWorkRequest;
import com.talrenia.netlib.bean.request.construction.ConstructionCompleteAddRequest;
import com.talrenia.netlib.bean.request.construction.ScanCodeRequest;
import com.talrenia.netlib.bean.request.engineering.CreateNoDrawingRequest;
import com.talrenia.netlib.bean.request.engineering.SceneLogByWorkAddRequest;
import com.talrenia.netlib.bean.request.engineering.SceneProgressAddRequest;
import com.talrenia.netlib.bean.request.party_service.UnifyServiceRequest;
import com.talrenia.netlib.bean.request.setting.FeedbackRequest;
import com.talrenia.netlib.bean.request.suppliers.AddBrandsRequest;
import com.talrenia.netlib.bean.response.basics.GetAppVersionResponse;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.bean.response.basics.LoginResponse;
import com.talrenia.netlib.bean.response.basics.LoginTokenVerifyResponse;
import com.talrenia.netlib.bean.response.construction.CompleteDetailResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionEngineeringResponse;
import com.talrenia.netlib.bean.response.construction.ConstructionWorkResponse;
import com.talrenia.netlib.bean.response.construction.ContractContentResponse;
import com.talrenia.netlib.bean.response.construction.ContractSignResponse;
import com.talrenia.netlib.bean.response.construction.GetTechnologiesResponse;
import com.talrenia.netlib.bean.response.construction.IsCredentialsResponse;
import com.talrenia.netlib.bean.response.construction.IsReadNumResponse;
import com.talrenia.netlib.bean.response.construction.SceneLogSecondSendSingleDetailResponse;
import com.talrenia.netlib.bean.response.construction.SecondIndexResponse;
import com.talrenia.netlib.bean.response.construction.SignContractResponse;
import com.talrenia.netlib.bean.response.construction.StayConstructionResponse;
import com.talrenia.netlib.bean.response.engineering.AddEditAddressResponse;
import com.talrenia.netlib.bean.response.engineering.AddressListResponse;
import com.talrenia.netlib.bean.response.engineering.CadDrawingResponse;
import com.talrenia.netlib.bean.response.engineering.DepartmentResponse;
import com.talrenia.netlib.bean.response.engineering.EngineeringInfoResponse;
import com.talrenia.netlib.bean.response.engineering.IsCadCreditResponse;
import com.talrenia.netlib.bean.response.engineering.IsConfirmReferResponse;
import com.talrenia.netlib.bean.response.engineering.MarginResponse;
import com.talrenia.netlib.bean.response.engineering.QuantityDocumentResponse;
import com.talrenia.netlib.bean.response.engineering.SceneLogMaterialListResponse;
import com.talrenia.netlib.bean.response.engineering.SelectMaterialResponse;
import com.talrenia.netlib.bean.response.engineering.SelectSceneProgressListResponse;
import com.talrenia.netlib.bean.response.engineering.TechnologyListResponse;
import com.talrenia.netlib.bean.response.engineering.UserList;
import com.talrenia.netlib.bean.response.engineering.WorkersIndexResponse;
import com.talrenia.netlib.bean.response.enterprise.CollegeListResponse;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType1;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType2;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType3;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailParamType4;
import com.talrenia.netlib.bean.response.enterprise.DeptDetailResponse;
import com.talrenia.netlib.bean.response.enterprise.EngineerResponse;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseAlbumResponse;
import com.talrenia.netlib.bean.response.enterprise.EnterpriseInfoResponse;
import com.talrenia.netlib.bean.response.message.ContactBookListResponse;
import com.talrenia.netlib.bean.response.message.MessageDetailList;
import com.talrenia.netlib.bean.response.message.MessagesListResponse;
import com.talrenia.netlib.bean.response.message.NoticeList;
import com.talrenia.netlib.bean.response.party_service.EarnestMoneyBankResponse;
import com.talrenia.netlib.bean.response.party_service.PlanAffirmResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceListResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecord;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordDetailResponse;
import com.talrenia.netlib.bean.response.party_service.ServiceRecordResponse;
import com.talrenia.netlib.bean.response.party_service.StatusNodeResponse;
import com.talrenia.netlib.bean.response.shop.GoodsResponse;
import com.talrenia.netlib.bean.response.shop.SceneGoodsDetailResponse;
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

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {
    @POST("loginApi/mobilelogin")
    Flowable<BaseResponse<Object>> doLogin(
            @Query("username") String username,
            @Query("sms") String sms,
            @Query("registrationId") String registrationId);

    /**
     * GET with the phone number as its only query value. The reply's data is decoded into
     * GetCodeResponse.
     */
    @GET("loginApi/obtainSms")
    Flowable<BaseResponse<GetCodeResponse>> getCode(@Query("phone") String phone);

    /**
     * Raw BaseResponse with no type argument: the converter sees only the class, so the payload
     * falls back to its erased type and callers get an untyped value. No parameters are sent, so
     * the POST carries an empty body.
     */
    @POST("loginApi/logout")
    Flowable<BaseResponse> logOut();

    /**
     * Unlike almost every other method, the reply is decoded straight into
     * LoginTokenVerifyResponse with no BaseResponse wrapper. The header makes the serialized
     * request go out as UTF-8 JSON. A null request makes Retrofit fail the call with
     * IllegalArgumentException, which reaches the subscriber as onError instead of sending an
     * empty body.
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("loginTokenVerify")
    Flowable<LoginTokenVerifyResponse> loginTokenVerify(@Body LoginTokenVerify request);

    /**
     * Parameterless GET; the version information arrives as a GetAppVersionResponse inside the
     * usual wrapper.
     */
    @GET("mobileUser/getAppVersion")
    Flowable<BaseResponse<GetAppVersionResponse>> getAppVersion();

    /**
     * -----------------------用户相关---------------------------------
     */
    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileUser/userUpdate")
    Flowable<BaseResponse> updateUserInfo(
            @Field("name") String userName,
            @Field("email") String email,
            @Field("messageNotice") String messageNotice,
            @Field("serviceNotice") String serviceNotice);

    /**
     * 获取用户信息
     */
    @GET("mobileUser/getUser")
    Flowable<BaseResponse<LoginResponse>> getUserInfo();

    /**
     * 字典
     */
    @POST("mobileDict/getDict")
    Flowable<BaseResponse<List<DictResponse>>> getDict(@Query("dictTypeCode") String dictTypeCode);

    /**
     * 修改手机号码
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileUser/updatePhone")
    Flowable<BaseResponse> updatePhone(
            @Field("phone") String phone,
            @Field("sms") String sms);

    /**
     * page and limit are primitive ints, so both are always present and can never be omitted the
     * way null strings are. For example, page 2 with limit 10 requests
     * mobileUser/myEngineering?page=2&limit=10. Each element of the returned list is an
     * EngineeringBean.
     */
    @GET("mobileUser/myEngineering")
    Flowable<BaseResponse<List<EngineeringBean>>> getEngineeringList(@Query("page") int page,
                                                                     @Query("limit") int limit);

    /**
     * Parameterless GET whose data is decoded as a list of CollegeListResponse entries.
     */
    @GET("mobileUser/collegeList")
    Flowable<BaseResponse<List<CollegeListResponse>>> getCollegeList();

    /**
     * 获取工场信息
     */
    @GET("mobileUser/getDept")
    Flowable<BaseResponse<EnterpriseInfoResponse>> getEnterpriseInfo();

    /**
     * Hits the same mobileUser/getDept endpoint as getEnterpriseInfo with no arguments. The
     * identical reply is read through DepartmentResponse here rather than EnterpriseInfoResponse.
     * Each bean therefore picks out only the fields it declares from the one JSON shape the
     * endpoint returns.
     */
    @GET("mobileUser/getDept")
    Flowable<BaseResponse<DepartmentResponse>> getDepartment();
    /**
     * 来自工场-工场信息接口
     */
    @GET("mobileUser/deptDetail")
    Flowable<BaseResponse<DeptDetailResponse>> getDeptDetail(
            @Query("deptId") String deptId,
            @Query("paramType") String paramType,
            @Query("resultsType") String resultsType);

    /**
     * 来自工场-工场信息接口
     */
    @GET("mobileUser/deptDetail")
    Flowable<BaseResponse<DeptDetailParamType4>> getDeptProfile(
            @Query("deptId") String deptId,
            @Query("paramType") String paramType);

    /**
     * 来自工场-工场信息接口
     */

    @GET("mobileUser/deptDetail")
    Flowable<BaseResponse<DeptDetailParamType3>> getDeptScoreList(
            @Query("deptId") String deptId,
            @Query("paramType") String paramType,
            @Query("resultsType") String resultsType);

    /**
     * 来自工场-工程案例接口
     */
    @GET("mobileUser/deptDetail")
    Flowable<BaseResponse<DeptDetailParamType2>> getDeptCase(
            @Query("deptId") String deptId,
            @Query("paramType") String paramType,
            @Query("resultsType") String resultsType);

    /**
     * 来自工场-工程师接口
     */
    @GET("mobileUser/deptDetail")
    Flowable<BaseResponse<DeptDetailParamType1>> getDeptEngineer(
            @Query("deptId") String deptId,
            @Query("paramType") String paramType,
            @Query("resultsType") String resultsType);

    /**
     * 获取工场相册
     */
    @GET("mobileUser/deptPhotoAlbum")
    Flowable<BaseResponse<List<EnterpriseAlbumResponse>>> getEnterpriseAlbum();

    /**
     * 修改工场信息
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileUser/deptUpdate")
    Flowable<BaseResponse> editEnterpriseInfo(
            @Field("logo") String logo,
            @Field("address") String address);

    /**
     * Posts to the same mobileUser/deptUpdate endpoint as editEnterpriseInfo, but with the
     * simpleName and description keys instead of logo and address. A null argument is left out of
     * the form entirely. A caller can therefore send just one of the two values by passing null
     * for the other.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileUser/deptUpdate")
    Flowable<BaseResponse> editEnterpriseInfoMap(
            @Field("simpleName") String simpleName,
            @Field("description") String description);

    /**
     * 修改通讯录中单个成员信息
     */
    @POST("mobileUser/memberUpdateOrAdd")
    Flowable<BaseResponse> editMember(
            @Query("userId") String userId,
            @Query("name") String userName,
            @Query("phone") String phone,
            @Query("emile") String emile,
            @Query("status") String status);

    /**
     * 添加通讯录中单个成员信息
     */
    @POST("mobileUser/memberUpdateOrAdd")
    Flowable<BaseResponse> addMember(
            @Query("userId") String userId,
            @Query("name") String userName,
            @Query("phone") String phone,
            @Query("emile") String emile,
            @Query("status") String status);

    /**
     * POST with no parameters, so Retrofit supplies an empty body. The reply uses the raw
     * BaseResponse, leaving any payload untyped.
     */
    @POST("mobileUser/exitDept")
    Flowable<BaseResponse> exitDept();

    /**
     * Paged like getEngineeringList, with both ints always sent, e.g. page=1&limit=20. The reply
     * is a single UserList object rather than a bare list.
     */
    @GET("mobileUser/memberList")
    Flowable<BaseResponse<UserList>> getMemberManageList(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * 企业新增或编辑工场信息
     */
    @POST("mobileUser/organizationAdd")
    Flowable<BaseResponse> createEnterprise(
            @Query("id") String id,
            @Query("type") String type,
            @Query("name") String name,
            @Query("business") String business,
            @Query("logo") String logo,
            @Query("simpleName") String simpleName,
            @Query("nature") String nature,
            @Query("scale") String scale
    );

    /**
     * 获取设备接口
     */

    @GET("engineeringContractor/equipmentDetail")
    Flowable<BaseResponse<GetTechnologiesResponse>> getEquipmentDetail(@Query("projectId") String projectId);

    /**
     * Overload of the one-argument getEquipmentDetail above, on the same endpoint and bean.
     * Passing null for name drops that key, so projectId "7" with name null yields
     * engineeringContractor/equipmentDetail?projectId=7, exactly what the shorter overload sends.
     */
    @GET("engineeringContractor/equipmentDetail")
    Flowable<BaseResponse<GetTechnologiesResponse>> getEquipmentDetail(@Query("projectId") String projectId,
                                                                       @Query("name") String name);

    /**
     * 获取保证金配置接口
     */
    @GET("mobileUser/margin")
    Flowable<BaseResponse<EarnestMoneyBankResponse>> getEarnestMoneyInfo(@Query("type") String type);

    /**
     * -----------------------意见反馈---------------------------------
     */

    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("mobileUser/feedback")
    Flowable<BaseResponse> submitFeedback(@Body FeedbackRequest user);

    /**
     * -----------------------客服和案例---------------------------------
     */
    /**
     * 案例
     */
    @GET("mobileEngineering/caseList")
    Flowable<BaseResponse<List<ServiceEngineeringBean>>> getCaseList(
            @Query("type") String type,
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * 获取客服二维码
     */
    @GET("mobileUser/getCode")
    Flowable<BaseResponse<QRcodeResponse>> getQRcode();


    /**
     * -----------------------团队相册---------------------------------
     */
    /**
     * 为某个工场评分
     */
    @GET("evaluation/markScore")
    Flowable<BaseResponse> submitMarkScore(
            @Query("deptId") String deptId,
            @Query("isAnonymous") String isAnonymous,
            @Query("score") String score);


    /**
     * 删除某张相册的某个图片
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("info/deleteFile")
    Flowable<BaseResponse> deleteAlbumFile(@Field("id") String id);

    /**
     * -----------------------首页---------------------------------
     */

    /**
     * 首页信息
     */
    @GET("mobileUser/index")
    Flowable<BaseResponse<EnterpriseResponse>> getIndex();

    /**
     * 首页信息
     */
    @GET("mobileUser/index")
    Flowable<BaseResponse<EnterpriseResponse>> getIndexData(
            @Query("projectId") String projectId);

    /**
     * -----------------------通讯录---------------------------------
     */
    @GET("mobileMessage/contactBookList")
    Flowable<BaseResponse<ContactBookListResponse>> getContactBookList(@Query("name") String name);

    /**
     * 留言箱首页
     */
    @GET("mobileMessage/homeMessageList")
    Flowable<BaseResponse<MessagesListResponse>> getHomeMessageList();

    /**
     * 留言箱详情
     */
    @GET("mobileMessage/messageDetailList")
    Flowable<BaseResponse<List<MessageDetailList>>> getMessageDetailList(
            @Query("rightBrandId") String receiverId);


    /**
     * 留言回复
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileMessage/messageAdd")
    Flowable<BaseResponse> addMessage(
            @Field("type") String type,
            @Field("rightBrandId") String rightUserId,
            @Field("fileId") String fileId,
            @Field("messageContant") String messageContant);

    /**
     * 消息列表
     */
    @GET("mobileNotice/noticeList")
    Flowable<BaseResponse<NoticeList>> getNoticeList(@Query("page") int page,
                                                     @Query("limit") int limit);

    /**
     * 操作消息
     *
     * @param ids  消息id
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileNotice/noticeUpdateOrDelete")
    Flowable<BaseResponse> noticeUpdateOrDelete(@Field("ids") String ids,
                                                @Field("type") String type);

    /**-------------------------------环形三角--------------------------------------*/

    /**
     * 统一下单
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("mobileScene/sceneLogAdd")
    Flowable<BaseResponse> submitUnifyService(@Body UnifyServiceRequest request);

    /**
     * 服务记录
     */
    @GET("mobileScene/sceneLogList")
    Flowable<BaseResponse<ServiceRecordResponse>> getServiceRecord(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("name") String name,
            @Query("status") String status);

    /**
     * 记录详情
     */
    @GET("mobileScene/sceneLogDetail")
    Flowable<BaseResponse<ServiceRecordDetailResponse>> getServiceRecordDetail(@Query("sceneLogId") String sceneLogId);

    /**
     * 记录方案浏览
     */
    @GET("mobileScene/selectSceneOfferDetail")
    Flowable<BaseResponse<List<PlanAffirmResponse>>> getPlanAffirmList(@Query("sceneLogId") String sceneLogId);

    /**
     * Shares the PlanAffirmResponse list type with getPlanAffirmList and getConstructionPrice.
     * Unlike those two, it is keyed by a sceneProgressId instead of a sceneLogId, so callers must
     * pass the progress step's id, not the service record's.
     */
    @GET("mobileScene/selectConfirmedList")
    Flowable<BaseResponse<List<PlanAffirmResponse>>> getPlanAffirm(@Query("sceneProgressId") String sceneProgressId);

    /**
     * 方案确认 预计工时
     */
    @GET("mobileScene/selectWorkHoursList")
    Flowable<BaseResponse<List<PlanAffirmResponse>>> getConstructionPrice(@Query("sceneLogId") String sceneLogId);

    /**
     * 抢单之后的确认
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/grabSceneLog")
    Flowable<BaseResponse> grabSceneLog(
            @Field("sceneLogId") String sceneLogId);

    /**
     * 辅材料列表
     */
    @GET("mobileScene/sceneGoodsList")
    Flowable<BaseResponse<List<GoodsResponse>>> getSceneGoodsList(
            @Query("name") String name);

    /*
    辅材料详情
    */
    @GET("mobileScene/sceneGoodsDetail")
    Flowable<BaseResponse<SceneGoodsDetailResponse>> getSceneGoodsDetail(
            @Query("goodsId") String goodsId);

    /**
     * 统一服务
     */
    @GET("mobileScene/selectScene")
    Flowable<BaseResponse<ServiceListResponse>> getServiceList();

    /**
     * 企业筛选
     */
    @GET("mobileUser/secondIndex")
    Flowable<BaseResponse<SecondIndexResponse>> getSecondIndex();

    /**
     * 企业筛选接口（团队无工程）
     */
    @GET("mobileScene/sceneWorksList")
    Flowable<BaseResponse<List<EngineerResponse>>> getSceneWorksList();

    /**
     * 厂家筛选接口
     */
    @GET("mobileScene/sceneWorksList")
    Flowable<BaseResponse<List<EngineerResponse>>> getSceneWorksList(@Query("phone") String phone);

    /**
     * 进入后获得工人信息接口
     */
    @GET("mobileUser/workersIndex")
    Flowable<BaseResponse<WorkersIndexResponse>> getWorkersIndex();

    /**
     * 提交维保服务甲方信息
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("mobileScene/sceneSceneWorkAdd")
    Flowable<BaseResponse> addSceneSceneWork(@Body AddSceneSceneWorkRequest request);

    /**
     * 工人服务记录列表
     */
    @GET("mobileScene/sceneLogWorkersList")
    Flowable<BaseResponse<ServiceRecordResponse>> getSceneLogWorkersList(@Query("name") String name,
                                                                         @Query("status") String status);

    /**
     * 服务记录查询
     */
    @GET("mobileScene/selectSceneProgressList")
    Flowable<BaseResponse<SelectSceneProgressListResponse>> getSelectSceneProgressList(@Query("sceneLogId") String sceneLogId);

    /**
     * 工人服务记录施工过程上传
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("mobileScene/sceneProgressAdd")
    Flowable<BaseResponse> addSceneProgressPhase(@Body SceneProgressAddRequest request);

    /**
     * 查看（材料）
     */
    @GET("mobileScene/selectSceneLogMaterialList")
    Flowable<BaseResponse<SceneLogMaterialListResponse>> getSceneLogMaterialList(@Query("sceneLogId") String sceneLogId);

    /**
     * 窗口类型材料
     */
    @GET("mobileScene/selectMaterialList")
    Flowable<BaseResponse<SelectMaterialResponse>> getMaterialList(@Query("sceneLogId") String sceneLogId,
                                                                   @Query("name") String name,
                                                                   @Query("deptId") String deptId,
                                                                   @Query("page") int page,
                                                                   @Query("limit") int limit);

    /**
     * 新增（材料）
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/sceneLogMaterialAdd")
    Flowable<BaseResponse> addSceneLogMaterial(@Field("sceneLogId") String sceneLogId,
                                               @Field("materialId") String materialId,
                                               @Field("num") String num,
                                               @Field("type") String type,
                                               @Field("workingHours") String workingHours);


    /**
     * 检查指定安排状态
     */
    @GET("mobileScene/isAudit")
    Flowable<BaseResponse<ServiceRecord>> sceneIsAudit(@Query("sceneLogId") String sceneLogId);


    /**
     * 检查安排状态
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/checkAssigned")
    Flowable<BaseResponse> submitCheckAssigned(@Field("sceneLogId") String sceneLogId);


    /**
     * 产品不齐下单
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/checkGoods")
    Flowable<BaseResponse> confirmReceipt(@Field("sceneLogId") String sceneLogId);


    /**
     * 电工点击外出
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/worksPresent")
    Flowable<BaseResponse> worksPresent(@Field("sceneLogId") String sceneLogId, @Field("place") String place);

    /**
     * 跳过方案
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/skipPlan")
    Flowable<BaseResponse> skipPlan(@Field("sceneLogId") String sceneLogId);


    /**
     * 施工详情方案确认
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/checkOfferPlan")
    Flowable<BaseResponse> checkOfferPlan(@Field("sceneLogId") String sceneLogId, @Field("status") String status);

    /**
     * 施工详情验收接口
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/checkAcceptance")
    Flowable<BaseResponse> checkAcceptance(@Field("sceneLogId") String sceneLogId,
                                           @Field("sceneProgressId") String sceneProgressId);

    /**
     * 安排验收
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/checkPayment")
    Flowable<BaseResponse> checkPayment(@Field("sceneLogId") String sceneLogId,
                                        @Field("sceneProgressId") String sceneProgressId);

    /**
     * 审核我的报工接口
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/checkWorkHoursLog")
    Flowable<BaseResponse> checkWorkHoursLog(@Field("sceneProgressId") String sceneProgressId,
                                             @Field("status") String status);

    /**
     * 点击 催促付款 接口
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/pressPayment")
    Flowable<BaseResponse> pressPayment(@Field("sceneLogId") String sceneLogId);

    /**
     * web 请求状态接口
     */
    @GET("mobileScene/isConfirmRefer")
    Flowable<BaseResponse<IsConfirmReferResponse>> loopIsConfirmRefer(@Query("sceneLogId") String sceneLogId);

    /**
     * 判断是否提交
     */
    @GET("mobileScene/getStatusNode")
    Flowable<BaseResponse<StatusNodeResponse>> getStatusNode(@Query("sceneLogId") String sceneLogId);

    /**
     * 统一服务施工过程-客户满意度评价
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileScene/sceneLogRefer")
    Flowable<BaseResponse> submitSceneLogRefer(@Field("sceneLogId") String sceneLogId);

    /**
     * 添加二次开单数据
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("mobileScene/sceneLogByWorkAdd")
    Flowable<BaseResponse> addSceneLogByWork(@Body SceneLogByWorkAddRequest request);

    /**
     * Three optional string filters, each omitted when null. For example, status "1", type "2" and
     * name null produce mobileScene/sceneLogSecondList?status=1&type=2. The reply reuses
     * ServiceRecordResponse, the same bean that getServiceRecord and getSceneLogWorkersList fill.
     */
    @GET("mobileScene/sceneLogSecondList")
    Flowable<BaseResponse<ServiceRecordResponse>> getSceneLogSecondList(@Query("status") String status,
                                                                        @Query("type") String type,
                                                                        @Query("name") String name);

    /**
     * 二次开单查看
     */
    @GET("mobileScene/sceneLogSecondSendSingleDetail")
    Flowable<BaseResponse<SceneLogSecondSendSingleDetailResponse>> getSceneLogSecond(@Query("sceneLogId") String sceneLogId);


    /**
     * Posts to the same contractSign endpoint as contractSign further down, adding the name and
     * phone fields. This variant decodes no payload (raw BaseResponse), while the two-field one
     * reads ContractSignResponse from the reply.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineeringContract/contractSign")
    Flowable<BaseResponse> postSigningContract(@Field("engineeringContractId") String engineeringContractId,
                                                  @Field("fileId") String fileId,
                                                  @Field("name") String name,
                                                  @Field("phone") String phone);

    /**
     * Both filters are optional and skipped when null. The data is a list of SignContractResponse,
     * the same bean that editContract returns for a single contract.
     */
    @GET("mobileEngineeringContract/contractList")
    Flowable<BaseResponse<List<SignContractResponse>>> getSignContractList(@Query("status") String status,
                                                   @Query("name") String name);

    /**
     * GET keyed only by engineeringContractId; the contract's content comes back as one
     * ContractContentResponse.
     */
    @GET("mobileEngineeringContract/contractContentList")
    Flowable<BaseResponse<ContractContentResponse>> getContractContentList(
            @Query("engineeringContractId") String engineeringContractId);

    /**
     * Sends eleven form fields. Any null value is left out of the body, so the server sees that
     * key as absent rather than blank. All parameters are Strings, so swapping two arguments (for
     * example bankAccount and bankNumber) compiles silently. The reply is decoded as a single
     * SignContractResponse.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineeringContract/contractEdit")
    Flowable<BaseResponse<SignContractResponse>> editContract(
            @Field("engineeringContractId") String engineeringContractId,
            @Field("contractWay") String contractWay,
            @Field("startTime") String startTime,
            @Field("invoice") String invoice,
            @Field("warranty") String warranty,
            @Field("phone") String phone,
            @Field("fax") String fax,
            @Field("bankName") String bankName,
            @Field("bankAccount") String bankAccount,
            @Field("bankNumber") String bankNumber,
            @Field("remarks") String remarks);

    /**
     * Two-field form post to mobileEngineeringContract/contractSign; the contract id and file id
     * are the only values sent, and the reply's data is read as ContractSignResponse.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineeringContract/contractSign")
    Flowable<BaseResponse<ContractSignResponse>> contractSign(@Field("engineeringContractId") String engineeringContractId,
                                                              @Field("fileId") String fileId);

    /**
     * GET filtered by projectId; the owner contracts arrive wrapped in one
     * OwnerContractListResponse object.
     */
    @GET("mobileEngineeringContract/ownerContractList")
    Flowable<BaseResponse<OwnerContractListResponse>> getContractList(@Query("projectId") String projectId);

    /**
     * Same two form keys as contractSign but on the ownerContractSign path, with the reply decoded
     * into OwnerContractSignResponse.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineeringContract/ownerContractSign")
    Flowable<BaseResponse<OwnerContractSignResponse>> ownerContractSign(@Field("engineeringContractId") String engineeringContractId,
                                                                        @Field("fileId") String fileId);

    /**
     * Sends the contract id together with free-text content to ownerContractBack. Nothing typed is
     * read back, so callers can only check the wrapper's own fields.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineeringContract/ownerContractBack")
    Flowable<BaseResponse> refuseOwnerContractBack(@Field("engineeringContractId") String engineeringContractId,
                                                   @Field("content") String content);


    /**
     * -------------------工程---------------------
     */

    /**
     * 工程入驻施工项目详情页面
     */
    @GET("mobileEngineering/engineeringDetail")
    Flowable<BaseResponse<EngineeringInfoResponse>> getEngineeringDetail(@Query("projectId") String projectId);

    /**
     * Six form fields: projectId selects the record and the other five carry its values. Any null
     * is omitted from the form, and the raw BaseResponse leaves the reply payload untyped.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineering/engineeringEdit")
    Flowable<BaseResponse> engineeringEdit(@Field("projectId") String projectId,
                                           @Field("engineeringNature") String engineeringNature,
                                           @Field("engineeringScope") String engineeringScope,
                                           @Field("engineeringCapacity") String engineeringCapacity,
                                           @Field("engineeringLevel") String engineeringLevel,
                                           @Field("remarks") String remarks);

    /**
     * GET whose payload is left untyped by the raw BaseResponse, so callers receive whatever
     * generic value the converter builds for the data.
     */
    @GET("mobileEngineering/getFirstDraft")
    Flowable<BaseResponse> getFirstDraft(@Query("projectId") String projectId);

    /**
     * Form post carrying only projectId; the reply payload is untyped.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineering/confirmDraft")
    Flowable<BaseResponse> confirmDraft(@Field("projectId") String projectId);

    /**
     * Three form fields, all Strings; the time and type values are passed through as text with no
     * formatting done here.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineering/constructionCheck")
    Flowable<BaseResponse> submitConstructionCheck(@Field("projectId") String projectId,
                                                   @Field("constructionTime") String constructionTime,
                                                   @Field("constructionType") String constructionType);

    /**
     * GET with two optional ids; null for componentsId drops it from the query string.
     */
    @GET("mobileEngineering/selectComponentsBrandList")
    Flowable<BaseResponse<ComponentsBrandListResponse>> getComponentsBrandList(@Query("projectId") String projectId,
                                                                               @Query("componentsId") String componentsId);

    /**
     * Three-id query. getComponentsBrandDetailName below reaches the same endpoint and bean with
     * an extra name filter.
     */
    @GET("mobileEngineering/selectComponentsBrandDetail")
    Flowable<BaseResponse<ComponentsBrandDetailResponse>> getComponentsBrandDetail(@Query("projectId") String projectId,
                                                                                   @Query("componentsId") String componentsId,
                                                                                   @Query("brandId") String brandId);

    /**
     * With name null this sends exactly the same request as getComponentsBrandDetail, since
     * Retrofit skips null query values.
     */
    @GET("mobileEngineering/selectComponentsBrandDetail")
    Flowable<BaseResponse<ComponentsBrandDetailResponse>> getComponentsBrandDetailName(@Query("projectId") String projectId,
                                                                                       @Query("componentsId") String componentsId,
                                                                                       @Query("brandId") String brandId,
                                                                                       @Query("name") String name);

    /**
     * Form post of the project, component and brand ids to componentsBrandCheck; the reply payload
     * is untyped.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineering/componentsBrandCheck")
    Flowable<BaseResponse> postComponentsBrandCheck(@Field("projectId") String projectId,
                                                    @Field("componentsId") String componentsId,
                                                    @Field("brandId") String brandId);

    /**
     * Lives under the mobileComponents prefix rather than mobileEngineering and takes only
     * projectId.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileComponents/componentsCheck")
    Flowable<BaseResponse> postComponentsCheck(@Field("projectId") String projectId);

    /**
     * Parameterless GET; the counts arrive as one IsReadNumResponse.
     */
    @GET("engineeringContractor/getIsReadNum")
    Flowable<BaseResponse<IsReadNumResponse>> getIsReadNum();

    /**
     * Three optional query filters; each null is omitted. The whole reply is one
     * SuppliersComponentResponse object.
     */
    @GET("mobileComponents/list")
    Flowable<BaseResponse<SuppliersComponentResponse>> getComponentsList(@Query("projectId") String projectId,
                                                                         @Query("name") String name,
                                                                         @Query("type") String type);

    /**
     * Five form fields for componentsOtherAddorUpdate. A null otherId, like any other null, is
     * dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileComponents/componentsOtherAddorUpdate")
    Flowable<BaseResponse> addOrUpdateOther(@Field("projectId") String projectId,
                                            @Field("otherId") String otherId,
                                            @Field("otherName") String otherName,
                                            @Field("otherAmount") String otherAmount,
                                            @Field("remarks") String remarks);

    /**
     * Removes an entry by sending both projectId and otherId as form fields; the reply payload is
     * untyped.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileComponents/componentsOtherDel")
    Flowable<BaseResponse> delOtherComponent(@Field("projectId") String projectId,
                                             @Field("otherId") String otherId);

    /**
     * Unlike the add and delete calls around it, this list request sends no projectId or other
     * parameter.
     */
    @GET("mobileComponents/componentsOtherList")
    Flowable<BaseResponse<List<OtherComponentResponse>>> getOtherList();

    /**
     * GET with projectId and an optional name filter, which is omitted when null.
     */
    @GET("mobileEngineering/constructionDetail")
    Flowable<BaseResponse<ConstructionDetailResponse>> getConstructionDetail(@Query("projectId") String projectId,
                                                                             @Query("name") String name);

    /**
     * Three-filter form of the supplier quotation query; the two-argument overload below is
     * equivalent to calling this one with name null.
     */
    @GET("mobileEngineering/selectComponentsOfferList")
    Flowable<BaseResponse<SupplierQuotationResponse>> getSupplierQuotationList(@Query("projectId") String projectId,
                                                                               @Query("status") String status,
                                                                               @Query("name") String name);

    /**
     * Sends only projectId and status, matching the three-argument overload's request when its
     * name is null.
     */
    @GET("mobileEngineering/selectComponentsOfferList")
    Flowable<BaseResponse<SupplierQuotationResponse>> getSupplierQuotationList(@Query("projectId") String projectId,
                                                                               @Query("status") String status);

    /**
     * Three query values, each skipped when null; the reply is one StayConstructionResponse.
     */
    @GET("engineeringContractor/stayConstruction")
    Flowable<BaseResponse<StayConstructionResponse>> stayConstruction(@Query("projectId") String projectId,
                                                                      @Query("type") String type,
                                                                      @Query("name") String name);

    /**
     * Parameterless GET returning the margin data as one MarginResponse.
     */
    @GET("mobileEngineering/marginList")
    Flowable<BaseResponse<MarginResponse>> getMarginList();

    /**
     * 管理随意推荐接口
     */

    @GET("engineeringContractor/engineeringList")
    Flowable<BaseResponse<ConstructionEngineeringResponse>> getRecommendList(@Query("constructionType") String constructionType,
                                                                             @Query("type") String type,
                                                                             @Query("name") String name);

    /**
     * Adds a desc query value to the three-argument getRecommendList. Passing null for desc
     * produces the same request as that overload.
     */
    @GET("engineeringContractor/engineeringList")
    Flowable<BaseResponse<ConstructionEngineeringResponse>> getRecommendList(@Query("constructionType") String constructionType,
                                                                             @Query("type") String type,
                                                                             @Query("name") String name,
                                                                             @Query("desc") String desc);

    /**
     * Different endpoint (recordList) but decoded into the same ConstructionEngineeringResponse
     * bean as getRecommendList.
     */
    @GET("engineeringContractor/recordList")
    Flowable<BaseResponse<ConstructionEngineeringResponse>> getApplyRecordList(@Query("status") String status,
                                                                               @Query("name") String name);

    /**
     * Serializes the ScanCodeRequest as JSON under the declared UTF-8 content type. A null
     * argument fails the call with IllegalArgumentException before anything is sent.
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("engineeringContractor/scanCode")
    Flowable<BaseResponse> addConstructionSchedule(@Body ScanCodeRequest user);

    /**
     * Two optional filters; the data is a list of ConstructionWorkResponse entries.
     */
    @GET("engineeringContractor/constructionSchedule")
    Flowable<BaseResponse<List<ConstructionWorkResponse>>> getConstructionWorkList(@Query("status") String status,
                                                                                   @Query("name") String name);

    /**
     * GET keyed by projectId; the reply is read as IsCredentialsResponse.
     */
    @GET("engineeringContractor/isCredentials")
    Flowable<BaseResponse<IsCredentialsResponse>> isCredentials(@Query("projectId") String projectId);

    /**
     * GET under the electricContract prefix, keyed by projectId, returning one
     * BrandContractResponse.
     */
    @GET("electricContract/brandContract")
    Flowable<BaseResponse<BrandContractResponse>> getBrandContract(@Query("projectId") String projectId);

    /**
     * Form keys are written in parameter order bankNumber, bankAccount, bankName. That is not the
     * order the same three values take in editContract, so callers must match this signature
     * exactly.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("electricContract/brandContractEdit")
    Flowable<BaseResponse> saveBrandContract(@Field("contractId") String contractId,
                                             @Field("bankNumber") String bankNumber,
                                             @Field("bankAccount") String bankAccount,
                                             @Field("bankName") String bankName);

    @GET("uploadTable")
    Flowable<Response<ResponseBody>> getUploadTable(@Query("brandId") String brandId,
                                                    @Query("type") String type);

    /**
     * Same uploadTable endpoint and raw handling as getUploadTable, but keyed by projectId instead
     * of brandId.
     */
    @GET("uploadTable")
    Flowable<Response<ResponseBody>> getUploadTableFile(@Query("projectId") String projectId,
                                                        @Query("type") String type);

    /**
     * Uses GET with query values for this call; the reply payload is untyped.
     */
    @GET("electricContract/signing")
    Flowable<BaseResponse> submitSigning(@Query("projectId") String projectId,
                                         @Query("type") String type);

    /**
     * Two form fields sent to signUpAdd; nothing typed is decoded from the reply.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("engineeringContractor/signUpAdd")
    Flowable<BaseResponse> signUpAdd(@Field("projectId") String projectId, @Field("fileId") String fileId);

    /**
     * Single-field form post to electricContract/readContract with an untyped reply payload.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("electricContract/readContract")
    Flowable<BaseResponse> readContract(@Field("projectId") String projectId);

    /**
     * GET keyed by projectId; the data is a list of CadDrawingResponse entries.
     */
    @GET("mobileEngineering/cadList")
    Flowable<BaseResponse<List<CadDrawingResponse>>> getCadDrawingList(@Query("projectId") String projectId);

    /**
     * Shares mobileEngineering/technologyList with getTechnicalDocumentList. That method adds
     * projectId and decodes TechnologyListResponse, while this one reads the reply as
     * EquipmentPriceResponse.
     */
    @GET("mobileEngineering/technologyList")
    Flowable<BaseResponse<EquipmentPriceResponse>> getEquipmentPrice(@Query("id") String id,
                                                                     @Query("name") String name,
                                                                     @Query("type") String type);

    /**
     * Four query filters on brandList. getBrandList3 below is the same request with name omitted.
     */
    @GET("mobileUser/brandList")
    Flowable<BaseResponse<List<BrandsListResponse>>> getBrandList(@Query("projectId") String projectId,
                                                                  @Query("name") String name,
                                                                  @Query("type") String type,
                                                                  @Query("componentsId") String componentsId);

    /**
     * Equivalent to getBrandList called with name null: same path, same list type, only projectId,
     * type and componentsId sent.
     */
    @GET("mobileUser/brandList")
    Flowable<BaseResponse<List<BrandsListResponse>>> getBrandList3(@Query("projectId") String projectId,
                                                                   @Query("type") String type,
                                                                   @Query("componentsId") String componentsId);

    /**
     * GET with one optional name filter returning a BrandsListResponse list, the same element type
     * as getBrandList.
     */
    @GET("mobileUser/brandMaterialList")
    Flowable<BaseResponse<List<BrandsListResponse>>> getBrandMaterialList(@Query("name") String name);

    /**
     * Three id query values, each dropped when null; the reply is one CompleteDetailResponse.
     */
    @GET("engineeringContractor/completeDetail")
    Flowable<BaseResponse<CompleteDetailResponse>> completeDetail(@Query("engineeringId") String engineeringId,
                                                                  @Query("quantitiesId") String quantitiesId,
                                                                  @Query("progressId") String progressId);

    /**
     * Form post of projectId to readEngineering; the reply payload is untyped.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("engineeringContractor/readEngineering")
    Flowable<BaseResponse> readEngineering(@Field("projectId") String projectId);

    /**
     * Serializes the ConstructionCompleteAddRequest as JSON; a null request fails with
     * IllegalArgumentException rather than sending an empty body.
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("engineeringContractor/completeAdd")
    Flowable<BaseResponse> addConstructionComplete(@Body ConstructionCompleteAddRequest request);

    /**
     * Form post carrying only addressId; the reply payload is untyped.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileUser/addressDel")
    Flowable<BaseResponse> delAddress(@Field("addressId") String addressId);

    /**
     * POST whose six values all go in the query string, so the body is empty. Any null, such as a
     * missing addressId, is omitted from the URL. The coordinates are passed as Strings exactly as
     * the caller formats them.
     */
    @POST("mobileUser/addressUpdateOrAdd")
    Flowable<BaseResponse<AddEditAddressResponse>> addOrEditAddress(
            @Query("addressId") String addressId,
            @Query("content") String content,
            @Query("remarks") String remarks,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("isDefault") String isDefault);

    /**
     * Parameterless GET; the path is used exactly as written, and the data is a list of
     * AddressListResponse.
     */
    @GET("mobileUser/getAddrssList")
    Flowable<BaseResponse<List<AddressListResponse>>> getAddressList();

    /**
     * Serializes the AddBrandsRequest as JSON under the declared content type; a null request
     * fails the call.
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("mobileComponents/componentsBandAdd")
    Flowable<BaseResponse> addBrands(@Body AddBrandsRequest user);

    /**
     * Four form fields. This endpoint takes the key engineeringId, whereas getEntrustContract
     * queries by projectId.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineeringContract/entrustContract")
    Flowable<BaseResponse> addEntrustContract(@Field("engineeringId") String engineeringId,
                                              @Field("fileId") String fileId,
                                              @Field("name") String name,
                                              @Field("phone") String phone);

    /**
     * GET keyed by projectId whose payload stays untyped because of the raw BaseResponse.
     */
    @GET("mobileEngineeringContract/getEntrustContract")
    Flowable<BaseResponse> getEntrustContract(@Query("projectId") String projectId);

    /**
     * Serializes the CreateNoDrawingRequest as JSON to engineeringAddOrEdit; the reply payload is
     * untyped.
     */
    @Headers({"Content-Type:application/json;charset=utf-8"})
    @POST("mobileEngineering/engineeringAddOrEdit")
    Flowable<BaseResponse> createEngineering(@Body CreateNoDrawingRequest request);

    /**
     * Form post of projectId to electricContract/invitation with an untyped reply.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("electricContract/invitation")
    Flowable<BaseResponse> invitationSign(@Field("projectId") String projectId);

    /**
     * The Java parameter engineeringId is sent under the form key projectId. The second argument
     * must therefore hold the value the server expects as projectId. The other four keys match
     * their parameter names.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("mobileEngineering/operationProgress")
    Flowable<BaseResponse> operationProgress(@Field("progressId") String progressId,
                                             @Field("projectId") String engineeringId,
                                             @Field("type") String type,
                                             @Field("remake") String remake,
                                             @Field("fileId") String fileId);

    /**
     * Three optional query filters; the data is a list of QuantityDocumentResponse entries.
     */
    @GET("mobileEngineering/quantitiesList")
    Flowable<BaseResponse<List<QuantityDocumentResponse>>> getQuantityDocumentList(@Query("id") String id,
                                                                                   @Query("name") String name,
                                                                                   @Query("projectId") String projectId);

    /**
     * Same technologyList endpoint as getEquipmentPrice, with projectId added and the reply
     * decoded as TechnologyListResponse instead.
     */
    @GET("mobileEngineering/technologyList")
    Flowable<BaseResponse<TechnologyListResponse>> getTechnicalDocumentList(@Query("id") String id,
                                                                            @Query("name") String name,
                                                                            @Query("projectId") String projectId,
                                                                            @Query("type") String type);

    /**
     * Form post to htmlFile/scanCode, a different path from engineeringContractor/scanCode used by
     * addConstructionSchedule. Its reply payload is untyped.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("htmlFile/scanCode")
    Flowable<BaseResponse> getScanUrl(@Field("technologyId") String technologyId,
                                      @Field("engineeringId") String engineeringId);

    /**
     * Reads the isCadCredit reply into IsCadCreditResponse. getCadCredit2 below hits the same
     * endpoint but decodes the data generically.
     */
    @GET("mobileEngineering/isCadCredit")
    Flowable<BaseResponse<IsCadCreditResponse>> getCadCredit(@Query("projectId") String projectId);

    /**
     * Identical request to getCadCredit; the Object type argument makes the converter produce a
     * generic value for the data instead of an IsCadCreditResponse.
     */
    @GET("mobileEngineering/isCadCredit")
    Flowable<BaseResponse<Object>> getCadCredit2(@Query("projectId") String projectId);

    /**
     * Two query values, each omitted when null; the reply is one EngineeringProgressResponse.
     */
    @GET("mobileEngineering/engineeringProgress")
    Flowable<BaseResponse<EngineeringProgressResponse>> getEngineeringProgress(@Query("projectId") String projectId,
                                                                               @Query("type") String type);

    /**
     * PUT with responseId substituted into the path. The value is URL-encoded because encoded is
     * not set, so "a/b" becomes a%2Fb and stays one segment. A null id fails with
     * IllegalArgumentException. No body is declared, so an empty one is sent. The whole reply,
     * with no BaseResponse wrapper, is decoded as a generic Object.
     */
    @PUT("StockTakeResponse/completerecheck/{responseId}")
    Flowable<Object> submitCheckWarehouseReview(@Path("responseId") String responseId);

}
