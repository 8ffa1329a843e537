package com.xm.sdk.interfaces;

import com.xm.sdk.bean.DevAPInfo;

/**
 * Result of a device Wi-Fi configuration.
 */
public interface ConfigWIFIListener {
    void ConfigWIFIStatus(DevAPInfo info, int status);
}
