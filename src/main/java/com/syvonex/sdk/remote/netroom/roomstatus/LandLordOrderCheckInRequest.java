package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 房东确认入住请求: the same body as OrdeCheckInRequest (same endpoint).
 */
public class LandLordOrderCheckInRequest extends OrdeCheckInRequest {
}
