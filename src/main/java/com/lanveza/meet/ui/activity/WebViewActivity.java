/*
 * Loads one web page into the bound WebView and shows its title, reading both from the launch
 * intent in initView; the back arrow just finishes the activity.
 */
package com.lanveza.meet.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.net.http.HttpConstant;

/**
 * 网页：协议、说明等h5页面。参数为 webviewEnumInfo（WebviewInfoEnum），或 webviewUrl 与 webviewTitle
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int onBindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        //链接在本页面内打开
        webView.setWebViewClient(new WebViewClient());
        String title = "";
        String url = "";
        // With no extras, title and url stay empty strings, and those are what get shown and
        // loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The enum extra wins: when it is present, the string extras are ignored, and its path
            // is appended to HttpConstant.ServerUrl with no separator added.
            WebviewInfoEnum webviewInfoEnum = (WebviewInfoEnum) bundle.getSerializable(Constants.INTENT_EXTRA_WEBVIEW_ENUMINFO);
            if (webviewInfoEnum != null) {
                title = webviewInfoEnum.getTitle();
                url = HttpConstant.ServerUrl + webviewInfoEnum.getPath();
            } else {
                // Bundle.getString returns null for a missing key, so a caller must pass both
                // strings.
                title = bundle.getString(Constants.INTENT_EXTRA_WEBVIEW_TITLE);
                url = bundle.getString(Constants.INTENT_EXTRA_WEBVIEW_URL);
            }
        }
        tvTitle.setText(title);
        webView.loadUrl(url);
    }

    //标题栏返回按钮
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
