/*
 * Carries the single key that selects which dictionary to fetch. The constants are the key strings
 * callers pass to the constructor.
 */
package com.syvonex.sdk.remote.dictionary;

public class DictionaryRequest {
    public static final String NATIONALITY = "Nationality";
    public static final String CERTIFICATE_TYPE = "CertificateType";

    public static final String FG_COLLECT_PUT_IN_STATUS = "FgCollectPutInStatus";
    public static final String PMS_SEX = "PMSSex";
    public static final String FG_COLLECT_CHECK_STATUS = "FgCollectCheckStatus";
    public static final String FGCOLLECT_SEND_STATUS = "FGCollectSendStatus";

    /**
     * Set only by the constructor and has no setter, so a request always targets the key it was
     * built with.
     */
    private String selectKey;

    public DictionaryRequest(String selectKey) {
        this.selectKey = selectKey;
    }

    public String getSelectKey() {
        return selectKey;
    }
}
