/*
 * Drives the app's own HTTP client against the stub server and checks what reaches the subscriber
 * for each kind of reply. fetchSkin is the one request path every test uses, and server.state() is
 * changed before each call to choose the reply. A normal reply gives the skin bean. Other replies
 * give an ApiException carrying the server's code and message. Codes 5000 and 2000 also set off
 * app-wide reactions, a session dialog and a forced-update dialog, which the last two tests
 * follow.
 */
package com.calledex.tenderee.common;

import android.app.Dialog;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.R;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.http.response.ApiException;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.skin.ActivitySkinApi;
import com.calledex.tenderee.skin.bean.ActivitySkinBean;
import com.calledex.tenderee.user.mvp.view.activity.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.UpdatePaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app's own client against the server: how each reply code reaches the caller. */
public class HttpTest extends AppTest {

    /**
     * Server path of the skin request; replyOnce uses it as the key to override the next reply to
     * this path.
     */
    private static final String SKIN = "ctepapp/common/getAppActivitySkin";

    /** The skin reply as the caller gets it: the bean, or the error. */
    private Object fetchSkin() throws InterruptedException {
        // Collects whichever signal arrives, a bean on success or a Throwable on error; the await
        // below blocks until one is in, and the first is returned.
        List<Object> reply = new ArrayList<>();
        // The first transformer moves the call off the main thread and back. The second unwraps
        // the reply, so a success comes out as the bean and a refusal comes out on the error path.
        ZZHttpClient.getInstance().getApiService(ActivitySkinApi.class)
                .fetchActivitySkin()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.httpResultDataTransformer())
                .subscribe(reply::add, reply::add);
        await(() -> !reply.isEmpty());
        return reply.get(0);
    }

    /**
     * The cast to ApiException throws ClassCastException if the call succeeded, so callers use
     * this only where an error is expected.
     */
    private String errorCode() throws InterruptedException {
        return ((ApiException) fetchSkin()).getCode();
    }

    @Test
    public void dataAndErrorsReachTheCaller() throws Exception {
        server.state().activitySkin = Map.of("id", "s1", "activityName", "春节");
        assertEquals("春节", ((ActivitySkinBean) fetchSkin()).getActivityName());

        // With no skin on the server, the caller gets an ApiException with code -2 rather than a
        // null bean.
        server.state().activitySkin = null;
        assertEquals("-2", errorCode());

        // replyOnce overrides only the next reply to SKIN; the code 1 and its message pass through
        // to the caller unchanged.
        server.state().replyOnce(SKIN, "1", "参数错误");
        ApiException refused = (ApiException) fetchSkin();
        assertEquals("1", refused.getCode());
        assertEquals("参数错误", refused.getMessage());
    }

    @Test
    public void expiredSessionLeadsToLogin() throws Exception {
        // A foreground activity is needed for the session dialog. The nextStarted that follows
        // takes the start queued so far, so the one checked at the end is the one the dialog's
        // button causes.
        launch(LoginActivity.class, null);
        nextStarted();
        server.state().replyOnce(SKIN, "5000", "登录已失效");
        assertEquals("5000", errorCode());
        Dialog invalid = dialog();
        assertNotNull(withText(invalid.getWindow().getDecorView(), "登录已失效"));
        // The examine button of the session dialog leads back to LoginActivity.
        invalid.findViewById(R.id.examine).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void updateRequiredStartsTheForcedUpdate() throws Exception {
        launch(LoginActivity.class, null);
        // Publishes a mandatory 9.0.0 on the server's update part, so that code 2000 leads to the
        // forced-update dialog titled 版本升级.
        UpdatePaths.Published published = server.state().part(UpdatePaths.Published.class);
        published.version = "9.0.0";
        published.mandatory = true;
        server.state().replyOnce(SKIN, "2000", "请升级");
        assertEquals("2000", errorCode());
        await(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), "版本升级") != null);
    }
}
