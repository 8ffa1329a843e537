package com.syvonex.sdk.remote;

/**
 * Reply envelope of the configuration endpoint: the data is a single object.
 */
public class CommonConfigResponse<T> {

    private String code;
    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // The constant is on the left, so a missing code gives false rather than an exception.
        return CommonResponse.SUCCESS_CODE.equals(code);
    }

    public boolean hasSuccessData() {
        // The data is a single object with no list to check, so any non-null object counts.
        return isSuccess() && data != null;
    }
}
