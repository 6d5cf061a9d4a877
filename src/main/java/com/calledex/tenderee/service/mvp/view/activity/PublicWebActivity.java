/*
 * Shows a web page in a WebView under a title bar, taking the address and the title from extras
 * that ARouter injects. onCreate injects first, then inflates the layout, sets the title and
 * configures the WebView, and loads the url last, so both fields are set before initTitle and
 * initWebView read them. Page load progress drives a progress bar, and failed main-frame loads
 * reveal an error layout. tel: links are sent to another app through an ACTION_VIEW Intent instead
 * of loading in the WebView.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.service.databinding.ActivityPerviewWebviewBinding;

@Route(path = "/public/PublicWebActivity")
public class PublicWebActivity extends Activity {

    ActivityPerviewWebviewBinding binding;

    /**
     * Filled from the "url" extra during injection in onCreate and loaded as the page address at
     * the end of initWebView.
     */
    @Autowired
    String url;
    /**
     * Filled from the "title" extra; when it is null or empty, initTitle falls back to a string
     * resource id passed as an int extra.
     */
    @Autowired
    String title;

    /**
     * Shows the bar and sets its value on every update, then hides it once progress passes 99. A
     * page that reaches 100 therefore ends with the bar gone, and a later load with lower progress
     * makes the bar visible again.
     */
    private void updateProgress(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);
        if (progress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Progress callbacks from the page feed updateProgress; the title the page reports is not
        // used, so the title bar keeps the text set in initTitle.
        binding.cerPubWeb.setWebChromeClient(new WebChromeClient() {

            //读取进度条进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }

            //此方法可拿到title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

        });

        binding.cerPubWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors that arrive after the activity is destroyed, or that belong to
                // subresources rather than the main frame, are ignored, so only a failed main page
                // replaces the content with the error layout.
                if (isDestroyed() || !request.isForMainFrame()) {
                    return;
                }
                // 这个方法在6.0才出现
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    int statusCode = error.getErrorCode();
                    if (statusCode == -2) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorLayout.setErrorType(1);
                    }
                } else {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.errorLayout.setErrorType(1);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load on any SSL certificate error, and nothing
                // lets the page continue.
                handler.cancel();
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                return shouldInterceptRequest(view, url.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open through an ACTION_VIEW Intent and return true so the WebView
                // does not load them; every other URL returns false and loads in place.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });

        // JavaScript and DOM storage are turned on for the loaded pages, while saving passwords
        // and form data is turned off.
        WebSettings settings = binding.cerPubWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        // Removes the JavaScript interface registered under this name from the WebView before any
        // page loads.
        binding.cerPubWeb.removeJavascriptInterface("searchBoxJavaBridge_");

        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A fixed 100 percent text zoom with zoom support off keeps the page at its own scale, and
        // the wide viewport with overview mode fits the page width to the screen.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        binding.cerPubWeb.loadUrl(url);
    }

    /**
     * Uses the injected title when it is neither null nor the empty string. Otherwise it reads the
     * int extra "web_title_int" as a string resource id, falling back to R.string.svg when that
     * extra is absent.
     */
    protected void initTitle() {
        if (title != null && !title.equals("")) {
            binding.mTitleBar.setTitleText(title);
        } else {
            int intExtra = getIntent().getIntExtra("web_title_int", R.string.svg);
            binding.mTitleBar.setTitleText(intExtra);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initTitle and initWebView, because they read title and url.
        ARouter.getInstance().inject(this);
        binding = ActivityPerviewWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, R.color.title_bar);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);
        initTitle();
        initWebView();
    }
}
