package com.syvonex.sdk.remote.netroom.region;

/**
 * Carries the code of the parent level.
 */
public class RegionRequest {

    private String value;

    /**
     * Takes the code once at construction, and no setter changes it.
     */
    public RegionRequest(String value) {
        this.value = value;
    }
}
