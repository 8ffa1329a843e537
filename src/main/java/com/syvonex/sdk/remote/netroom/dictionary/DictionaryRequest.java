/*
 * Request that names which dictionary to select through a single key string. The constants list
 * key strings that callers can pass in.
 */
package com.syvonex.sdk.remote.netroom.dictionary;

public class DictionaryRequest {
    public static final String CERTIFICATE_TYPE = "CertificateType";
    public static final String ID_CARD_TYPE = "IdCardType";
    public static final String OPEN_DOOR_REASON = "OpenDoorReason";
    public static final String LOCK_PWD_REASON = "LockPwdReason";
    public static final String SEX = "Sex";
    public static final String CHECKIN_STATUS = "CheckinStatus";
    public static final String CHECKIN_SOURCE = "CheckinSource";
    public static final String PEOPLE_TYPE = "PeopleType";
    public static final String FGCOLLECT_SEND_STATUS = "FGCollectSendStatus";

    /**
     * These keys mostly carry a PMS prefix, but Nationality and the two FgCollect keys further
     * down do not.
     */
    public static final String ENTRYPORT = "PMSEntryPort";
    public static final String FGIDTYPE = "PMSFGIdType";
    public static final String ISSUEPLACE = "PMSIssuePlace";
    public static final String NATIONALITY = "Nationality";
    public static final String PMS_SEX = "PMSSex";
    public static final String VISATYPE = "PMSVisaType";
    /**
     * Holds the same string as ID_CARD_TYPE above, so either constant produces an identical
     * request.
     */
    public static final String IDCARDTYPE = "IdCardType";
    public static final String FG_COLLECT_CHECK_STATUS = "FgCollectCheckStatus";
    public static final String FG_COLLECT_PUT_IN_STATUS = "FgCollectPutInStatus";

    private String selectKey;

    /**
     * The key is stored as given and cannot change afterwards, since there is no setter. Any
     * string is accepted, not only the constants above.
     */
    public DictionaryRequest(String selectKey) {
        this.selectKey = selectKey;
    }

    public String getSelectKey() {
        return selectKey;
    }
}
