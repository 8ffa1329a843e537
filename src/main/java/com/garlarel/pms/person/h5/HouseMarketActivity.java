package com.garlarel.pms.person.h5;

import android.os.Bundle;

import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.Consts;

/**
 * The landlord market page; its address comes in the "param" extra.
 */
public class HouseMarketActivity extends BaseH5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.home_menu_manager_analyze);
        // Set this before initWebView, which loads it. A missing extra gives null, and nothing is
        // loaded.
        setUrl(getIntent().getStringExtra(Consts.INDICATE_PARAM));
        mWebView = findViewById(R.id.webView);
        initWebView(mWebView);
    }
}
