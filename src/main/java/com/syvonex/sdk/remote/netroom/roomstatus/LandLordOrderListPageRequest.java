/*
 * Gathers the filter and paging criteria for an order-list query: check-in and check-out time
 * ranges, single-day timestamps, ids, contact name, address, source type, status and page number
 * and size. Every field is a boxed type that starts as null, so a caller sets only the criteria it
 * needs and the rest stay null. The class has only getters and setters and no checks, so it never
 * validates a range or a page value.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

public class LandLordOrderListPageRequest {
    //入住时间开始
    private Long checkinTimeBegin;
    //入住时间结束
    private Long checkinTimeEnd;
    //离住时间开始
    private Long checkoutTimeBegin;
    //离住时间结束
    private Long checkoutTimeEnd;
    private Integer dataStatus;
    //管家用户 id
    private String houseKeeperId;
    //联系人姓名
    private String keynameName;
    //群租用户 id
    private String landLordId;
    //详细地址
    private String location;
    //页码
    private Integer pageNo;
    //每页的大小
    private Integer pageSize;
    //来源类型
    private Integer sourceType;
    //订单状态
    private Integer status;
    //单天的时间戳
    private Long checkinDay;
    /**
     * The check-out counterpart of checkinDay, also a Long that stays null unless it is set.
     */
    private Long checkoutDay;

    /**
     * Returns null when no start was set. Unboxing the result into a long, for example in
     * arithmetic, throws NullPointerException in that case.
     */
    public Long getCheckinTimeBegin() {
        return checkinTimeBegin;
    }

    /**
     * No check ties this value to checkinTimeEnd, so a begin value later than the end value is
     * stored as given.
     */
    public void setCheckinTimeBegin(Long checkinTimeBegin) {
        this.checkinTimeBegin = checkinTimeBegin;
    }

    public Long getCheckinTimeEnd() {
        return checkinTimeEnd;
    }

    public void setCheckinTimeEnd(Long checkinTimeEnd) {
        this.checkinTimeEnd = checkinTimeEnd;
    }

    public Long getCheckoutTimeBegin() {
        return checkoutTimeBegin;
    }

    public void setCheckoutTimeBegin(Long checkoutTimeBegin) {
        this.checkoutTimeBegin = checkoutTimeBegin;
    }

    public Long getCheckoutTimeEnd() {
        return checkoutTimeEnd;
    }

    public void setCheckoutTimeEnd(Long checkoutTimeEnd) {
        this.checkoutTimeEnd = checkoutTimeEnd;
    }

    public Integer getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(Integer dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getHouseKeeperId() {
        return houseKeeperId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public String getKeynameName() {
        return keynameName;
    }

    public void setKeynameName(String keynameName) {
        this.keynameName = keynameName;
    }

    public String getLandLordId() {
        return landLordId;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * May return null when the caller never set a page. Callers that need a number must handle
     * that before unboxing.
     */
    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Stored without bounds, so zero or a negative size is kept as given.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCheckinDay() {
        return checkinDay;
    }

    public void setCheckinDay(Long checkinDay) {
        this.checkinDay = checkinDay;
    }

    public Long getCheckoutDay() {
        return checkoutDay;
    }

    public void setCheckoutDay(Long checkoutDay) {
        this.checkoutDay = checkoutDay;
    }
}
