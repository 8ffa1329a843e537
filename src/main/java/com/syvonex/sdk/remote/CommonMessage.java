package com.syvonex.sdk.remote;

/**
 * Reply of the command endpoints: the data is a list of strings (an URL, a new id, a flag ...).
 */
public class CommonMessage extends CommonResponse<String> {
}
