package com.garlarel.pms.main.user;

import android.os.Bundle;

import com.garlarel.pms.R;
import com.garlarel.pms.person.h5.BaseH5Activity;
import com.garlarel.pms.roomstatus.Consts;

/**
 * The information report page; its address (config h5.infoReport.url) comes in the "param" extra.
 */
public class MsgBackupActivity extends BaseH5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("信息上报");
        // The URL has to be set before initWebView, which loads it only once; a missing extra
        // leaves the page blank.
        setUrl(getIntent().getStringExtra(Consts.INDICATE_PARAM));
        mWebView = findViewById(R.id.webView);
        initWebView(mWebView);
    }
}
