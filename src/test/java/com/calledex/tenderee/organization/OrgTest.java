package com.calledex.tenderee.organization;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.calledex.tenderee.AppTest;
import com.calledex.tenderee.main.mvp.view.activity.MainActivity;
import com.calledex.tenderee.splash.SplashActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import stubserver.OrgPaths;
import stubserver.User;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The organization module's tests: a signed-in user starts the app (splash, then the main shell)
 * and works from the Org tab.
 */
public abstract class OrgTest extends AppTest {

    protected User user;

    protected User signIn(String phone) {
        user = new User();
        user.userId = server.state().newId();
        user.telephoneNum = phone;
        user.realName = "张" + phone.substring(phone.length() - 2);
        user.idNumber = "11010119900101" + phone.substring(phone.length() - 4);
        user.certificationStatus = "01";
        user.faceIdentification = "01";
        signIn(user);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return user;
    }

    protected OrgPaths.OrgState orgs() {
        return server.state().part(OrgPaths.OrgState.class);
    }

    /** A unit on the server with the signed-in user as its manager and legal representative. */
    protected OrgPaths.Org org(String name, String certification, String transfer) {
        OrgPaths.Org org = new OrgPaths.Org();
        org.orgId = server.state().newId();
        org.orgName = name;
        org.orgCode = "91110000" + org.orgId + "X";
        org.orgType = "00";
        org.registerType = "00";
        org.areaCode = "110101";
        org.certificationStatus = certification;
        org.enterpriseVerificationStatus = transfer;
        org.createTime = "2024-01-01 12:00:00";
        OrgPaths.Member member = new OrgPaths.Member();
        member.userId = user.userId;
        member.isManager = "01";
        member.isLegal = "01";
        member.auditStatus = "01";
        org.members.put(user.userId, member);
        orgs().orgs.put(org.orgId, org);
        return org;
    }

    /** Starts the app and opens the Org tab; returns the main shell. */
    protected Activity orgTab() throws Exception {
        launch(SplashActivity.class, null);
        MainActivity main = (MainActivity) follow();
        main.findViewById(com.calledex.tenderee.main.R.id.rl_tab_org).performClick();
        idle();
        return main;
    }

    protected static View dialogRoot() {
        Dialog dialog = dialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Taps the text's nearest clickable view, as a finger on it would. */
    protected static void press(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing reads " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * In the picture dialog that is up, chooses the gallery and hands the screen a file: a readable
     * picture, or (image false) a file the server's OCR can't read.
     */
    protected static void choose(Activity activity, boolean image) throws Exception {
        dialogRoot().findViewById(com.calledex.tenderee.common.R.id.btn_select_photo).performClick();
        idle();
        deliver(activity, image);
    }

    /** Answers the picker the screen opened with a file, as choose does. */
    protected static void deliver(Activity activity, boolean image) throws Exception {
        File file = File.createTempFile("pick", image ? ".png" : ".txt");
        if (image) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        } else {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("not a picture".getBytes(StandardCharsets.UTF_8));
            }
        }
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
