package com.syvonex.sdk.util;

/**
 * Mainland ID card numbers.
 */
public class IdcardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Keeps the first and last four characters and masks the rest with '*'.
     */
    public static String showPartlyIdCode(String idCode) {
        if (idCode == null || idCode.length() <= 8) {
            return idCode;
        }
        StringBuilder sb = new StringBuilder(idCode.substring(0, 4));
        // For length 12, ABCDEFGHIJKL becomes ABCD****IJKL. Input of up to 8 characters comes back
        // unmasked.
        for (int i = 4; i < idCode.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCode.substring(idCode.length() - 4)).toString();
    }

    /**
     * True for an 18-character mainland ID number with a valid check character.
     */
    public static boolean vId(String idCode) {
        if (idCode == null || !idCode.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCode.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted digit sum mod 11 picks the check character. For example, a sum of 68 gives
        // 68 % 11 = 2, so 'X'; a lower-case x also passes.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCode.charAt(17));
    }
}
