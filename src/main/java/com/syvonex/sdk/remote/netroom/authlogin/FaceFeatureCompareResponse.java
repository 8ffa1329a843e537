package com.syvonex.sdk.remote.netroom.authlogin;

import com.syvonex.sdk.remote.CommonResponse;

/**
 * Reply of the face-check server (not wrapped in CommonResponse): code, message and one result.
 */
public class FaceFeatureCompareResponse {

    private String code;
    private String message;
    private CompareData data;

    public boolean isSuccess() {
        // Uses the same "200" check as CommonResponse. Success only means the request was handled;
        // whether the face matched is in data.
        return CommonResponse.SUCCESS_CODE.equals(code);
    }

    public CompareData getData() {
        return data;
    }

    /**
     * Result of one compare. statusCode: -10 failed, 101 name wrong, 20 no data for the ID card,
     * 30 too many tries.
     */
    public static class CompareData {

        /**
         * statusCode is text, so compare it with "-10", "101" and the others as strings.
         */
        private String statusCode;
        private boolean compareResult;

        public String getStatusCode() {
            return statusCode;
        }

        public boolean isCompareResult() {
            return compareResult;
        }
    }
}
