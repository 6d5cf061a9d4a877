/*
 * Handles app-wide service requests. openFile maps a numeric type-code string to an ARouter
 * screen, opening some screens directly and others only after organisation details are fetched.
 * For the fetched case, loadOrgAndNavigate shows a loading dialog, asks the injected IOrgService
 * for details, and passes the result to navigateByOrgType, which picks the screen by the same
 * code. orgService is filled by ARouter injection in init, and loadOrgAndNavigate calls init
 * itself when the field is still null. The two upload methods send local files as multipart
 * requests and return Flowables composed with the project's io-to-main and result-unwrapping
 * transformers.
 */
package com.calledex.tenderee.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.contract.OrgDetailsBean;
import com.calledex.tenderee.common.event.EventFactory;
import com.calledex.tenderee.common.http.ZZHttpClient;
import com.calledex.tenderee.common.services.IOrgService;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.util.RxTransformers;
import com.calledex.tenderee.common.widget.LoadingDialog;
import com.calledex.tenderee.service.api.AppCenterApi;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The route registers this class with ARouter under this path, so it can be looked up as a
 * service.
 */
@Route(path = "/public/service", name = "公共服务")
public class IPublicServiceImpl implements IPublicService {

    /**
     * Stays null until init runs ARouter injection.
     */
    @Autowired
    IOrgService orgService;

    @Override
    public void openFile(Context context, String typeCode, String orgId, String platformCode) {
        ARouter arouter = ARouter.getInstance();
        // Codes that need organisation data go through loadOrgAndNavigate, and the rest open a
        // screen at once. Unlisted codes do nothing, and a null typeCode throws
        // NullPointerException, as any switch on a String does.
        switch (typeCode) {
            case "104":
                loadOrgAndNavigate(context, typeCode, orgId);
                break;
            case "108":
                loadOrgAndNavigate(context, typeCode, orgId);
                break;
            case "103":
                //进入个人证书管理
                arouter.build("/cert/CertHomeActivity").withInt("customerType", 1).navigation();
                break;
            case "107":
                arouter.build("/main/MainActivity").navigation();
                // The main screen is opened first, and then a payload-free event tells its
                // subscribers which tab to show.
                EventBus.getDefault().post(EventFactory.create("event_switch_org_tab", null));
                break;
            case "117":
                //我的消息
                arouter.build("/user/MessageActivity").navigation();
                break;
            case "201":
                arouter.build("/main/MainActivity").navigation();
                //跳转到我的平台
                EventBus.getDefault().post(EventFactory.create("event_switch_platform_tab", null));
                break;
            case "202":
                //跳转到平台详情
                arouter.build("/connection/PlatformDetailActivity").withString("platformcode", platformCode)
                        .navigation();
                break;
            // Each of codes 104, 108, 401, 402, 405, 409 and 410 takes this path, and
            // navigateByOrgType has a case for every one of them.
            case "402":
                loadOrgAndNavigate(context, typeCode, orgId);
                break;
            case "401":
                loadOrgAndNavigate(context, typeCode, orgId);
                break;
            case "409":
                loadOrgAndNavigate(context, typeCode, orgId);
                break;
            case "405":
            case "410":
                loadOrgAndNavigate(context, typeCode, orgId);
                break;
            // Codes 516 and 517 open the same screen with the same orgId; they differ only in
            // customerType, 1 here and 2 below.
            case "516": //充值到个人证书、印章账户
                ARouter.getInstance().build("/pay/RechargePayActivity")
                        .withString("orgId", orgId)
                        .withInt("customerType", 1)
                        .navigation();

                break;
            case "517": //充值到企业证书、印章账户
                ARouter.getInstance().build("/pay/RechargePayActivity")
                        .withString("orgId", orgId)
                        .withInt("customerType", 2)
                        .navigation();

                break;
        }
    }

