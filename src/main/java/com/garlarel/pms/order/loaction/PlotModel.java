/*
 * Passes each location request and its observer straight to the NetRoomApi singleton; it holds no
 * state, and onDestroy has nothing to release.
 */
package com.garlarel.pms.order.loaction;

import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.order.LocationRequest;

import io.reactivex.Observer;

public class PlotModel implements IPlotContract.IPlotModel {

    @Override
    public void getPlotList(LocationRequest locationRequest, Observer observer) {
        NetRoomApi.getApi().getPlotList(locationRequest, observer);
    }

    @Override
    public void onDestroy() {

    }
}
