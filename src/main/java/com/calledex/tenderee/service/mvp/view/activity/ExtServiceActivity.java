/*
 * Hosts an external service page in a WebView built at runtime, after first checking that the user
 * has granted the service access. A granted check, or an accepted authorization dialog, leads to
 * submitService. The presenter then answers with showAuthServiceUrl, which loads the URL and
 * stores its host as serviceHost. Pages call back through the JavaScript object registered as
 * "android" to pay, share to WeChat or download, and each of these calls runs only while
 * servicePage is true. Results go back to the page by loading javascript: URLs that call
 * pay_completion, weixi_share_completion or download_file_completion. Those results come from the
 * Alipay thread through payHandler, from presenter callbacks, or from EventBus events.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calledex.tenderee.common.bean.AlipayResult;
import com.calledex.tenderee.common.bean.event.ShareResultEvent;
import com.calledex.tenderee.common.bean.event.WxPayResultEvent;
import com.calledex.tenderee.common.contract.PublicServiceAppListBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.KeyboardHeightHelper;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.util.WeChatManager;
import com.calledex.tenderee.common.util.ImageStorage;
import com.calledex.tenderee.service.ServiceAppRepository;
import com.calledex.tenderee.service.bean.ExtPaymentInfo;
import com.calledex.tenderee.service.bean.ServiceListBean;
import com.calledex.tenderee.service.contract.ExtServiceView;
import com.calledex.tenderee.service.databinding.ActivityExtServiceBinding;
import com.calledex.tenderee.service.mvp.model.ExtServiceModel;
import com.calledex.tenderee.service.mvp.presenter.ExtServicePresenter;
import com.calledex.tenderee.service.mvp.view.dialog.ServiceAuthorizationDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 用户外部链接服务界面
 */
@Route(path = "/public/ExtServiceActivity")
public class ExtServiceActivity extends BaseLoadingActivity<ExtServicePresenter> implements ExtServiceView {
    /**
     * Set by ARouter.inject in initListener from the "serviceData" intent extra. initView
     * dereferences it with no null check.
     */
    @Autowired
    PublicServiceAppListBean serviceData;
    /**
     * Created in initView rather than inflated from the layout. The notify methods, onKeyDown and
     * the bridge callbacks all dereference it.
     */
    WebView webView;
    // 落地页的域名：只有当前页面在这个域名下时，JS 桥的支付、分享和下载才会执行
    String serviceHost;
    /**
     * True only while the page that most recently started loading has exactly serviceHost as its
     * host. It stays false until showAuthServiceUrl sets serviceHost, and every JsInterface method
     * returns early while it is false.
     */
    boolean servicePage;
    /**
     * Held from onShowFileChooser until onActivityResult answers it once and nulls it. A later
     * result for request code 10001 then returns early.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Assigned in getContentView. updateProgress uses its progressBar and initView uses its
     * webContainer.
     */
    ActivityExtServiceBinding binding;