    @Override
    public Flowable<UploadFileResultBean> uploadFile(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file becomes a part named file, with the file's own name as the filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return ZZHttpClient.getInstance().getApiService(AppCenterApi.class).uploadFile(body)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.<UploadFileResultBean>httpResultDataTransformer());
    }

    @Override
    public void init(Context context) {
        // Fills the @Autowired fields such as orgService; loadOrgAndNavigate depends on it having
        // run.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Flowable<List<UploadFileResultBean>> uploadFiles(String... paths) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            // Empty paths are skipped, so parts can be shorter than paths. For example, three
            // paths with one empty give two parts. A null path throws NullPointerException.
            if (!path.isEmpty()) {
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
            }
        }
        // The last step checks the reply against parts rather than paths. With two parts sent,
        // exactly two results pass, and any other count becomes an error.
        return ZZHttpClient.getInstance().getApiService(AppCenterApi.class).uploadBatch(parts)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(RxTransformers.<List<UploadFileResultBean>>httpResultDataTransformer())
                .compose(source -> source.flatMap(new UploadResultChecker(this, parts, source)));
    }

    /**
     * 加载机构信息
     */
    private void loadOrgAndNavigate(Context context, final String typeCode, final String orgId) {
        // The dialog is closed on both result and error. On error the failure is logged and
        // shown, and no screen opens.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.show("加载中");
        // Injects lazily for callers that never called init.
        if (orgService == null) {
            init(context);
        }
        // Each emitted OrgDetailsBean dismisses the dialog and opens a screen chosen by typeCode.
        orgService.getOrgDetails(orgId).subscribe(new DisposableSubscriber<OrgDetailsBean>() {
            @Override
            public void onNext(OrgDetailsBean orgDetailsBean) {
                dialog.dismiss();
                navigateByOrgType(typeCode, orgDetailsBean);
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                Log.e("IPublicServiceImpl", "getOrgDetails failed", e);
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void navigateByOrgType(String typeCode, OrgDetailsBean data) {
        // The code decides the destination. Every code that openFile sends here is matched, and
        // some cases pass the whole bean while others pass single fields.
        switch (typeCode) {
            case "108":
                // withSerializable carries the whole bean, so OrgDetailsBean must stay
                // Serializable for this route and the others that use it.
                ARouter.getInstance().build("/seal/OrgSealActivity").withSerializable("orgInfo", data).navigation();
                break;
            case "104":
                //证书管理页面
                if (data.hasManagePower()) {
                    ARouter.getInstance().build("/cert/CertHomeActivity").withInt("customerType", 2)
                            .withString("orgId", data.orgId).withString("orgName", data.orgName).navigation();
                } else {
                    //无管理权限进入机构证书列表
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", data.orgId);
                    bundle.putString("orgName", data.orgName);
                    bundle.putString("orgManageName", data.manageName);
                    bundle.putString("manager_phone", data.telephoneNum);
                    ARouter.getInstance().build("/cert/OrgCertMemberActivity").with(bundle).navigation();
                }
                break;

            case "402":
                //企业明细--基本信息完善--
                ARouter.getInstance().build("/org/OrgInformationActivity").withSerializable("orgInfo", data).navigation();
                break;
            case "401":
                //企业明细
                ARouter.getInstance().build("/org/OrgDetailActivity").withString("orgId", data.orgId)
                        .withString("orgName", data.orgName).navigation();
                break;
            case "405":
                ARouter.getInstance().build("/seal/OrgSealManagerActivity").withSerializable("orgInfo", data).navigation();
                break;
            case "409":
                //待办
                ARouter.getInstance().build("/org/WaitTaskActivity")
                        .withString("orgId", data.orgId)
                        .withString("orgName", data.orgName)
                        .navigation();
                break;
            case "410":
                //申请记录
                ARouter.getInstance().build("/org/ApplyRecordActivity")
                        .withString("orgId", data.orgId)
                        .navigation();
                break;
        }
    }
}
