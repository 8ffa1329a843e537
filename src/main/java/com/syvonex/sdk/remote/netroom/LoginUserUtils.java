/*
 * Keeps the logged-in user's LoginBean in a static cache, backed by shared preferences as fastjson
 * text. getInstence returns the cache and loads it from the stored JSON on first use. If that
 * yields nothing, it builds a bean from separate per-field preference keys and saves it as JSON,
 * so later loads take the JSON path. saveLoginBean and cleanLoginBean replace the cache and the
 * stored JSON together.
 */
package com.syvonex.sdk.remote.netroom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.util.SharedPreferenceHelper;

public class LoginUserUtils {

    private static final String KEY_LOGIN_BEAN = "LoginBeanUtils_loginBean";

    public static final String KEY_USER_ID = "LoginUserUtils_userId";
    public static final String KEY_TYPE = "LoginUserUtils_type";
    public static final String KEY_USERNAME = "LoginUserUtils_userName";
    public static final String KEY_MOBILE = "LoginUserUtils_mobile";
    public static final String KEY_TOKEN = "LoginUserUtils_token";
    public static final String KEY_IDCARD_CODE = "LoginUserUtils_idCardCode";
    public static final String KEY_VERIFIED = "LoginUserUtils_verified";

    private static LoginBean loginBean;

    private LoginUserUtils() {
    }

    public static LoginBean getInstence() {
        if (loginBean == null) {
            loginBean = JSON.parseObject(SharedPreferenceHelper.getInstance().loadString(KEY_LOGIN_BEAN), LoginBean.class);
        }
        // Fallback path that copies only non-empty per-field values, so blank stored strings leave
        // the new bean's own defaults in place.
        if (loginBean == null) {
            loginBean = new LoginBean();
            String userId = getUserId();
            String idCardCode = getIdCardCode();
            String userName = getUserName();
            String token = getToken();
            String mobile = getMobile();
            int type = getType();
            if (!TextUtils.isEmpty(userId)) {
                loginBean.setUserId(userId);
            }
            if (!TextUtils.isEmpty(idCardCode)) {
                loginBean.setIdCardCode(idCardCode);
            }
            if (!TextUtils.isEmpty(userName)) {
                loginBean.setUserName(userName);
            }
            if (!TextUtils.isEmpty(token)) {
                loginBean.setToken(token);
            }
            if (!TextUtils.isEmpty(mobile)) {
                loginBean.setMobile(mobile);
            }
            // A stored type of 0 counts as absent. For example, loadInt returning 0 leaves the
            // bean's type untouched, while a value of 2 is copied.
            if (type != 0) {
                loginBean.setType(type);
            }
            // Persisting here means later loads parse the JSON instead of rebuilding from the
            // separate keys.
            saveLoginBean(loginBean);
        }

        return loginBean;
    }

    public static void saveLoginBean(LoginBean loginBean) {
        LoginUserUtils.loginBean = loginBean;
        String s = JSON.toJSONString(LoginUserUtils.loginBean);
        SharedPreferenceHelper.getInstance().save(KEY_LOGIN_BEAN, s);
    }

    /**
     * Stores an empty bean rather than removing the key. getInstence afterwards parses that empty
     * bean and does not fall back to the per-field keys.
     */
    public static void cleanLoginBean() {
        loginBean = new LoginBean();
        String s = JSON.toJSONString(loginBean);
        SharedPreferenceHelper.getInstance().save(KEY_LOGIN_BEAN, s);
    }


    public static String getUserId() {
        return SharedPreferenceHelper.getInstance().loadString(KEY_USER_ID);
    }

    public static String getIdCardCode() {
        return SharedPreferenceHelper.getInstance().loadString(KEY_IDCARD_CODE);
    }

    public static String getUserName() {
        return SharedPreferenceHelper.getInstance().loadString(KEY_USERNAME);
    }

    public static String getToken() {
        return SharedPreferenceHelper.getInstance().loadString(KEY_TOKEN);
    }


    public static String getMobile() {
        return SharedPreferenceHelper.getInstance().loadString(KEY_MOBILE);
    }


    public static int getType() {
        return SharedPreferenceHelper.getInstance().loadInt(KEY_TYPE);
    }

    /**
     * True if the stored verified value is positive or an ID card code is stored. For example,
     * verified 0 with a code present gives true, and verified 0 with no code gives false.
     */
    public static boolean isVerified() {
        return SharedPreferenceHelper.getInstance().loadInt(KEY_VERIFIED) > 0 || !TextUtils.isEmpty(getIdCardCode());
    }


}
