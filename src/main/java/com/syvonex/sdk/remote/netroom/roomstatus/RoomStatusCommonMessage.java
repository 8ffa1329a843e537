package com.syvonex.sdk.remote.netroom.roomstatus;

import com.syvonex.sdk.remote.CommonMessage;

/**
 * Reply of the order commands; index (client side only) ties a reply to the call that made it.
 */
public class RoomStatusCommonMessage extends CommonMessage {

    /**
     * Gson leaves this at 0 unless the reply body has an index key.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
