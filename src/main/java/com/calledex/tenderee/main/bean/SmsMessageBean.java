/*
 * Data class for the notice reply: a list of notices, each with an id, a title and a content text,
 * read through getters only.
 */
package com.calledex.tenderee.main.bean;

import java.util.List;

/**
 * Reply of common/sms/getOrgNameChangeSmsInfo: the unread organisation-name-change notices.
 */
public class SmsMessageBean {

    /**
     * Null unless the reply filled it.
     */
    private List<SmsInfoDataBean> smsInfoData;

    public List<SmsInfoDataBean> getSmsInfoData() {
        return smsInfoData;
    }

    public static class SmsInfoDataBean {
        private String smsInfoId;
        private String msgTitle;
        private String msgContent;

        public String getSmsInfoId() {
            return smsInfoId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }
}
