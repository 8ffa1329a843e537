/*
 * Passes dictionary queries and foreign-guest check-in requests straight to the shared network
 * API, which reports the results to the given observer; onDestroy has nothing to release.
 */
package com.garlarel.pms.foreigner;

import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInRequest;

import io.reactivex.Observer;

public class ForeignerModel implements IForeignerContract.IForeignerModel {
    @Override
    public void queryDictionary(Observer observer, DictionaryRequest request) {
        NetRoomApi.getApi().queryDictionary(observer, request);
    }

    @Override
    public void addForeignerOrderCheckIn(LandLordOrderCheckInRequest request, Observer observer) {
        NetRoomApi.getApi().landLordOrderCheckIn(request, observer);
    }


    @Override
    public void onDestroy() {

    }

}
