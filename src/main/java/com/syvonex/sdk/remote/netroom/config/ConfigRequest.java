package com.syvonex.sdk.remote.netroom.config;

/**
 * 配置查询请求 (one key per call)
 */
public class ConfigRequest {

    /**
     * Null until setConfigKey is called. Nothing here checks that it is set.
     */
    private String configKey;

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
