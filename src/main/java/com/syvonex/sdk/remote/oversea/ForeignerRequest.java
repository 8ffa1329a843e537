package com.syvonex.sdk.remote.oversea;

/**
 * 旅客详情请求
 */
public class ForeignerRequest {

    /**
     * Long rather than long, so an unset id is omitted instead of being sent as 0.
     */
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
