package com.syvonex.sdk.remote.netroom.employee;

import java.util.List;

/**
 * 员工请求 (add, update, delete, detail and lists)
 */
public class EmployeeRequest {

    private String id;
    private String personnelId;
    private String landLordId;
    private String houseKeeperId;
    private String realName;
    private String mobile;
    private String idCardCode;
    /**
     * type is boxed so it can stay null when unset. gmtModify, pageNo and pageSize are primitives
     * and go out as 0.
     */
    private Integer type;
    private List<String> idCardImageUrlList;
    private long gmtModify;
    /**
     * fuzzyValue and paging serve the list calls. A request for add or delete that never sets them
     * sends null and 0.
     */
    private String fuzzyValue;
    private int pageNo;
    private int pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setIdCardImageUrlList(List<String> idCardImageUrlList) {
        this.idCardImageUrlList = idCardImageUrlList;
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
