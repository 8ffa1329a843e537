package com.garlarel.pms.person.h5;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvonex.sdk.mvp.IPresenter;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ThemeUtil;

/**
 * Web page screen: the page is activity_white_list (WebView webView). A subclass sets its title and
 * URL, finds the WebView into mWebView and hands it to initWebView, which loads the URL.
 */
public abstract class BaseH5Activity extends BaseActivity {

    protected WebView mWebView;
    private String mUrl;

    @Override
    protected int getPageLayoutID() {
        // Subclasses look up R.id.webView, so this layout must contain it.
        return R.layout.activity_white_list;
    }

    @Override
    protected IPresenter initPresenter() {
        // These pages need no presenter.
        return null;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        setToolbarBackground(ThemeUtil.getColorPrimary());
    }

    /**
     * Only stores the URL. It is loaded just once, by initWebView, so call this first.
     */
    protected void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Runs the page's scripts and keeps its links inside the WebView; an empty URL loads nothing.
     */
    protected void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages that use localStorage need DOM storage turned on.
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(mUrl)) {
            webView.loadUrl(mUrl);
        }
    }
}
