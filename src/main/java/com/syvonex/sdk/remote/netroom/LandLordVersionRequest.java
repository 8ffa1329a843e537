/*
 * Carries the client's version code for a version check. The code is boxed so it can be left null.
 */
package com.syvonex.sdk.remote.netroom;

public class LandLordVersionRequest {

    private Integer versionCode;

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
