package com.lorvatix.mobile.pdfreader.signature;

import android.os.Parcelable;

import java.util.Date;

/**
 * 证书信息
 *
 */
public interface CFCACertificate extends Parcelable {

    /**
     * 获取有效期的起始时间
     */
    Date getNotBefore();

    /**
     * 获取有效期的终止时间
     */
    Date getNotAfter();

    /**
     * 证书主题信息(持有人)
     *
     * @return 证书主题信息
     */
    String getSubjectDN();
}
