package com.syvonex.sdk.util;

import android.text.TextUtils;

/**
 * Form validators.
 */
public class ValidatorUtils {

    /**
     * True when the text is empty or holds a blank.
     */
    public static boolean hasSpace(String text) {
        // (?s) lets the dot cross line breaks, so a blank after a newline counts too; matches()
        // must cover the whole text.
        return TextUtils.isEmpty(text) || text.matches("(?s).*\\s.*");
    }

    /**
     * True unless the text is an 11-digit mobile number starting with 1.
     */
    public static boolean notMobile(String mobile) {
        // matches() needs the whole text, so "13800000001 " or ten digits fail; null counts as not
        // a mobile.
        return mobile == null || !mobile.matches("1\\d{10}");
    }

    /**
     * True for a non-empty text that is not a valid mainland ID number; an empty one passes.
     */
    public static boolean notIdCard(String idCode) {
        // Empty or null passes because the check only applies once something is typed.
        return !TextUtils.isEmpty(idCode) && !IdcardUtil.vId(idCode);
    }

    /**
     * True for a Hong Kong, Macau or Taiwan document number: mainland travel permits (H/M plus 8
     * or 10 digits, or 8 or 10 digits for Taiwan), Hong Kong and Macau identity cards, and the
     * 18-digit residence permits (81, 82, 83).
     */
    public static boolean isIdCard(String idCode) {
        // Each pattern must match the whole text; null gives false.
        return idCode != null && (idCode.matches("[HMhm]\\d{8}(\\d{2})?")
                || idCode.matches("\\d{8}(\\d{2})?")
                || idCode.matches("[A-Za-z]{1,2}\\d{6}\\(?[0-9Aa]\\)?")
                || idCode.matches("[1578]\\d{6}\\(?\\d\\)?")
                || idCode.matches("8[123]\\d{15}[\\dXx]"));
    }
}
