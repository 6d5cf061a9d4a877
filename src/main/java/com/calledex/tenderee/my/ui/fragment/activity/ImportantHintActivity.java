/*
 * Shows a web page with notices about cancelling the account, loaded from the server's base URL,
 * and a confirm button that moves on to phone verification. initView runs the whole setup:
 * onDataLoaded, WebView configuration, the page load and the click handler. getContentView caches
 * the WebView, progress bar and error layout that the WebView callbacks update. Load progress
 * drives the bar, main-frame load errors show the error layout, and tel: links leave the app.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.widget.ErrorLayout;
import com.calledex.tenderee.my.binding.ImportantHintBinding;

public class ImportantHintActivity extends BaseLoadingActivity {

    ImportantHintBinding binding;
    WebView webView;
    ProgressBar progressBar;
    ErrorLayout errorLayout;

    /**
     * Shows the bar on every update and hides it once progress goes above 99. For example, 45
     * leaves it visible at 45, and 100 hides it.
     */
    private void updateProgress(int newProgress) {
        progressBar.setVisibility(View.VISIBLE);

        progressBar.setProgress(newProgress);

        if (newProgress > 99) {
            progressBar.setVisibility(View.GONE);
        }
    }


    private void initWebView() {
        //webChromeClient
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }

        });
        //webViewClient
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //6.0及以下直接显示网络错误，6.0以上根据errorCode来判断
                if (request.isForMainFrame() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || error.getErrorCode() == ERROR_HOST_LOOKUP)) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setErrorType(1);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load for any certificate error, so such a page is never
                // shown.
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the tel: link itself; any other
                // URL returns false, so the WebView loads it normally.
                if (url.startsWith("tel:")) {//拦截拨打电话的链接
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));//跳出应用去拨打电话
                    startActivity(intent);
                    return true;
                }
                return false;
            }

        });

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true); //支持js
        // Removes any JavaScript interface registered under that name, so the page's scripts
        // cannot call it.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        webSettings.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值 true
        webSettings.setDatabaseEnabled(true);   //开启数据库
        webSettings.setDomStorageEnabled(true);//打开DomStorage
        webSettings.setAppCacheEnabled(true);// 开启 Application Caches 功能

        // Passwords and form input typed into the page are not stored by the WebView.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);               //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);          // 缩放至屏幕的大小
        webSettings.setTextZoom(100);                       //根据传入的参数设置字体相对大小，默认 100（即正常模式）

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The page path is appended directly to the configured base URL.
        webView.loadUrl(Config.getBaseUrl() + "app/announcement/logoutRemind.html");
    }

    @Override
    public void initView() {
        onDataLoaded();

        initWebView();

        // initData is called here explicitly; initListener is left empty.
        initData();

        initEvent();
    }

    @Override
    public void initEvent() {

        binding.confirmButton.setOnClickListener(v -> {
            //马上注销
            Bundle bundle = new Bundle();
            // bundle_type 2 is passed to PhoneVerificationActivity.
            bundle.putInt("bundle_type", 2);
            startActivityInternal(PhoneVerificationActivity.class, true, bundle);
        });
    }

    @Override
    protected View getContentView() {
        // initWebView and updateProgress use these cached fields, so they must be set before
        // initView runs.
        binding = ImportantHintBinding.inflate(getLayoutInflater());

        webView = binding.importantWebView;

        progressBar = binding.progressBar;

        errorLayout = binding.errorLayout;

        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "注销账号";
    }
}
