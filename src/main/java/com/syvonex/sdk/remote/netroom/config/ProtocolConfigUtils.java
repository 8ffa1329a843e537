/*
 * Keeps one process-wide ProtocolConfigBean. It is loaded lazily from shared preferences, where it
 * is stored as JSON, and written back whenever saveConfigBean replaces it.
 */
package com.syvonex.sdk.remote.netroom.config;

import com.alibaba.fastjson.JSON;
import com.syvonex.sdk.util.SharedPreferenceHelper;

public class ProtocolConfigUtils {
    private ProtocolConfigUtils() {
    }

    private static final String KEY_CONFIG_BEAN = "ProtocolConfigUtils_configBean";

    private static ProtocolConfigBean configBean;

    /**
     * The first call parses the JSON stored under KEY_CONFIG_BEAN. If that gives no bean, an empty
     * ProtocolConfigBean is cached instead, so the result is never null. Later calls return the
     * cached object without reading storage.
     */
    public static ProtocolConfigBean getInstance() {
        if (configBean == null) {
            configBean = JSON.parseObject(SharedPreferenceHelper.getInstance().loadString(KEY_CONFIG_BEAN), ProtocolConfigBean.class);
        }
        if (configBean == null) {
            configBean = new ProtocolConfigBean();
        }
        return configBean;
    }

    public static void saveConfigBean(ProtocolConfigBean bean) {
        // The in-memory copy is replaced first and then serialized, so getInstance returns this
        // bean from now on.
        configBean = bean;
        String toJSONString = JSON.toJSONString(configBean);
        SharedPreferenceHelper.getInstance().save(KEY_CONFIG_BEAN, toJSONString);
    }
}
