package com.garlarel.pms;

import android.app.Application;
import android.os.Build;

import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.NetRoomNoLoginApi;
import com.syvonex.sdk.util.ActivityManager;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.SharedPreferenceHelper;
import com.garlarel.pms.utils.StringUtil;

/**
 * Gives the SDK's helpers their context, starts tracking the activities and points the two
 * backend facades at the main server and the basic-data server. Requests carry the installed
 * version code and the device model.
 */
public class MyApplication extends Application {

    private static final String NET_ROOM_URL = "http://netroom.vendor.example/";
    private static final String BASIC_DATA_URL = "http://basicdata.vendor.example/";

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        // The helpers get their context before any activity can use them.
        ResUtil.init(this);
        SharedPreferenceHelper.init(this);
        ActivityManager.init(this);

        // The version code is sent as its decimal string.
        String version = String.valueOf(StringUtil.getPackageVersionCode(this));
        NetRoomApi.getApi().init(NET_ROOM_URL, BASIC_DATA_URL, version, Build.MODEL);
        // This facade gets only the main server.
        NetRoomNoLoginApi.getApi().init(NET_ROOM_URL, version, Build.MODEL);
    }
}