    /**
     * Receives the raw Alipay result string on the main thread. startAliPay posts it here with
     * what == 1, and every other message is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                AlipayResult alipayResult = new AlipayResult((String) msg.obj);
                String resultInfo = alipayResult.getResultStatus();
                // -1 remains for any status string not listed below, and the second switch reports
                // it as "其他错误".
                int status = -1;
                // A null result status would throw here, because a switch on a String dereferences
                // it.
                switch (resultInfo) {
                    case "9000":
                        status = 0;
                        break;
                    case "8000":// 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        status = 1;
                        break;
                    case "6004":// 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        status = 2;
                        break;
                    case "6001":// 用户中途取消
                        status = 3;
                        break;
                    default:// 其他支付错误
                        break;
                }
                // Example: "9000" gives 0 and pay_completion('1',…). "6004" gives 2, which, like
                // 1, reports a pending-result failure rather than success. "6001" gives 3 and
                // pay_completion('2',…).
                switch (status) {
                    case 0:
                        notifyPaySucceeded();
                        break;
                    case 1:
                    case 2:
                        notifyPayFailed("订单正在处理中，请稍后查看支付结果");
                        break;
                    case 3:
                        notifyPayCancelled();
                        break;
                    default:
                        notifyPayFailed("其他错误");
                        break;
                }
            }
        }
    };

    /**
     * 启动支付宝支付
     *
     * @param orderInfo 调用支付宝支付时传递的参数
     */
    private void startAliPay(String orderInfo) {
        // 启动支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow ends, so this runs on a new thread and
                // never on the UI thread.
                PayTask alipay = new PayTask(ExtServiceActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // what = 1 is the only value handleMessage acts on. Sending through payHandler
                // moves the result back to the main thread before webView is touched.
                payHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * A granted check goes straight to submitService. A denied check shows the authorization
     * dialog, and errors usually finish the activity.
     */
    private void checkAuthorization() {
        ServiceAppRepository.getInstance().checkGrant(serviceData, new ServiceAppRepository.GrantCallback() {
            @Override
            public void onGranted(ServiceListBean bean) {
                submitService();
            }

            @Override
            public void onDenied(ServiceListBean bean) {
                // The grant check is asynchronous, so the activity may already be destroyed. Then
                // no dialog is shown.
                if (isDestroyed()) {
                    return;
                }
                ServiceAuthorizationDialog dialog = new ServiceAuthorizationDialog(context);
                dialog.bindService(bean);
                // Declining finishes the activity. Agreeing leaves the dialog open until
                // registration succeeds, because authorizeService dismisses it only in onSuccess.
                dialog.setDecisionListener((agreed, dlg) -> {
                    if (agreed) {
                        authorizeService(dlg);
                    } else {
                        finish();
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(Throwable error) {
                // An ApiException with code "5000" matches neither branch: no warning is shown and
                // the activity stays open without loading a page.
                if ((error instanceof ApiException)
                        && !"5000".equals(((ApiException) error).getCode()))  {
                    showWarning(error.getMessage());
                    finish();
                } else if (!(error instanceof ApiException)) {
                    showWarning("网络异常，请稍后重试");
                    finish();
                }
            }
        });
    }

    /**
     * The bar becomes visible for every update and is hidden only once progress exceeds 99. For
     * example, 45 shows 45%, and 100 hides the bar.
     */
    private void updateProgress(int progress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(progress);
        if (progress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads imgUrl with Glide, draws it into a Bitmap and passes it to WeChatManager. Type "00"
     * shares a web page with the bitmap, and other types share the bitmap alone. If the load
     * fails, type "00" still shares the page without an image, while other types only hide the
     * progress and send nothing back to the page.
     */
    private void shareImage(final String title, final String url, final String content,
                            String imgUrl, final String type, final int scene) {
        showProgress();
        Glide.with(context).load(imgUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if ("00".equals(type)) {
                    hideProgress();
                    WeChatManager.getInstance().shareWebpage(context, null, scene, url, title, content);
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                // The bitmap takes the drawable's intrinsic size. ARGB_8888 keeps transparency for
                // non-opaque drawables, and opaque ones use the smaller RGB_565.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != android.graphics.PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // A drawable's bounds start empty, so without setBounds nothing would be painted
                // onto the canvas.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
                hideProgress();
                if ("00".equals(type)) {
                    WeChatManager.getInstance().shareWebpage(context, bitmap, scene, url, title, content);
                } else {
                    WeChatManager.getInstance().shareImage(context, bitmap, scene);
                }
            }
        });
    }

    /**
     * Builds the target name, then rejects it unless it resolves to a file directly inside the
     * share directory. Names with "../" or sub-folders from the page therefore never reach the
     * presenter. The download result returns through showDownloadedFile or showDownloadError.
     */
    private void shareFile(String title, String fileExtension, String fileUrl) {
        String dir = ImageStorage.getShareDataDir(context);
        String filename = resolveFileName(title, fileExtension, fileUrl);
        if (!isDirectChild(dir, filename)) {
            notifyShareFailed("分享失败，参数异常");
            return;
        }
        presenter.downloadFile(fileUrl, dir, filename);
    }

    /**
     * Canonicalizing resolves ".." and links on both paths before the parent is compared. For
     * example, "a.pdf" passes, while "x/a.pdf" and "../a.pdf" fail. An IOException also counts as
     * a rejection.
     */
    private boolean isDirectChild(String dir, String filename) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, filename).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Uses the page title, adding "." plus the extension when the title doesn't already end with
     * it. With no title, it uses the part of fileUrl after the last '/'. For example, "report"
     * with "pdf" gives "report.pdf", "report.pdf" stays unchanged, and an empty title with fileUrl
     * "x/y/a.docx" gives "a.docx".
     */
    private String resolveFileName(String filename, String fileExtension, String fileUrl) {
        String targetName = null;
        if (!TextUtils.isEmpty(filename)) {
            if (!TextUtils.isEmpty(fileExtension) && !filename.endsWith("." + fileExtension)) {
                filename = filename + "." + fileExtension;
            }
            targetName = filename;
        } else {
            int pos = fileUrl.lastIndexOf('/');
            if (pos != -1) {
                targetName = fileUrl.substring(pos + 1);
            } else {
                targetName = fileUrl;
            }
        }
        return targetName;
    }

    /**
     * On success, dismisses the dialog and then loads the service. On failure, only the error
     * message is shown, and the dialog stays open for another try.
     */
    private void authorizeService(Dialog dialog) {
        ServiceAppRepository.getInstance().registerService(serviceData, new ServiceAppRepository.ResultCallback() {
            @Override
            public void onError(Throwable error) {
                if (isDestroyed()) {
                    return;
                }
                showWarning(error.getMessage());
            }

            @Override
            public void onSuccess() {
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                submitService();
            }
        });
    }

    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            // Keeps the callback for onActivityResult and opens a system chooser limited to PDFs
            // and images. Request code 10001 is how the result is matched back here.
            private void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
                ExtServiceActivity.this.filePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});

                Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                chooser.putExtra(Intent.EXTRA_INTENT, intent);
                chooser.putExtra(Intent.EXTRA_TITLE, "文件选择");
                startActivityForResult(chooser, 10001);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
                // Shows the page's alert as an app dialog. The page waits until jsResult.confirm
                // or cancel is called from one of the two buttons.
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(ExtServiceActivity.this.context);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        jsResult.confirm();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        jsResult.cancel();
                    }
                });
                builder.show();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                openFileChooser(filePathCallback);
                // Returning true commits to answering filePathCallback later, and onActivityResult
                // does this even when nothing was picked.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty page title leaves the current title, which initView set to the service
                // name.
                if (!TextUtils.isEmpty(title)) {
                    getTitleBar().setTitleText(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recomputed at each page start, so navigating to any other host, including a
                // subdomain, turns the JS bridge off again.
                servicePage = serviceHost != null && serviceHost.equals(Uri.parse(url).getHost());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close button appears only when there is WebView history. Back then steps
                // through pages, while close leaves the activity at once.
                if (webView.canGoBack()) {
                    getTitleBar().showCloseButton();
                } else {
                    getTitleBar().hideCloseButton();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // These schemes open in another app through ACTION_VIEW. If no app handles one,
                // the exception returns false and the WebView tries the URL itself.
                if (url.startsWith("tel:") || url.startsWith("weixin:") || url.startsWith("alipays://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Forwards to the String overload, which returns null, so every request is loaded
                // by the WebView as usual.
                return this.shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame errors count. On M and older, any such error shows the error
                // view, and on newer versions only host-lookup failures do. onRetry then calls
                // submitService again.
                if (request.isForMainFrame() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
                        || error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP)) {
                    showNetworkError("加载失败");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        // JavaScript must stay enabled for the "android" bridge and for the javascript: completion
        // calls this activity loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Exposed as window.android to whatever page is loaded, which is why each JsInterface
        // method first checks servicePage.
        webView.addJavascriptInterface(new JsInterface(), "android");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // WebView downloads go to an external app by URL. Empty URLs and failures to start that
        // app are dropped without telling the page.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Does nothing when serviceData is null. It is reached from a granted check, a successful
     * registration and onRetry.
     */
    private void submitService() {
        if (serviceData != null) {
            presenter.requestAuthServiceUrl(serviceData.getId(),
                    serviceData.getServiceType(),
                    serviceData.getServiceUrl());
        }
    }

    /**
     * pay_completion takes a status and a message: '1' means success, '0' failure and '2'
     * cancellation, as sent by these three methods.
     */
    private void notifyPayCancelled() {
        webView.loadUrl("javascript:pay_completion('2','取消支付')");
    }

    private void notifyPayFailed(String msg) {
        webView.loadUrl("javascript:pay_completion('0','" + msg + "')");
    }

    private void notifyPaySucceeded() {
        webView.loadUrl("javascript:pay_completion('1','" + "支付成功')");
    }

    @Override
    public void showDownloadError(String msg) {
        // The presenter's message is not used; the page always receives the same fixed failure
        // text.
        notifyShareFailed("分享失败，请重试");
    }

    @Override
    public void showDownloadedFile(String fullPath, String filename) {
        WXFileObject mediaObject = new WXFileObject();
        // On Nougat or newer, and when the WeChat support level reaches the threshold, the file is
        // shared as a FileProvider content URI with read access granted. Otherwise the raw file
        // path is passed.
        if (isWeChatPaySupported(context) && isAndroidNougatOrLater()) {
            mediaObject.filePath = getFileUri(context, new File(fullPath));
        } else {
            mediaObject.filePath = fullPath;
        }
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = filename;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // File shares always go to a chat session, whatever shareType the page sent.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").sendReq(req);
        // Success is reported as soon as the request is handed to the WeChat API; it is not tied
        // to a later share result.
        notifyShareSucceeded();
    }

    @Override
    protected void onRetry() {
        submitService();
    }

    @Override
    public void initView() {
        getTitleBar().setTitleText(serviceData.getServiceName());
        // The authorization check starts before webView exists. A synchronous callback reaching
        // submitService would therefore find no WebView yet.
        checkAuthorization();
        // Added in code to fill the whole webContainer, then configured by initWebView before any
        // URL is loaded.
        webView = new WebView(context);
        binding.webContainer.addView(webView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        initWebView();
        getTitleBar().getAppBarView().setVisibility(View.VISIBLE);
    }

    public boolean isAndroidNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    public void initListener() {
        // Fills serviceData through the generated injector, then creates the presenter that
        // submitService and shareFile use.
        ARouter.getInstance().inject(this);
        presenter = new ExtServicePresenter(new ExtServiceModel(), this);
    }

    public boolean isWeChatPaySupported(Context context) {
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").getWXAppSupportAPI() >= 654314752;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10001) {
            if (filePathCallback == null) {
                return;
            }
            Uri fileUri = null;
            // A cancelled pick or a missing Intent leaves fileUri null. That is answered with an
            // empty array, so the WebView can open the chooser again later.
            if (intent != null && resultCode == RESULT_OK) {
                fileUri = intent.getData();
            }
            if (fileUri != null) {
                filePathCallback.onReceiveValue(new Uri[]{fileUri});
            } else {
                filePathCallback.onReceiveValue(new Uri[]{});
            }
            filePathCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Once there is none, it finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上一个加载的 html
                return true;
            }
            finish();
        }
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Maps the WeChat pay result onto pay_completion. Success gives '1'. A failure with a nonzero
     * mWxCode is treated as cancelled ('2'), and a failure with code 0 reports "支付失败" ('0').
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(WxPayResultEvent event) {
        if (event.isSuccess) {
            notifyPaySucceeded();
        } else {
            if (event.mWxCode != 0) {
                notifyPayCancelled();
            } else {
                notifyPayFailed("支付失败");
            }
        }
    }

    @Override
    public void initEvent() {
        // Clears focus from the focused view when the soft keyboard closes, so an input on the
        // page stops being focused.
        KeyboardHeightHelper.attach(this, new KeyboardHeightHelper.KeyboardListener() {
            @Override
            public void onKeyboardClosed(int height) {
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    focusedView.clearFocus();
                }
            }

            @Override
            public void onKeyboardOpened(int height) {

            }
        });
        getTitleBar().getAppBarClose().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public String getFileUri(Context context, File file) {
        if (file != null && file.exists()) {
            // getUriForFile throws IllegalArgumentException if the file lies outside the
            // provider's configured paths. The URI's read permission is then granted to the
            // "com.tencent.mm" package.
            String fileProvide = FileProvider.getUriForFile(context, "com.calledex.tenderee.provider", file).toString();
            context.grantUriPermission("com.tencent.mm", Uri.parse(fileProvide), Intent.FLAG_GRANT_READ_URI_PERMISSION);

            return fileProvide;
        }
        // Null is returned when the downloaded file is missing.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ShareResultEvent event) {
        // Code 0 counts as success, and any other code reports a plain failure.
        if (event.getCode() == 0) {//分享成功
            notifyShareSucceeded();
        } else {
            notifyShareFailed("分享失败");
        }
    }

    /**
     * JavascriptInterface methods run on a WebView background thread. Each method here therefore
     * moves to the UI thread before reading servicePage, which is written on the main thread.
     */
    private class JsInterface {
        @JavascriptInterface
        public void payAction(final String data) {
            runOnUiThread(() -> {
                if (!servicePage) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<ExtPaymentInfo>() {
                    }.getType();
                    // Malformed JSON, or a null result that then fails on getPayMode, ends in the
                    // catch and pay_completion('0',…).
                    ExtPaymentInfo paymentInfo = (ExtPaymentInfo) gson.fromJson(data, type);
                    // Pay mode "01" sends orderNo to Alipay, and any other mode, empty included,
                    // goes to WeChat pay.
                    if (StringUtils.isEqual("01", paymentInfo.getPayMode())) {
                        startAliPay(paymentInfo.getOrderNo());
                    } else {
                        boolean isInstalled = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").isWXAppInstalled();
                        if (!isInstalled) {
                            notifyPayFailed("您未安装微信");
                            return;
                        }
                        WeChatManager.getInstance().pay(context, paymentInfo.getOrderNo(), "YOUR_WECHAT_APP_ID");

                    }
                } catch (Exception e) {
                    notifyPayFailed("支付失败，参数异常");
                    e.printStackTrace();
                }
            });
        }

        @JavascriptInterface
        public void weixiShareAction(final String data) {
            runOnUiThread(() -> {
                if (!servicePage) {
                    return;
                }
                try {
                    boolean isInstalled = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").isWXAppInstalled();
                    if (!isInstalled) {
                        notifyShareFailed("您未安装微信");
                        return;
                    }
                    JSONObject object = new JSONObject(data);
                    String title = object.optString("title");
                    String url = object.optString("url");
                    String content = object.optString("content");
                    String imgUrl = object.optString("imgUrl");
                    String type = object.optString("type");   //00：文章链接 01：图片链接 02：文件
                    String shareType = object.optString("shareType");     //00：分享给朋友 01：分享到朋友圈
                    String fileExtension = object.optString("fileExtension");
                    // shareType "00" shares to a chat session. Any other value, including a
                    // missing key (optString gives ""), shares to the timeline.
                    int scene = "00".equals(shareType) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    // Routing examples: type "00" with no imgUrl shares the page at once, and type
                    // "00" with an image or type "01" goes through shareImage. Type "02" treats
                    // url as the file address for shareFile, and anything else reports an
                    // unsupported type.
                    if ("00".equals(type) && TextUtils.isEmpty(imgUrl)) {
                        WeChatManager.getInstance().shareWebpage(context, null, scene, url, title, content);
                    } else if ("00".equals(type) || "01".equals(type)) {
                        shareImage(title, url, content, imgUrl, type, scene);
                    } else if ("02".equals(type)) {
                        shareFile(title, fileExtension, url);
                    } else {
                        notifyShareFailed("分享失败，不支持该类型");
                    }
                } catch (Exception e) {
                    notifyShareFailed("分享失败，参数异常");
                    e.printStackTrace();
                }
            });
        }

        @JavascriptInterface
        public void downloadFile(final String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!servicePage) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(data);
                        // optString returns "" for a missing key, so a missing fileUrl takes the
                        // empty-address branch.
                        String downloadUrl = object.optString("fileUrl");
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                            startActivity(intent);
                        } else {
                            webView.loadUrl("javascript:download_file_completion('0','下载失败，下载地址为空')");
                        }
                    } catch (Exception e) {
                        webView.loadUrl("javascript:download_file_completion('0','下载失败，数据格式错误')");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * weixi_share_completion takes '1' for success or '0' with a message. It is called from the
     * share flow, the download callbacks and ShareResultEvent.
     */
    protected void notifyShareSucceeded() {
        webView.loadUrl("javascript:weixi_share_completion('1','分享成功')");
    }

    protected void notifyShareFailed(String msg) {
        webView.loadUrl("javascript:weixi_share_completion('0','" + msg + "')");
    }

    @Override
    protected View getContentView() {
        binding = ActivityExtServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        // No fixed title here; initView sets the service name and later page titles replace it.
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void showAuthServiceUrl(String authUrl) {
        onDataLoaded();
        // serviceHost is set before loadUrl so that onPageStarted for this load can match it. A
        // null authUrl leaves it null, which keeps servicePage false.
        serviceHost = authUrl == null ? null : Uri.parse(authUrl).getHost();
        webView.loadUrl(authUrl);
    }
}
