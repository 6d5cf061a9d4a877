package com.calledex.tenderee.organization.bean;

/**
 * Every field is a String, including dates, capital and yes/no flags such as isLegalIdCard and
 * isPerfection, so callers must parse and compare them; unset fields are null.
 */
public class FetchOrgBean {
    //id
    public String id;
    //创建用户Id
    public String createUser;
    //用户Id
    public String userId;
    //证件号码
    public String idCard;
    //创建时间
    public String createTime;
    //机构性质
    public String orgType;
    //注册资本
    public String registeredCapital;
    //证照编号
    public String orgCode;
    //机构名称
    public String orgName;
    //附件关联ID
    public String fileRelationId;
    //联系人姓名
    public String linkerName;
    //联系人电话
    public String linkTel;
    //联系人地址
    public String linkAddress;
    //法人证件号码
    public String legalIdNumber;
    //是否法定义人证件号
    public String isLegalIdCard;
    //法人代表
    public String legalRealName;
    //法人代表电话
    public String legalTelephoneNum;
    //银行开户名称
    public String bankName;
    //银行开户帐号
    public String bankAccount;
    //生效日期
    public String effectiveDate;
    //纳税人类型
    public String taxpayerType;
    //是否完善
    public String isPerfection;
    //注册类型
    public String registerType;
    //认证状态
    public String certificationStatus;
    //账户是否审核通过
    public String auditStatus;


}
