/*
 * Lists resource-center apps in a refreshable list and sends a tap on an app to the page type that
 * app declares. The list base class drives loading: loadData asks the presenter for the list,
 * which comes back through showResourceCenters into onDataLoaded, and load-more is off so the
 * whole list arrives in one page. A tap is checked in turn against the service type, the use
 * status, the landing page type and the required auth level (checkAuthLevel may show a join-unit
 * dialog). It then opens a uni method, a file or the external-service page. initListener injects
 * the services and builds the presenter, which the loads and taps use.
 */
package com.calledex.tenderee.service.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.contract.PublicServiceAppListBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.event.EventFactory;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.services.IUniService;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.service.bean.AppCenterBean;
import com.calledex.tenderee.service.databinding.PublicAppCenterActivityBinding;
import com.calledex.tenderee.service.contract.ResourceCenterView;
import com.calledex.tenderee.service.mvp.model.ResourceCenterModel;
import com.calledex.tenderee.service.mvp.presenter.ResourceCenterPresenter;
import com.calledex.tenderee.service.mvp.view.adapter.AppCenterListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/public/ResourceCenterActivity")
public class ResourceCenterActivity extends LoadHelperActivity<ResourceCenterPresenter, AppCenterBean> implements ResourceCenterView {

    PublicAppCenterActivityBinding binding;

    AppCenterListAdapter adapter;

    /**
     * Keeps the created adapter in a field so reloadContent can attach the click handler to it.
     */
    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new AppCenterListAdapter();
        return adapter;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.rvBaseList;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.ptrRefreshBase;
    }

    @Override
    protected void reloadContent() {
        // Attaches the app click handler to the adapter each time the content is reloaded.
        adapter.setOnAppClickListener(itemClickListener);
    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored; every call reloads the whole list from the presenter.
        presenter.loadResourceCenters();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }


    @Override
    public void showResourceCenters(List<AppCenterBean> list) {
        onDataLoaded(list);
    }

    /**
     * These three services are filled by ARouter injection in initListener, not from Intent
     * extras.
     */
    @Autowired
    IUserService userService;
    @Autowired
    IUniService uniService;
    @Autowired
    IPublicService publicService;

    private AppCenterListAdapter.AppClickListener itemClickListener = new AppCenterListAdapter.AppClickListener() {
        @Override
        public void onAppClick(PublicServiceAppListBean bean) {
            // A "more" entry opens the full app center and skips every other check.
            if ("more".equals(bean.getServiceType())) {
                //更多
                ARouter.getInstance()
                        .build("/public/AppCenterActivity")
                        .navigation();
                return;
            }
            // An app whose use status is anything other than "01", or that has no landing page
            // type, only shows a not-yet-open warning.
            if (!"01".equals(bean.getUseStatus()) || TextUtils.isEmpty(bean.getLandingPageType())) {
                showWarning("功能暂未开放，敬请期待！");
                return;
            }
            if (!checkAuthLevel(bean.getAuthLevel())) {
                return;
            }
            // Landing page type "03" calls a uni method with the stored login token as an
            // X-AUTH-TOKEN header. "02" opens the service URL as a file, and "01" or any other
            // value opens ExtServiceActivity with the whole bean as "serviceData".
            String pageType = bean.getLandingPageType();
            switch (pageType) {
                case "03":
                    JSONObject headObject = new JSONObject();
                    try {
                        headObject.put("X-AUTH-TOKEN", PreferenceUtils.getString(context, "login_token"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    uniService.callUniMethod(headObject, bean.getServiceUrl());
                    break;
                case "02":
                    publicService.openFile(context, bean.getServiceUrl(), "", "");
                    break;
                case "01":
                default:
                    ARouter.getInstance().build("/public/ExtServiceActivity")
                            .withSerializable("serviceData", bean)
                            .navigation();
                    break;

            }



        }
    };


    /**
     * Level "01" always passes. "03" passes only for a user who has joined a unit; otherwise it
     * shows a dialog and returns false. Any other level, "02" included, passes when the user is
     * logged in. For example, "03" with isJoinUnit false returns false right after the dialog is
     * shown. Pressing the dialog's join button then re-checks level "02" and posts
     * event_switch_org_tab only if the user is logged in. The argument must not be null, because a
     * switch on a null String throws NullPointerException.
     */
    public boolean checkAuthLevel(String authLevel) {
        switch (authLevel) {
            case "01":
                return true;
            case "03":
                boolean result = userService.getUserInfo().isJoinUnit();
                if (!result) {
                    GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                    builder.setTitle("温馨提示");
                    builder.setMessage("该应用需要您加入单位后才可以使用，\n请先在\"我的单位\"加入或注册单位!");
                    builder.setPositiveButton("立即加入", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (checkAuthLevel("02")) {
                                EventBus.getDefault().post(EventFactory.create("event_switch_org_tab", null));
                            }
                        }
                    });
                    builder.setNegativeButton("稍后再说", null);
                    builder.show();
                }
                return result;
            default:
                return userService.isLoggedIn();
        }
    }

    @Override
    public void initListener() {
        // Injection here fills the three services that onAppClick and checkAuthLevel use.
        ARouter.getInstance().inject(this);
        presenter = new ResourceCenterPresenter(new ResourceCenterModel(), this);
    }

    @Override
    protected View getContentView() {
        // The binding is assigned here, so getLoadingRecyclerView and getRefreshLayout only work
        // after the content view has been created.
        binding = PublicAppCenterActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "资源中心";
    }
}
