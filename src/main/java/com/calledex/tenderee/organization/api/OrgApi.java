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

import io.reactivex.rxjava3.core.c_2;

import java.util.List;

import retrofit2.y.b_2;
import retrofit2.y.d_2;
import retrofit2.y.m;

/**
 * Each method maps to one fixed relative path. The path string, not the method name, is what is
 * requested; for example, orgEdit requests "ctepapp/orgInfo/orgEidt".
 */
public interface OrgApi {
    //获取组织信息
    @d_2
    @m("ctepapp/orgInfo/fetchOrgInfo?")
    c_2<HttpResult<FetchOrgBean>> fetchOrgInfo(@b_2("orgId") String orgId);

    //验证机构注册信息是否完善
    @d_2
    @m("ctepapp/orgInfo/checkOrgRegisterComplete")
    c_2<HttpResult<CheckOrgRegisterBean>> checkOrgRegisterComplete(@b_2("orgCode") String orgCode, @b_2("orgName") String orgName,
                                                                   @b_2("telephoneNum") String telephoneNum, @b_2("realName") String realName,
                                                                   @b_2("idNumber") String idNumber, @b_2("legalRealName") String legalRealName,
                                                                   @b_2("legalIdNumber") String legalIdNumber, @b_2("orgType") String orgType);


    /*
     *注册相关接口
     * */
    //机构注册（OCR识别）
    @d_2
    @m("ctepapp/orgInfo/orgRegisterOCR")
    c_2<HttpResult<OCROrgRegisterBean>> orgRegisterOCR(@b_2("orgName") String orgName, @b_2("orgCode") String orgCode,
                                   @b_2("legalRealName") String legalRealName, @b_2("legalIdNumber") String legalIdNumber,
                                   @b_2("registerType") String registerType, @b_2("fileRelationId") String fileRelationId,
                                   @b_2("orgType") String orgType,
                                   @b_2("areaCode") String areaCode, @b_2("manualServiceStatus") String status

    );

    //企业银行账户身份验证
    @d_2
    @m("ctepapp/enterpriseBankAuth/verificationIdenNew")
    c_2<HttpResult<StatusBean>> verificationIdenNew(@b_2("orgCode") String orgCode, @b_2("orgName") String orgName,
                                                    @b_2("bankAccount") String bankAccount, @b_2("bankCode") String bankCode,
                                                    @b_2("bankName") String bankName, @b_2("branchBankName") String branchBankName
                                                    );

    //获取银行列表
    @m("ctepapp/enterpriseBankAuth/queryBankList")
    c_2<HttpResult<List<BankChooseListBean>>> queryBankList();


    //根据城市和银行代码获取支行列表
    @d_2
    @m("ctepapp/enterpriseBankAuth/queryBranchBankInfoList")
    c_2<HttpResult<List<BankChooseListBean>>> queryBranchBankInfoList(@b_2("cityCode") String cityCode, @b_2("bankCode") String bankCode);


    //获取指定省份下的城市列表
    @d_2
    @m("ctepapp/enterpriseBankAuth/queryCityInfoList")
    c_2<HttpResult<List<BankChooseListBean>>> queryCityInfoList(@b_2("provinceCode") String provinceCode);


    //获取省份列表
    @m("ctepapp/enterpriseBankAuth/queryProvinceInfoList")
    c_2<HttpResult<List<BankChooseListBean>>> queryProvinceInfoList();


