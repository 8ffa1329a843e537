package com.syvonex.sdk.remote;

import java.util.List;

/**
 * Reply envelope of the backend: a code, a message and the data as a list (a single object comes
 * back as a list of one).
 */
public class CommonResponse<T> {

    /**
     * The code the backend sends for a handled request.
     */
    public static final String SUCCESS_CODE = "200";

    private String code;
    private String message;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }

    public boolean isSuccess() {
        // The constant is on the left, so a missing code gives false rather than an exception. The
        // code is compared as text.
        return SUCCESS_CODE.equals(code);
    }

    /**
     * Success and at least one data element.
     */
    public boolean hasSuccessData() {
        // An empty list fails even on success, so a successful reply without elements does not
        // count here.
        return isSuccess() && data != null && !data.isEmpty();
    }
}
