package com.syvonex.sdk.remote.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the payloads sent to the face-check server (AES/ECB/PKCS5Padding, Base64
 * text).
 */
public class AESUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "syvonex-face-key".getBytes(UTF_8);

    public static String aesEncrypt(String content) throws Exception {
        // A Cipher is made per call because Cipher instances hold state. A null content throws
        // NullPointerException.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // NO_WRAP keeps the Base64 free of line breaks.
        return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
    }
}
