/*
 * Declares the organisation-related HTTP endpoints as Retrofit methods. They cover organisation
 * info and editing, registration and document upload, enterprise bank verification with bank,
 * province, city and branch lookups, membership and manager changes, tasks and audits, activation
 * and balance. Each method is a POST to a path relative to the client's base URL and returns a
 * Flowable of HttpResult wrapping the response body type. Most send their arguments as
 * form-encoded fields. The four with no arguments lack @FormUrlEncoded, since Retrofit rejects a
 * form-encoded method that has no field.
 */
package com.calledex.tenderee.organization.api;

import com.calledex.tenderee.common.bean.ApplyOrgRecordBean;
import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.bean.OrgInfoOCRBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.organization.bean.ApplyAdminStatusBean;
import com.calledex.tenderee.organization.bean.AuthenticationRecord;
import com.calledex.tenderee.organization.bean.BankChooseListBean;
import com.calledex.tenderee.organization.bean.CheckOrgRegisterBean;
import com.calledex.tenderee.organization.bean.FetchOrgBean;
import com.calledex.tenderee.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.tenderee.organization.bean.OCROrgRegisterBean;
import com.calledex.tenderee.organization.bean.OcrStatusBean;
import com.calledex.tenderee.organization.bean.OrgMemberListBean;
import com.calledex.tenderee.organization.bean.SearchOrgBean;
import com.calledex.tenderee.organization.bean.StatusBean;
import com.calledex.tenderee.organization.bean.TaskCountBean;
import com.calledex.tenderee.organization.bean.TaskListBean;
import com.calledex.tenderee.organization.bean.UnitDeleteBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrgApi {
    //获取组织信息
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/fetchOrgInfo?")
    Flowable<HttpResult<FetchOrgBean>> fetchOrgInfo(@Field("orgId") String orgId);

    //验证机构注册信息是否完善
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/checkOrgRegisterComplete")
    Flowable<HttpResult<CheckOrgRegisterBean>> checkOrgRegisterComplete(@Field("orgCode") String orgCode, @Field("orgName") String orgName,
                                                                   @Field("telephoneNum") String telephoneNum, @Field("realName") String realName,
                                                                   @Field("idNumber") String idNumber, @Field("legalRealName") String legalRealName,
                                                                   @Field("legalIdNumber") String legalIdNumber, @Field("orgType") String orgType);


    /*
     *注册相关接口
     * */
    //机构注册（OCR识别）
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/orgRegisterOCR")
    Flowable<HttpResult<OCROrgRegisterBean>> orgRegisterOCR(@Field("orgName") String orgName, @Field("orgCode") String orgCode,
                                   @Field("legalRealName") String legalRealName, @Field("legalIdNumber") String legalIdNumber,
                                   @Field("registerType") String registerType, @Field("fileRelationId") String fileRelationId,
                                   @Field("orgType") String orgType,
                                   @Field("areaCode") String areaCode, @Field("manualServiceStatus") String status

    );

    //企业银行账户身份验证
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/verificationIdenNew")
    Flowable<HttpResult<StatusBean>> verificationIdenNew(@Field("orgCode") String orgCode, @Field("orgName") String orgName,
                                                    @Field("bankAccount") String bankAccount, @Field("bankCode") String bankCode,
                                                    @Field("bankName") String bankName, @Field("branchBankName") String branchBankName
                                                    );

    //获取银行列表
    @POST("ctepapp/enterpriseBankAuth/queryBankList")
    Flowable<HttpResult<List<BankChooseListBean>>> queryBankList();


    //根据城市和银行代码获取支行列表
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/queryBranchBankInfoList")
    Flowable<HttpResult<List<BankChooseListBean>>> queryBranchBankInfoList(@Field("cityCode") String cityCode, @Field("bankCode") String bankCode);


    //获取指定省份下的城市列表
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/queryCityInfoList")
    Flowable<HttpResult<List<BankChooseListBean>>> queryCityInfoList(@Field("provinceCode") String provinceCode);


    //获取省份列表
    @POST("ctepapp/enterpriseBankAuth/queryProvinceInfoList")
    Flowable<HttpResult<List<BankChooseListBean>>> queryProvinceInfoList();


    //上传机构认证文件（OCR识别）
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/uploadOrgFileOCR")
    Flowable<HttpResult<OrgInfoOCRBean>> uploadOrgFileOCR(@Field("orgId") String orgId, @Field("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
                                     @Field("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
                                     @Field("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
                                     @Field("fileRelationIdOrginfoPortrait") String fileRelationIdOrginfoPortrait,
                                     @Field("fileRelationIdLegalCertificate") String fileRelationIdLegalCertificate,
                                     @Field("manualServiceStatus") String status);



    //上传机构认证文件（AI识别）
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/uploadOrgFileAI")
    Flowable<HttpResult<Optional>> uploadOrgFileAI(@Field("orgId") String orgId,
                                              @Field("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
                                              @Field("fileRelationIdOrginfoPortrait") String fileRelationIdOrginfoPortrait,
                                              @Field("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
                                              @Field("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
                                              @Field("certificationStatus") String Status);

    //删除未认证的机构
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/deleteUncertifiedOrg")
    Flowable<HttpResult<UnitDeleteBean>> deleteUncertifiedOrg(@Field("orgId") String orgId);

    //更新组织的基本信息
    @FormUrlEncoded // 使用表单方式提交数据
    @POST("ctepapp/orgInfo/orgEidt") // 指定接口路径
    Flowable<HttpResult<Optional>> orgEdit(
            @Field("orgType") String orgType,     // 组织类型
            @Field("orgId") String orgId,         // 组织ID
            @Field("orgName") String orgName,     // 组织名称
            @Field("orgCode") String orgCode,     // 统一社会信用代码
            @Field("legalRealName") String legalRealName,  // 法定代表人姓名
            @Field("legalIdNumber") String legalIdNumber,  // 法定代表人身份证号码
            @Field("userId") String userId        // 用户ID
    );


    // 机构注册
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/orgForeignRegister")
    Flowable<HttpResult<Optional>> orgForeignRegister(
            @Field("registerType") String registerType,  // 注册类型
            @Field("orgName") String orgName,        // 组织名称
            @Field("orgCode") String orgCode,        // 组织代码
            @Field("legalRealName") String legalRealName,  // 法定代表人姓名
            @Field("legalIdNumber") String legalIdNumber,  // 法定代表人证件号码
            @Field("fileRelationIdOtherInfo") String fileRelationIdOtherInfo,  // 其他资料文件ID
            @Field("fileRelationIdCompanyInfo") String fileRelationIdCompanyInfo,  // 机构资料文件ID
            @Field("fileRelationIdLegalInfo") String fileRelationIdLegalInfo,  // 法定代表人资料文件ID
            @Field("orgType") String orgType,        // 组织类型
            @Field("areaCode") String areaCode        // 地区代码
    );

    //企业打款金额验证
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/verifyIden")
    Flowable<HttpResult<StatusBean>> verifyIden(@Field("paymentAmount") String paymentAmount,@Field("orgCode") String orgCode);

    //查询企业银行验证状态
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/queryIden")
    Flowable<HttpResult<StatusBean>> queryIden(@Field("orgCode") String orgCode);


    //邀请成员加入组织
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/inviteIntoOrg")
    Flowable<HttpResult<Optional>> inviteIntoOrg(@Field("invitedUserId") String invitedUserId,@Field("orgId") String orgId,
                                            @Field("inviteExplain") String inviteExplain,
                                            @Field("invitedWay") String invitedWay,@Field("telephoneNum") String telephoneNum,
                                            @Field("invitedType") String invitedType);

    //添加组织纳税人类型信息
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/addOrgTaxpayerTypeInfo?")
    Flowable<HttpResult<Optional>> addOrgTaxpayerTypeInfo(@Field("taxNumber") String taxNumber, @Field("orgId") String orgId, @Field("taxpayerType") String taxpayerType);

    //设置或更新组织的区域代码
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/addOrgAreaCode")
    Flowable<HttpResult<Optional>> addOrgAreaCode(@Field("areaCode") String areaCode, @Field("orgId") String orgId);

    //退出部门或组织
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/exitDepartGroup?")
    Flowable<HttpResult<Optional>> exitDepartGroup(@Field("orgId") String orgId);

    //获取组织的成员列表
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getOrgMemberListInfo?")
    Flowable<HttpResult<List<OrgMemberListBean>>> getOrgMemberListInfo(@Field("orgId") String orgId);

    //添加组织银行信息
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/addOrgBankInfo?")
    Flowable<HttpResult<Optional>> addOrgBankInfo(@Field("orgId") String orgId, @Field("userId") String userId, @Field("bankName") String bankName,
                                             @Field("bankAccount") String bankAccount, @Field("registeredCapital") String registeredCapital);

    //从组织中移除成员
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/outMemberFromOrg?")
    Flowable<HttpResult<Optional>> outMemberFromOrg(@Field("userId") String userId, @Field("deleteUserIds") String deleteUserIds,
                                               @Field("orgId") String orgId, @Field("deleteExplain") String deleteExplain);
    //变更组织管理员
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/changedOrgManager")
    Flowable<HttpResult<Optional>> changedOrgManager(@Field("orgId") String orgId, @Field("newUserId") String newUserId);

    //获取个人申请组织记录
    @FormUrlEncoded
    @POST("ctepapp/task/getPersonalApplyOrgRecord")
    Flowable<HttpResult<List<ApplyOrgRecordBean>>> getPersonalApplyOrgRecord(@Field("page") int page, @Field("pageSize") int pageSize,
                                                    @Field("userId") String userId, @Field("orgId") String orgId);


    //获取任务列表
    @FormUrlEncoded
    @POST("ctepapp/task/listTask")
    Flowable<HttpResult<List<TaskListBean>>> listTask(@Field("page") int page, @Field("pageSize") int pageSize,
                                                 @Field("auditStatus") String auditStatus, @Field("orgId") String orgId);


    //获取任务数量
    @FormUrlEncoded
    @POST("ctepapp/task/getTaskCount")
    Flowable<HttpResult<TaskCountBean>> getTaskCount(@Field("orgId") String orgId);

    //审核任务
    @FormUrlEncoded
    @POST("ctepapp/task/auditTask")
    Flowable<HttpResult<Optional>> auditTask(@Field("waitTaskId") String waitTaskId,@Field("auditStatus") String id);



    //获取组织详情
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getOrgDetailInfoByOrgId")
    Flowable<HttpResult<OrgDetailsBean>> getOrgDetailInfoByOrgId(@Field("orgId") String orgId);
    //获取用户所属的组织列表
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getOrgListInfoByUserId")
    Flowable<HttpResult<List<OrgDetailsBean>>> getOrgListInfoByUserId(@Field("userId") String userId);
    //获取当前登录用户的所有组织信息
    @POST("ctepapp/orgInfo/getAllOrgListInfoByUserId")
    Flowable<HttpResult<List<OrgDetailsBean>>> getAllOrgListInfoByUserId();

    //提醒管理员审核
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/remindManagerAudit")
    Flowable<HttpResult<Optional>> remindManagerAudit(@Field("orgId") String orgId);

    //获取用户申请的变更管理人状态
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getManagerApplicationStatus")
    Flowable<HttpResult<ApplyAdminStatusBean>> getManagerApplicationStatus(@Field("orgId") String orgId);

    //激活码激活
    @FormUrlEncoded
    @POST("ctepapp/activationcode/activate")
    Flowable<HttpResult<Optional>> activate(@Field("cardNo") String cardNo,@Field("accountType") String accountType,@Field("orgId") String orgId);



    //修改组织信息（OCR识别）
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/orgInfoEditOCR")
    Flowable<HttpResult<OcrStatusBean>> orgInfoEditOCR(@Field("orgId") String orgId, @Field("orgName") String orgName,
                                  @Field("legalRealName") String legalRealName, @Field("legalIdNumber") String legalIdNumber,
                                  @Field("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
                                  @Field("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
                                  @Field("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
                                  @Field("fileRelationIdOrgNameChangeCertificate") String fileRelationIdOrgNameChangeCertificate,
                                  @Field("manualServiceStatus") String status
    );

    //申请变更组织管理员
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/applyOrgManagerChange")
    Flowable<HttpResult<OcrStatusBean>> applyOrgManagerChange(@Field("orgId") String orgId,@Field("changeStatementFileId") String applicationReasonFileId,
                                                         @Field("applicationReason") String applicationReason,@Field("manualServiceStatus") String idCardState);
    //请求拉取组织信息
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/requestPullOrgInfo")
    Flowable<HttpResult<Optional>> requestPullOrgInfo(@Field("orgCode") String orgCode);
    //查询企业银行认证记录
    @FormUrlEncoded
    @POST("ctepapp/enterpriseBankAuth/queryRecord")
    Flowable<HttpResult<AuthenticationRecord>> queryRecord(@Field("orgCode") String orgCode);

    //获取余额或者计次数量
    @FormUrlEncoded
    @POST("ctepapp/account/getBalanceStatus")
    Flowable<HttpResult<CheckIssueCaBean>> getBalanceStatus(@Field("orgId") String orgId);
    //获取法人身份下的组织列表
    @POST("ctepapp/orgInfo/departListAsLegalInfo")
    Flowable<HttpResult<List<OrgDetailsBean>>> departListAsLegalInfo();

    //按组织名称搜索组织
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getSearchOrgByOrgName")
    Flowable<HttpResult<List<SearchOrgBean>>> getSearchOrgByOrgName(@Field("orgName") String orgName);
    //获取邀请加入组织的状态
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/getInviteIntoOrgStatus")
    Flowable<HttpResult<InviteIntoOrgStatusBean>> getInviteIntoOrgStatus(@Field("orgId") String orgId);


    /**
     * All organisation ids travel in the single orgIds form field, so a caller with several ids
     * must join them into one string in the form the server expects. The result type is the same
     * HttpResult<Optional> used by the other update calls here.
     */
    @FormUrlEncoded
    @POST("ctepapp/orgInfo/branchInfoOrg")
    Flowable<HttpResult<Optional>> branchInfoOrg(@Field("orgIds") String orgIds);



}
