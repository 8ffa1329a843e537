/*
 * Shows the privacy notice to users without a verified login and lets them agree, which opens
 * registration, or disagree, which just closes the screen. Two text blocks get bold parts and
 * tappable links to the service-agreement and privacy pages. A WebView shows a notice page whose
 * URL comes from a protocolConfig request. Success stores all protocol URLs and versions in
 * ProtocolConfigUtils; failure reloads the URL stored earlier. Back and the toolbar icon both step
 * through WebView history before finishing.
 */
package com.garlarel.pms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonConfigResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.config.ConfigRequest;
import com.syvonex.sdk.remote.netroom.config.ProtocolConfigBean;
import com.syvonex.sdk.remote.netroom.config.ProtocolConfigResponse;
import com.syvonex.sdk.remote.netroom.config.ProtocolConfigUtils;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.register.RegisterActivity;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.ThemeUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 隐私权
 */
public class WarmTipsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "WarmTipsActivity";

    private WebView webView;

    public static void open(Context context) {
        // A null context starts nothing.
        if (null == context) {
            return;
        }

        Intent intent = new Intent(context, WarmTipsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mDisagreeBtn holds the contentTv text view and mAgreeBtn the itemTv text view; the
        // actual buttons are disagreeBtn and agreeBtn.
        TextView mDisagreeBtn = findViewById(R.id.contentTv);
        TextView mAgreeBtn = findViewById(R.id.itemTv);
        Button disagreeBtn = findViewById(R.id.disagreeBtn);
        Button agreeBtn = findViewById(R.id.agreeBtn);
        //初始化富文本框
        initialContentSpannable(mDisagreeBtn);
        initialItemSpannable(mAgreeBtn);
        disagreeBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);

        //网页
        webView = (WebView) findViewById(R.id.webView);
        // Each link is loaded in this same WebView and true is returned, so pages build history
        // that the back handlers walk through instead of opening elsewhere.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Called after webView is assigned, because both response callbacks load a URL into it.
        getProtocolConfig();
    }

    /**
     * 获取协议地址信息
     */
    private void getProtocolConfig() {
        // On success the notice URL is shown and all five protocol fields are copied into the
        // shared bean and saved. Later failures fall back to the stored URL.
        ConfigRequest request = new ConfigRequest();
        request.setConfigKey("protocolConfig");
        NetRoomApi.getApi().getProtocolConfig(
                request,
                new BaseSimpleObserver<CommonConfigResponse<ProtocolConfigResponse>>() {
                    @Override
                    public void onNext(@NotNull CommonConfigResponse<ProtocolConfigResponse> response) {
                        if (response.hasSuccessData()) {
                            webView.loadUrl(response.getData().getWenxinUrl());
                            ProtocolConfigBean bean = ProtocolConfigUtils.getInstance();
                            bean.setWenxinUrl(response.getData().getWenxinUrl());
                            bean.setServiceUrl(response.getData().getServiceUrl());
                            bean.setServiceVersion(response.getData().getServiceVersion());
                            bean.setPrivacyUrl(response.getData().getPrivacyUrl());
                            bean.setPrivacyVersion(response.getData().getPrivacyVersion());
                            ProtocolConfigUtils.saveConfigBean(bean);
                        } else {
                            LogUtils.e(TAG, "getProtocolConfig failed: " + response.getMessage());
                            webView.loadUrl(ProtocolConfigUtils.getInstance().getWenxinUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e(TAG, "getProtocolConfig error: " + e);
                        webView.loadUrl(ProtocolConfigUtils.getInstance().getWenxinUrl());
                    }
                }
        );
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_warm_tips;
    }

    @Override
    protected IPresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    private void initialContentSpannable(TextView privateContentTV) {

        SpannableStringBuilder mContentSpannable = new SpannableStringBuilder();

        // 加粗
        SpannableString bold = new SpannableString(getString(R.string.private_content_bold));
        bold.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, bold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContentSpannable.append(bold);
        mContentSpannable.append(getString(R.string.private_content));

        // 服务协议
        Spannable servicePrivate = new SpannableString(getString(R.string.service_agreement));
        servicePrivate.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_0069FF));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityUtil.gotoInstructionActivity(WarmTipsActivity.this);
            }
        }, 0, servicePrivate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContentSpannable.append(servicePrivate);

        mContentSpannable.append(getString(R.string.text_and));

        // 隐私政策
        Spannable privacyPolicy = new SpannableString(getString(R.string.privacy_policy));
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_0069FF));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityUtil.gotoPrivacyActivity(WarmTipsActivity.this);
            }
        }, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContentSpannable.append(privacyPolicy);

        mContentSpannable.append(getString(R.string.private_content2));

        privateContentTV.setText(mContentSpannable);
        // LinkMovementMethod is what delivers taps to the ClickableSpans, and the transparent
        // highlight removes the tap highlight behind a pressed link.
        privateContentTV.setHighlightColor(Color.TRANSPARENT);
        privateContentTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initialItemSpannable(TextView privateItemTV) {

        SpannableStringBuilder itemSpannable = new SpannableStringBuilder();
        itemSpannable.append(getString(R.string.private_item));


        SpannableString boldSpan = new SpannableString(getString(R.string.private_item_bold));
        boldSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, boldSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemSpannable.append(boldSpan);

        privateItemTV.setText(itemSpannable);

    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(ResUtil.getString(R.string.private_tips));
        setToolbarBackground(ThemeUtil.getColorPrimary());
        // The toolbar back icon follows the same rule as onBackPressed: go back in WebView history
        // if possible, otherwise close.
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons use this listener, so any other view id is the disagree button.
        // Both paths finish this screen, and only agree opens registration first.
        if (v.getId() == R.id.agreeBtn) {//同意隐私协议，跳转注册页面
            RegisterActivity.open(this);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Hardware back walks WebView history first, so the screen closes only once no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
