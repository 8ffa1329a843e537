package com.syvonex.sdk.remote.netroom.frequenter;

/**
 * 常住客请求 (add, update, delete and list); the owner goes in adminAccount
 */
public class FrequenterRequest {

    private String id;
    private String adminAccount;
    private String name;
    private String mobile;
    private String idCardCode;
    /**
     * gmtModify, pageNo and pageSize are primitives, so they go out as 0 when never set.
     */
    private long gmtModify;
    /**
     * fuzzyValue, pageNo and pageSize matter only for the list call.
     */
    private String fuzzyValue;
    private int pageNo;
    private int pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setAdminAccount(String adminAccount) {
        this.adminAccount = adminAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }

    public void setFuzzyValue(String fuzzyValue) {
        this.fuzzyValue = fuzzyValue;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
