package com.syvonex.sdk.remote.oversea;

/**
 * 旅客列表分页查询请求
 */
public class ForeignerListRequest {

    /**
     * Both are primitive, so they are sent as 0 when not set.
     */
    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
