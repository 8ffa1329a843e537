package com.garlarel.pms.register;

import android.os.Bundle;
import android.webkit.WebView;

import com.syvonex.sdk.remote.netroom.config.ProtocolConfigUtils;
import com.garlarel.pms.R;
import com.garlarel.pms.person.h5.BaseH5Activity;

/**
 * Shows the user-protocol page in a WebView, using the service URL from ProtocolConfigUtils.
 */
public class InstructionActivity extends BaseH5Activity {

    private String TAG = "InstructionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list);
        setTitle(R.string.user_protocol);
        // The URL is set before initWebView so the WebView set up there has a target.
        setUrl(ProtocolConfigUtils.getInstance().getServiceUrl());
        this.mWebView = (WebView) findViewById(R.id.webView);
        initWebView(this.mWebView);
    }
}
