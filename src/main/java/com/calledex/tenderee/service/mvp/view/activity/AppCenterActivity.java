/*
 * Shows the application center as a list and opens an app when one of its entries is tapped. The
 * overrides give the base class the content view, adapter, recycler and refresh layout. loadData
 * asks the presenter for the list, and showAppCenters hands the result to onDataLoaded. The
 * presenter and the three services are set in initListener, so loading and taps depend on it
 * having run first. A tap passes an availability check and an auth-level check, then takes one of
 * three routes chosen by landing page type.
 */
package com.calledex.tenderee.service.mvp.view.activity;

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
import com.calledex.tenderee.service.contract.AppCenterView;
import com.calledex.tenderee.service.mvp.model.AppCenterModel;
import com.calledex.tenderee.service.mvp.presenter.AppCenterPresenter;
import com.calledex.tenderee.service.mvp.view.adapter.AppCenterListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/public/AppCenterActivity")
public class AppCenterActivity extends LoadHelperActivity<AppCenterPresenter, AppCenterBean> implements AppCenterView {
    PublicAppCenterActivityBinding binding;

    @Autowired
    IUserService userService;

    @Autowired
    IUniService uniService;

    @Autowired
    IPublicService publicService;

    AppCenterListAdapter adapter;

    @Override
    protected View getContentView() {
        binding = PublicAppCenterActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "应用中心";
    }

    @Override
    public void initListener() {
        // Injection fills userService, uniService and publicService, which the click listener and
        // checkAuthLevel call without null checks.
        ARouter.getInstance().inject(this);
        presenter = new AppCenterPresenter(new AppCenterModel(), this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    public void showAppCenters(List<AppCenterBean> list) {
        onDataLoaded(list);
    }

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
    protected void reloadContent() {
        // The adapter comes from createAdapter, so it must have been created before this runs or
        // the call throws NullPointerException.
        adapter.setOnAppClickListener(itemClickListener);
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // With load more off, each refresh fetches the whole list in one request.
        return true;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.ptrRefreshBase;
    }

    @Override
    protected void loadData(int requestId) {
        // requestId is ignored, so every request reloads the full list.
        presenter.loadAppCenters();
    }

    /**
     * Decides what a tap does from the tapped entry's service type, use status, landing page type
     * and auth level.
     */
    private AppCenterListAdapter.AppClickListener itemClickListener = new AppCenterListAdapter.AppClickListener() {
        @Override
        public void onAppClick(PublicServiceAppListBean data) {
            // A "more" entry opens this same route again, on top of the current screen.
            if ("more".equals(data.getServiceType())) {
                ARouter.getInstance()
                        .build("/public/AppCenterActivity")
                        .navigation();
            } else {
                // Only use status "01" with a non-empty landing type can open; anything else, such
                // as status "02" or an empty type, shows the not-yet-open warning.
                if ("01".equals(data.getUseStatus()) && !TextUtils.isEmpty(data.getLandingPageType())) {
                    boolean allowUse = checkAuthLevel(data.getAuthLevel());
                    if (!allowUse) {
                        return;
                    }
                    switch (data.getLandingPageType()) {
                        //01-普通对接
                        default:
                        case "01":
                            ARouter.getInstance()
                                    .build("/public/ExtServiceActivity")
                                    .withSerializable("serviceData", data)
                                    .navigation();
                            break;
                        //02-文件预览
                        case "02":
                            publicService.openFile(context, data.getServiceUrl(), "", "");
                            break;
                        //03-uni-app
                        case "03":
                            // The saved login token goes into a JSON object under X-AUTH-TOKEN and
                            // is sent with the service URL; if put throws, the object is sent
                            // without the token.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("X-AUTH-TOKEN", PreferenceUtils.getString(context, "login_token"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            uniService.callUniMethod(jsonObject, data.getServiceUrl());
                            break;
                    }
                } else {
                    showWarning("功能暂未开放，敬请期待！");
                }
            }
        }
    };

    /**
     * Returns whether the current user may open an app of the given level: "01" always passes,
     * "02" needs a login, and "03" needs a joined unit.
     */
    public boolean checkAuthLevel(String authLevel) {
        //01 不需要认证
        boolean allowUse = true;
        switch (authLevel) {
            case "01":
                allowUse = true;
                //02 个人用户：已登录
                break;
            // Since default falls into case "02", any level other than "01" and "03", for example
            // "04", just requires a login.
            default:
            case "02":
                allowUse = userService.isLoggedIn();
                //03 单位用户：创建或者加入了单位
                break;
            // When no unit has been joined, this shows a dialog and returns false at once; the
            // dialog does not wait for the user's choice.
            case "03":
                allowUse = userService.getUserInfo().isJoinUnit();
                if (!allowUse) {
                    GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                    builder.setTitle("温馨提示");
                    builder.setMessage("该应用需要您加入单位后才可以使用，\n请先在\"我的单位\"加入或注册单位!");
                    // The join button first checks the login again, which stops if the user is
                    // logged out, and only then posts the event that switches to the organisation
                    // tab.
                    builder.setPositiveButton("立即加入", (dialog, which) -> {
                        if (!checkAuthLevel("02")) {
                            return;
                        }
                        EventBus.getDefault().post(EventFactory.create("event_switch_org_tab", null));
                    });
                    builder.setNegativeButton("稍后再说", null);
                    builder.show();
                }
                break;
        }
        return allowUse;
    }
}
