package com.syvonex.sdk.remote.policename;

/**
 * 省、市、区、派出所列表请求
 */
public class PoliceNameRequest {

    /**
     * All Strings, so ids left unset are null and omitted from the JSON.
     */
    private String provinceid;
    private String cityid;
    private String areaid;

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
}
