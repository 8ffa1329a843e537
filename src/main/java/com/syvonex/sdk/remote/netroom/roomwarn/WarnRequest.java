/*
 * Holds the filters for a paged personnel-alarm query on top of BaseRequest: begin and end alarm
 * times as strings, an optional alarm type, and the page number and page size.
 */
package com.syvonex.sdk.remote.netroom.roomwarn;

import com.syvonex.sdk.remote.netroom.BaseRequest;

/**
 * 人员报警查询请求
 */

public class WarnRequest extends BaseRequest {

    /**
     * 报警开始时间
     */
    private String warnTimeBegin;

    /**
     * 报警结束时间
     */
    private String warnTimeEnd;

    /**
     * 报警类型
     */
    private Integer warnType;

    /**
     * 页码
     */
    private int pageNo;

    /**
     * 每页条数
     */
    private int pageSize;

    public String getWarnTimeBegin() {
        return warnTimeBegin;
    }

    public void setWarnTimeBegin(String warnTimeBegin) {
        this.warnTimeBegin = warnTimeBegin;
    }

    public String getWarnTimeEnd() {
        return warnTimeEnd;
    }

    public void setWarnTimeEnd(String warnTimeEnd) {
        this.warnTimeEnd = warnTimeEnd;
    }

    /**
     * warnType is a boxed Integer, so leaving it unset keeps it null rather than 0.
     */
    public Integer getWarnType() {
        return warnType;
    }

    public void setWarnType(Integer warnType) {
        this.warnType = warnType;
    }

    /**
     * pageNo and pageSize have setters only, and both default to 0 when never set.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
