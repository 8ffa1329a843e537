package com.syvonex.sdk.remote.netroom.housekeeper;

/**
 * 房管请求 (add, detail and list)
 */
public class HouseKeeperAddRequest {

    /**
     * One type serves add, detail and list. Fields a call does not set stay null, and pageNo and
     * pageSize stay 0.
     */
    private String id;
    private String landLordId;
    private String realName;
    private String idCardCode;
    private String mobile;
    /**
     * authCode goes with mobile, as in UpdateMobileRequest.
     */
    private String authCode;
    private int pageNo;
    private int pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
