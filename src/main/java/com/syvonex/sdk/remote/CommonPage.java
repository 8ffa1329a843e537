package com.syvonex.sdk.remote;

import java.util.List;

/**
 * One page of a paged list: page number (from 1), page size, total count of items and the items.
 */
public class CommonPage<T> {

    private int pageNo;
    private int pageSize;
    private int totalCount;
    private List<T> data;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The page after this one, or null when this is the last page.
     */
    public PageInfo nextPageInfo() {
        // The cast to long keeps pageNo * pageSize from overflowing int. Page 2 of size 10 with 25
        // items gives 20 < 25, so page 3 follows. With 20 items, none follows.
        if ((long) pageNo * pageSize >= totalCount) {
            return null;
        }
        return new PageInfo(pageNo + 1);
    }
}
