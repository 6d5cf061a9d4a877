/*
 * Hosts the main screen: a bottom tab bar over one container that holds four routed fragments,
 * with one shown at a time. initView builds the fragments, adds them hidden and selects the first.
 * switchTab is the only place that changes currentTabIndex and currentTabView, and tab clicks, bus
 * events and JoinOrg events all go through it. The activity also keeps the push alias in step with
 * the logged-in user, refreshes the unread task badge through the presenter, runs the update check
 * on resume and shows a two-page guide over the org and scan tabs.
 */
package com.calledex.tenderee.main.mvp.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.model.HighLight;
import com.calledex.tenderee.common.bean.event.JoinOrg;
import com.calledex.tenderee.common.bean.event.ShowOtherGuideEvent;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.ToastUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.main.R;
import com.calledex.tenderee.main.bean.TaskCountBean;
import com.calledex.tenderee.main.binding.MainActivityMainBinding;
import com.calledex.tenderee.main.contract.view.MainView;
import com.calledex.tenderee.main.mvp.model.MainModel;
import com.calledex.tenderee.main.mvp.presenter.MainPresenter;
import com.calledex.tenderee.update.GXUpdateManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    @Autowired
    IUserService userService;

    private GXUpdateManager updateManager;
    private List<Fragment> fragments;


    /**
     * Time of the last click that triggered a task-count request; used to throttle those requests.
     */
    private long lastClickTime;

    /**
     * -1 means no tab has been shown yet, so switchTab has nothing to hide; whenever it is not -1,
     * currentTabView holds the selected tab view.
     */
    private int currentTabIndex = -1;
    private View currentTabView = null;

    private long lastBackPressTime = 0;

    MainActivityMainBinding binding;


    /**
     * 记录点击时间并请求未读数据
     */
    private void recordClick() {
        long currentTime = System.currentTimeMillis();
        // Throttles requests to one per 2000 ms. Clicks at t=0, 1500 and 2100 ms fire requests at
        // 0 and 2100 only.
        if (currentTime - lastClickTime > 2000) {
            presenter.getTaskCount();
            lastClickTime = System.currentTimeMillis();
        }
    }



    private Fragment createFragment(String path) {
        Fragment fragment;
        Object obj = ARouter.getInstance().build(path).navigation();
        // A route that resolves to null still yields a blank Fragment, so the list always has four
        // entries and the tab indexes stay valid.
        fragment = obj == null ? new Fragment() : (Fragment) obj;
        return fragment;
    }


    /**
     * 设置未读数
     */
    @Override
    public void updateTaskCount(TaskCountBean bean) {
        // Counts above 99 show "99+", so 150 shows "99+" and 42 shows "42". Zero or negative
        // counts hide the badge.
        if (bean.getWaitTaskCount() > 0) {
            binding.tvUnreadNum.setVisibility(View.VISIBLE);
            if (bean.getWaitTaskCount() > 99) {
                binding.tvUnreadNum.setText("99+");
            } else {
                binding.tvUnreadNum.setText(String.valueOf(bean.getWaitTaskCount()));
            }
        } else {
            binding.tvUnreadNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBusEvent(String key, Bundle bundle) {
        if ("event_switch_org_tab".equals(key)) {
            switchTab(1, binding.llTabOrg);
        } else if ("event_switch_platform_tab".equals(key)) {
            // The platform tab view is looked up by id here rather than taken from the binding.
            switchTab(2, findViewById(R.id.tab_paltform));
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initData() {
        setupGuide();
    }

    @Override
    public void initView() {
        updateManager = new GXUpdateManager(context, true);
        fragments = new ArrayList<>();
        fragments.add(createFragment("/main/HomeFragment"));
        fragments.add(createFragment("/org/OrgFragment"));
        fragments.add(createFragment("/connection/LgrsDevCloudFragment"));
        fragments.add(createFragment("/my/MyFragment"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment item;
        // Every fragment is added and hidden up front, so switchTab later takes its show path
        // instead of adding again.
        for (int i = 0; i < fragments.size(); i++) {
            item = fragments.get(i);
            transaction.add(R.id.fl_fragment_container, item);
            transaction.hide(item);
        }
        transaction.commitNow();
        ViewGroup viewGroup = binding.llTabsContainer;
        // The first tab is found by its "0" tag inside the tab container.
        View childAt = viewGroup.findViewWithTag("0");
        switchTab(0, childAt);
        setupPushAlias();
    }

    @Override
    public void initListener() {
        ARouter.getInstance().inject(this);
        presenter = new MainPresenter(new MainModel(), this);
    }


    @Override
    public void onBackPressed() {
        // A second back press within 2000 ms of the first finishes the activity and kills the
        // process. Otherwise the first press only shows a warning and starts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            super.onBackPressed();
            Process.killProcess(Process.myPid());
        } else {
            showWarning("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View view) {
        // Every click, on any tab including scan, may refresh the unread count (subject to the
        // throttle).
        recordClick();
        int id = view.getId();
        if (id == R.id.tab_home) {
            switchTab(0, view);
        } else if (id == R.id.rl_tab_org) {
            // The org tab and the scan action do nothing when the user is not logged in, and they
            // show no prompt.
            if (userService.isLoggedIn()) {
                switchTab(1, view);
            }
        } else if (id == R.id.tab_scan) {
            if (userService.isLoggedIn()) {
                // The scan screen opens only if both camera and storage are granted. Otherwise a
                // dialog names the first permission that was denied.
                PermissionUtils.request(result -> {
                    if (result) {
                        ARouter.getInstance().build("/scan/ScanActivity").navigation();
                    } else {
                        PermissionUtils.showPermissionDeniedDialog(this,
                                PermissionUtils.firstDenied(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (id == R.id.tab_paltform) {
            switchTab(2, view);
        } else if (id == R.id.tab_my) {
            switchTab(3, view);

        }
    }

    @Subscribe
    public void onEvent(JoinOrg joinOrg) {
        switchTab(1, binding.llTabOrg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateManager.update(error -> {
            // Error codes other than the two handled here produce no message.
            if (error.getCode() == 4000) {
                // 下载失败
                ToastUtils.showToast(this, "下载更新失败,请重试");
            } else if (error.getCode() == 4001) {
                // 安装新版需要授予文件读写权限
                ToastUtils.showToast(this, "安装新版需要授予文件读写权限，请同意");
            }

        });

        // Refreshes the badge on each resume, outside the click throttle.
        presenter.getTaskCount();
    }

    @Override
    public void initEvent() {
        binding.tabHome.setOnClickListener(this);
        binding.tabScan.setOnClickListener(this);
        binding.tabPaltform.setOnClickListener(this);
        binding.rlTabOrg.setOnClickListener(this);
        binding.tabMy.setOnClickListener(this);
    }

    private void switchTab(int index, View view) {
        // Switching to the current tab or to an index outside 0..size-1 is ignored, so repeated
        // taps cost nothing.
        if (currentTabIndex != index && index < fragments.size() && index >= 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!fragments.get(index).isAdded()) {
                fragmentTransaction.add(R.id.fl_fragment_container, fragments.get(index));
            } else {
                fragmentTransaction.show(fragments.get(index));
            }
            view.setSelected(true);
            // For example, going from tab 0 to tab 2 shows fragments[2], hides fragments[0] and
            // moves the selected state from the old view to the new one.
            if (currentTabIndex != -1) {
                fragmentTransaction.hide(fragments.get(currentTabIndex));
                currentTabView.setSelected(false);
            }
            // commitNow applies the change at once, before the current index and view are updated.
            fragmentTransaction.commitNow();
            currentTabView = view;
            currentTabIndex = index;
        }
    }

    private void setupPushAlias() {
        String storedAlias = PreferenceUtils.getString(context, "push_alias");
        String alias = userService.getUserInfo().getUserId();
        // No stored alias: bind the user id and store it once that succeeds. A different stored
        // alias: delete it, clear the stored value only if the delete succeeds, then set the new
        // alias whatever the delete result. An equal alias does nothing.
        if (TextUtils.isEmpty(storedAlias)) {
            PushAgent.getInstance(this).setAlias(alias, getPackageName(), new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    if (b) {
                        PreferenceUtils.putString(context, "push_alias", alias);
                    }
                }
            });
        } else if (!storedAlias.equals(alias)) {
            PushAgent.getInstance(this).deleteAlias(storedAlias, getPackageName(), (b, s) -> {
                if (b) {
                    PreferenceUtils.putString(context, "push_alias", "");
                }
                // AliasCallback stores the new alias only if setting it succeeds, so a failure
                // leaves the preference empty or stale and the next call retries.
                PushAgent.getInstance(this).setAlias(alias, getPackageName(), new AliasCallback(this, alias));
            });
        }
    }

    private void setupGuide() {
        com.app.hubert.guide.core.Builder build = com.app.hubert.guide.NewbieGuide.with(this);
        build.setLabel("guide_tab");

        com.app.hubert.guide.model.GuidePage orgGuidePage = com.app.hubert.guide.model.GuidePage.newInstance();
        // The first page highlights the org tab, and the second page highlights the scan button.
        orgGuidePage.addHighLight(binding.llTabOrg, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null);
        orgGuidePage.setLayoutRes(R.layout.guide_org);
        build.addGuidePage(orgGuidePage);

        com.app.hubert.guide.model.GuidePage scanGuidePage = com.app.hubert.guide.model.GuidePage.newInstance();
        scanGuidePage.addHighLight(binding.tabScan, HighLight.Shape.CIRCLE);
        scanGuidePage.setLayoutRes(R.layout.guide_scan);
        build.addGuidePage(scanGuidePage);

        build.setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
            @Override
            public void onShowed(com.app.hubert.guide.core.Controller controller) {
                // Each time the guide is shown, a ShowOtherGuideEvent is posted so that other
                // subscribers can react.
                EventBus.getDefault().post(new ShowOtherGuideEvent());
            }

            @Override
            public void onRemoved(com.app.hubert.guide.core.Controller controller) {

            }
        });

        build.show();

    }

    @Override
    protected View getContentView() {
        // The binding is assigned only here, so every member that reads it relies on this having
        // run first.
        binding = MainActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        // The @Subscribe onEvent handler only receives JoinOrg events while the activity is
        // registered with EventBus.
        return true;
    }
}
