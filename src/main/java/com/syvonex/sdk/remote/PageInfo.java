package com.syvonex.sdk.remote;

/**
 * The number of a page to ask for.
 */
public class PageInfo {

    private int pageNo;

    /**
     * Not checked; CommonPage numbers pages from 1.
     */
    public PageInfo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }
}