    //上传机构认证文件（OCR识别）
    @d_2
    @m("ctepapp/orgInfo/uploadOrgFileOCR")
    c_2<HttpResult<OrgInfoOCRBean>> uploadOrgFileOCR(@b_2("orgId") String orgId, @b_2("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
                                     @b_2("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
                                     @b_2("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
                                     @b_2("fileRelationIdOrginfoPortrait") String fileRelationIdOrginfoPortrait,
                                     @b_2("fileRelationIdLegalCertificate") String fileRelationIdLegalCertificate,
                                     @b_2("manualServiceStatus") String status);



    //上传机构认证文件（AI识别）
    @d_2
    @m("ctepapp/orgInfo/uploadOrgFileAI")
    c_2<HttpResult<Optional>> uploadOrgFileAI(@b_2("orgId") String orgId,
                                              @b_2("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
                                              @b_2("fileRelationIdOrginfoPortrait") String fileRelationIdOrginfoPortrait,
                                              @b_2("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
                                              @b_2("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
                                              @b_2("certificationStatus") String Status);

    //删除未认证的机构
    @d_2
    @m("ctepapp/orgInfo/deleteUncertifiedOrg")
    c_2<HttpResult<UnitDeleteBean>> deleteUncertifiedOrg(@b_2("orgId") String orgId);

    //更新组织的基本信息
    @d_2 // 使用表单方式提交数据
    @m("ctepapp/orgInfo/orgEidt") // 指定接口路径
    c_2<HttpResult<Optional>> orgEdit(
            @b_2("orgType") String orgType,     // 组织类型
            @b_2("orgId") String orgId,         // 组织ID
            @b_2("orgName") String orgName,     // 组织名称
            @b_2("orgCode") String orgCode,     // 统一社会信用代码
            @b_2("legalRealName") String legalRealName,  // 法定代表人姓名
            @b_2("legalIdNumber") String legalIdNumber,  // 法定代表人身份证号码
            @b_2("userId") String userId        // 用户ID
    );


    // 机构注册
    @d_2
    @m("ctepapp/orgInfo/orgForeignRegister")
    c_2<HttpResult<Optional>> orgForeignRegister(
            @b_2("registerType") String registerType,  // 注册类型
            @b_2("orgName") String orgName,        // 组织名称
            @b_2("orgCode") String orgCode,        // 组织代码
            @b_2("legalRealName") String legalRealName,  // 法定代表人姓名
            @b_2("legalIdNumber") String legalIdNumber,  // 法定代表人证件号码
            @b_2("fileRelationIdOtherInfo") String fileRelationIdOtherInfo,  // 其他资料文件ID
            @b_2("fileRelationIdCompanyInfo") String fileRelationIdCompanyInfo,  // 机构资料文件ID
            @b_2("fileRelationIdLegalInfo") String fileRelationIdLegalInfo,  // 法定代表人资料文件ID
            @b_2("orgType") String orgType,        // 组织类型
            @b_2("areaCode") String areaCode        // 地区代码
    );

    //企业打款金额验证
    @d_2
    @m("ctepapp/enterpriseBankAuth/verifyIden")
    c_2<HttpResult<StatusBean>> verifyIden(@b_2("paymentAmount") String paymentAmount,@b_2("orgCode") String orgCode);

    //查询企业银行验证状态
    @d_2
    @m("ctepapp/enterpriseBankAuth/queryIden")
    c_2<HttpResult<StatusBean>> queryIden(@b_2("orgCode") String orgCode);


    //邀请成员加入组织
    @d_2
    @m("ctepapp/orgInfo/inviteIntoOrg")
    c_2<HttpResult<Optional>> inviteIntoOrg(@b_2("invitedUserId") String invitedUserId,@b_2("orgId") String orgId,
                                            @b_2("inviteExplain") String inviteExplain,
                                            @b_2("invitedWay") String invitedWay,@b_2("telephoneNum") String telephoneNum,
                                            @b_2("invitedType") String invitedType);

    //添加组织纳税人类型信息
    @d_2
    @m("ctepapp/orgInfo/addOrgTaxpayerTypeInfo?")
    c_2<HttpResult<Optional>> addOrgTaxpayerTypeInfo(@b_2("taxNumber") String taxNumber, @b_2("orgId") String orgId, @b_2("taxpayerType") String taxpayerType);

    //设置或更新组织的区域代码
    @d_2
    @m("ctepapp/orgInfo/addOrgAreaCode")
    c_2<HttpResult<Optional>> addOrgAreaCode(@b_2("areaCode") String areaCode, @b_2("orgId") String orgId);

    //退出部门或组织
    @d_2
    @m("ctepapp/orgInfo/exitDepartGroup?")
    c_2<HttpResult<Optional>> exitDepartGroup(@b_2("orgId") String orgId);

    //获取组织的成员列表
    @d_2
    @m("ctepapp/orgInfo/getOrgMemberListInfo?")
    c_2<HttpResult<List<OrgMemberListBean>>> getOrgMemberListInfo(@b_2("orgId") String orgId);

    //添加组织银行信息
    @d_2
    @m("ctepapp/orgInfo/addOrgBankInfo?")
    c_2<HttpResult<Optional>> addOrgBankInfo(@b_2("orgId") String orgId, @b_2("userId") String userId, @b_2("bankName") String bankName,
                                             @b_2("bankAccount") String bankAccount, @b_2("registeredCapital") String registeredCapital);

    //从组织中移除成员
    @d_2
    @m("ctepapp/orgInfo/outMemberFromOrg?")
    c_2<HttpResult<Optional>> outMemberFromOrg(@b_2("userId") String userId, @b_2("deleteUserIds") String deleteUserIds,
                                               @b_2("orgId") String orgId, @b_2("deleteExplain") String deleteExplain);
    //变更组织管理员
    @d_2
    @m("ctepapp/orgInfo/changedOrgManager")
    c_2<HttpResult<Optional>> changedOrgManager(@b_2("orgId") String orgId, @b_2("newUserId") String newUserId);

    //获取个人申请组织记录
    @d_2
    @m("ctepapp/task/getPersonalApplyOrgRecord")
    c_2<HttpResult<List<ApplyOrgRecordBean>>> getPersonalApplyOrgRecord(@b_2("page") int page, @b_2("pageSize") int pageSize,
                                                    @b_2("userId") String userId, @b_2("orgId") String orgId);


    //获取任务列表
    @d_2
    @m("ctepapp/task/listTask")
    c_2<HttpResult<List<TaskListBean>>> listTask(@b_2("page") int page, @b_2("pageSize") int pageSize,
                                                 @b_2("auditStatus") String auditStatus, @b_2("orgId") String orgId);


    //获取任务数量
    @d_2
    @m("ctepapp/task/getTaskCount")
    c_2<HttpResult<TaskCountBean>> getTaskCount(@b_2("orgId") String orgId);

    //审核任务
    @d_2
    @m("ctepapp/task/auditTask")
    c_2<HttpResult<Optional>> auditTask(@b_2("waitTaskId") String waitTaskId,@b_2("auditStatus") String id);



    //获取组织详情
    @d_2
    @m("ctepapp/orgInfo/getOrgDetailInfoByOrgId")
    c_2<HttpResult<OrgDetailsBean>> getOrgDetailInfoByOrgId(@b_2("orgId") String orgId);
    //获取用户所属的组织列表
    @d_2
    @m("ctepapp/orgInfo/getOrgListInfoByUserId")
    c_2<HttpResult<List<OrgDetailsBean>>> getOrgListInfoByUserId(@b_2("userId") String userId);
    //获取当前登录用户的所有组织信息
    @m("ctepapp/orgInfo/getAllOrgListInfoByUserId")
    c_2<HttpResult<List<OrgDetailsBean>>> getAllOrgListInfoByUserId();

    //提醒管理员审核
    @d_2
    @m("ctepapp/orgInfo/remindManagerAudit")
    c_2<HttpResult<Optional>> remindManagerAudit(@b_2("orgId") String orgId);

    //获取用户申请的变更管理人状态
    @d_2
    @m("ctepapp/orgInfo/getManagerApplicationStatus")
    c_2<HttpResult<ApplyAdminStatusBean>> getManagerApplicationStatus(@b_2("orgId") String orgId);

    //激活码激活
    @d_2
    @m("ctepapp/activationcode/activate")
    c_2<HttpResult<Optional>> activate(@b_2("cardNo") String cardNo,@b_2("accountType") String accountType,@b_2("orgId") String orgId);



    //修改组织信息（OCR识别）
    @d_2
    @m("ctepapp/orgInfo/orgInfoEditOCR")
    c_2<HttpResult<OcrStatusBean>> orgInfoEditOCR(@b_2("orgId") String orgId, @b_2("orgName") String orgName,
                                  @b_2("legalRealName") String legalRealName, @b_2("legalIdNumber") String legalIdNumber,
                                  @b_2("fileRelationIdBusinessLicense") String fileRelationIdBusinessLicense,
                                  @b_2("fileRelationIdLegalRepresentative") String fileRelationIdLegalRepresentative,
                                  @b_2("fileRelationIdLegalRepresentativeSide") String fileRelationIdLegalRepresentativeSide,
                                  @b_2("fileRelationIdOrgNameChangeCertificate") String fileRelationIdOrgNameChangeCertificate,
                                  @b_2("manualServiceStatus") String status
    );

    //申请变更组织管理员
    @d_2
    @m("ctepapp/orgInfo/applyOrgManagerChange")
    c_2<HttpResult<OcrStatusBean>> applyOrgManagerChange(@b_2("orgId") String orgId,@b_2("changeStatementFileId") String applicationReasonFileId,
                                                         @b_2("applicationReason") String applicationReason,@b_2("manualServiceStatus") String idCardState);
    //请求拉取组织信息
    @d_2
    @m("ctepapp/orgInfo/requestPullOrgInfo")
    c_2<HttpResult<Optional>> requestPullOrgInfo(@b_2("orgCode") String orgCode);
    //查询企业银行认证记录
    @d_2
    @m("ctepapp/enterpriseBankAuth/queryRecord")
    c_2<HttpResult<AuthenticationRecord>> queryRecord(@b_2("orgCode") String orgCode);

    //获取余额或者计次数量
    @d_2
    @m("ctepapp/account/getBalanceStatus")
    c_2<HttpResult<CheckIssueCaBean>> getBalanceStatus(@b_2("orgId") String orgId);
    //获取法人身份下的组织列表
    @m("ctepapp/orgInfo/departListAsLegalInfo")
    c_2<HttpResult<List<OrgDetailsBean>>> departListAsLegalInfo();

    //按组织名称搜索组织
    @d_2
    @m("ctepapp/orgInfo/getSearchOrgByOrgName")
    c_2<HttpResult<List<SearchOrgBean>>> getSearchOrgByOrgName(@b_2("orgName") String orgName);
    //获取邀请加入组织的状态
    @d_2
    @m("ctepapp/orgInfo/getInviteIntoOrgStatus")
    c_2<HttpResult<InviteIntoOrgStatusBean>> getInviteIntoOrgStatus(@b_2("orgId") String orgId);


    /**
     * orgIds is one String value, so any combining of several organization ids happens before this
     * call.
     */
    @m("ctepapp/orgInfo/branchInfoOrg")
    c_2<HttpResult<Optional>> branchInfoOrg(@b_2("orgIds") String orgIds);



}
