package com.calledex.tenderee.service;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.R;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.service.bean.ServiceListBean;
import com.calledex.tenderee.service.mvp.view.activity.AppCenterActivity;
import com.calledex.tenderee.service.mvp.view.activity.PublicWebActivity;
import com.calledex.tenderee.splash.SplashActivity;
import com.calledex.tenderee.user.mvp.view.activity.MessageActivity;
import com.google.gson.Gson;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.ServicePaths;
import stubserver.StubError;
import stubserver.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages, app and resource centres, external services, grants, public services. */
public class ServiceTest extends AppTest {

    /** A user with proven identity, signed in on the server and in the app. */
    private User signIn() {
        User user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = "139" + user.userId;
        user.realName = "王五";
        user.idNumber = "110101199001011234";
        user.certificationStatus = "01";
        user.faceIdentification = "01";
        server.state().users.put(user.userId, user);
        server.state().login(user);
        Gson gson = new Gson();
        ARouter.getInstance().navigation(IUserService.class).saveUserInfo(gson.fromJson(gson.toJson(user), UserInfo.class));
        return user;
    }

    private ServicePaths.ServiceState services() {
        return server.state().part(ServicePaths.ServiceState.class);
    }

    /** Opens a route as a push payload's "go_activity" or a menu entry does. */
    private static Activity open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return follow();
    }

    /** Taps the list row or grid cell that shows the text. */
    private static void tapItem(Activity activity, String text) throws InterruptedException {
        await(() -> withText(root(activity), text) != null);
        View view = withText(root(activity), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static String page(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    private static void call(WebView web, String method, String json) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method m = bridge.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, json);
        idle();
    }

    /** The consent dialog's agreement link opens the web page with its title. */
    @Test
    public void consentLinkOpensWebPage() throws Exception {
        launch(SplashActivity.class, null);
        tap(dialog().getWindow().getDecorView(), "示例招标版用户协议");
        Activity web = follow();
        assertTrue(web instanceof PublicWebActivity);
        assertTrue(texts(root(web)).contains("用户协议"));
        assertEquals(server.url() + "zbapp/announcement/userLicense.html",
                page(web.findViewById(R.id.cer_pub_web)));
    }

    /** The app centre lists the server's services; a uni-app one opens as a mini program. */
    @Test
    public void appCentreOpensMiniProgram() throws Exception {
        Activity centre = open("/public/AppCenterActivity");
        tapItem(centre, "投标助手");
        assertTrue(texts(root(centre)).contains("常用服务"));
        assertEquals("__UNI__BID0001", DCUniMPSDK.getInstance().getRunningAppid());
        tapItem(centre, "保函服务");
        assertEquals("功能暂未开放，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    /** The resource centre's "more" tile opens the app centre. */
    @Test
    public void resourceCentreMoreOpensAppCentre() throws Exception {
        Activity centre = open("/public/ResourceCenterActivity");
        tapItem(centre, "招标公告");
        tapItem(centre, "更多");
        assertEquals(AppCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A failed app centre load shows the server's message on the screen. */
    @Test
    public void appCentreShowsLoadError() throws Exception {
        server.open("appcenter/serviceConfig/listConfig", request -> {
            throw new StubError("1", "服务维护中");
        });
        Activity centre = open("/public/AppCenterActivity");
        await(() -> "服务维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(root(centre)).contains("服务维护中"));
    }

    /** First use asks consent, the grant is saved, the page loads and the bridge answers it, and only it. */
    @Test
    public void extServiceAsksConsentThenBridgesThePage() throws Exception {
        User user = signIn();
        tapItem(open("/public/AppCenterActivity"), "电子投标工具");
        Activity ext = follow();
        await(() -> dialog() != null);
        tap(dialog().getWindow().getDecorView(), "允许");
        WebView web = (WebView) ((ViewGroup) ext.findViewById(R.id.fl_web_container)).getChildAt(0);
        await(() -> page(web) != null);
        shadowOf(web).getWebViewClient().onPageStarted(web, page(web), null); // as the device's web view reports it
        assertTrue(page(web).startsWith(server.url() + "appcenter/page/1001?ticket="));
        assertEquals("00", services().grant(user.userId, "1001").get("isGrant"));

        call(web, "payAction", "{\"payMode\":\"01\",\"orderNo\":\"1001-alipay\"}");
        await(() -> page(web).equals("javascript:pay_completion('2','取消支付')"));
        call(web, "payAction", "{\"payMode\":\"02\",\"orderNo\":\"1001-wxpay\"}");
        assertEquals("javascript:pay_completion('0','您未安装微信')", page(web));
        call(web, "weixiShareAction", "{\"type\":\"00\",\"title\":\"t\"}");
        assertEquals("javascript:weixi_share_completion('0','您未安装微信')", page(web));
        call(web, "downloadFile", "{}");
        assertEquals("javascript:download_file_completion('0','下载失败，下载地址为空')", page(web));
        call(web, "downloadFile", "{\"fileUrl\":\"" + server.url() + "appcenter/file/guide.pdf\"}");
        assertEquals(server.url() + "appcenter/file/guide.pdf", nextStarted().getDataString());

        // Once the web view has moved on to another site, that site's page gets nothing from the bridge.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/", null);
        call(web, "downloadFile", "{\"fileUrl\":\"" + server.url() + "appcenter/file/guide.pdf\"}");
        assertNull(nextStarted());
    }

    /** The external service's consent: refusing closes the screen and grants nothing; a granted user is not asked. */
    @Test
    public void refusedConsentClosesGrantedServiceOpensAtOnce() throws Exception {
        User user = signIn();
        tapItem(open("/public/ResourceCenterActivity"), "招标公告");
        Activity refused = follow();
        await(() -> dialog() != null);
        tap(dialog().getWindow().getDecorView(), "拒绝");
        await(refused::isFinishing);
        assertNull(services().grant(user.userId, "2001"));

        services().addGrant(server.state(), user.userId, "2001");
        tapItem(open("/public/ResourceCenterActivity"), "招标公告");
        Activity granted = follow();
        WebView web = (WebView) ((ViewGroup) granted.findViewById(R.id.fl_web_container)).getChildAt(0);
        await(() -> page(web) != null);
        assertTrue(page(web).startsWith(server.url() + "appcenter/page/2001"));
    }

    /** The grants list opens a grant's detail, which revokes it on the server. */
    @Test
    public void grantListOpensDetailThatRevokes() throws Exception {
        User user = signIn();
        services().addGrant(server.state(), user.userId, "1001");
        tapItem(open("/public/ServiceAuthorizationListActivity"), "电子投标工具");
        Activity detail = follow();
        assertTrue(texts(root(detail)).contains("获取您的手机号、姓名，用于登录电子投标工具"));
        tap(root(detail), "解除授权");
        tap(dialog().getWindow().getDecorView(), "确定");
        await(detail::isFinishing);
        assertNull(services().grant(user.userId, "1001"));
    }

    /** The public service uploads files to the server and opens screens by code. */
    @Test
    public void publicServiceUploadsAndOpensByCode() throws Exception {
        File file = new File(app().getCacheDir(), "seal.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        IPublicService service = ARouter.getInstance().navigation(IPublicService.class);
        List<UploadFileResultBean> results = new ArrayList<>();
        service.uploadFiles(file.getPath(), "").subscribe(results::addAll);
        await(() -> !results.isEmpty());
        assertArrayEquals(new byte[]{1, 2, 3}, server.state().files.get(results.get(0).getFileId()).bytes);

        service.openFile(app(), "117", "", "");
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The router turns objects into JSON through the app's serialisation service. */
    @Test
    public void routerCarriesObjectsAsJson() {
        ServiceListBean bean = new ServiceListBean();
        bean.setServiceName("电子投标工具");
        String json = ARouter.getInstance().build("/public/ServiceDetailActivity").withObject("serviceData", bean)
                .getExtras().getString("serviceData");
        assertEquals("电子投标工具", new Gson().fromJson(json, ServiceListBean.class).getServiceName());
    }
}
