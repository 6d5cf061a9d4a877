/*
 * Groups CaBean lists for users and organisations; both lists start empty rather than null.
 */
package com.calledex.tenderee.connection.bean;

import java.util.ArrayList;
import java.util.List;

public class PlatformSupportCaListBean {
    public List<CaBean> caTypeUserList = new ArrayList<>();
    public List<CaBean> caTypeOrgList = new ArrayList<>();
}
