/*
 * Shows the user's personal seals as one refreshable list without paging, built on
 * LoadHelperActivity. initListener injects the routed fields and creates the presenter. Loading
 * then runs loadData, presenter.loadSeals, showSealOrgData and onDataLoaded, and refreshData
 * starts it on first resume and on showPage. The add button opens a bottom menu that routes to
 * handwriting, seal making or scanning. Row buttons confirm and call presenter.activateSeal, row
 * taps open the usage record, and the title's right view opens PersonalSealHistoryActivity. An
 * EventBus SealHelper event closes the page only when pageType is 1.
 */
package com.calledex.tenderee.seal.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.ClickUtils;
import com.calledex.tenderee.common.util.EmailValidator;
import com.calledex.tenderee.common.util.permission.PermissionUtils;
import com.calledex.tenderee.common.util.permission.PermissionUtils.PermissionResultListener;
import com.calledex.tenderee.common.widget.BottomMenuDialog;
import com.calledex.tenderee.common.widget.BottomMenuDialog.BottomMenuItem;
import com.calledex.tenderee.common.widget.BottomMenuDialog.BottomMenuItemListener;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.seal.R;
import com.calledex.tenderee.seal.api2.SealOrgDataView;
import com.calledex.tenderee.seal.bean.SealOrgBean;
import com.calledex.tenderee.seal.binding.SealHomeBinding;
import com.calledex.tenderee.seal.mvp.model.SealPersonalModel;
import com.calledex.tenderee.seal.mvp.presenter.SealPersonalPresenter;
import com.calledex.tenderee.seal.mvp.view.adapter.PersonSealAdapter;
import com.calledex.tenderee.seal.util.SealHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人印章
 */

@Route(path = "/seal/PersonSealHomeActivity")
public class PersonSealHomeActivity extends LoadHelperActivity<SealPersonalPresenter, SealOrgBean> implements SealOrgDataView {


    /**
     * Set by the generated injector from the intent extra "pageType". It stays 0 when no such
     * extra is sent, and it is compared with 1 in setSignature.
     */
    @Autowired
    int pageType;

    /**
     * Looked up through ARouter during inject in initListener, and null before that. Menu case 3
     * reads the real name from it.
     */
    @Autowired
    IUserService userService;

    @Override
    public void showSealOrgData(List<SealOrgBean> data) {
        // The presenter callback passes the list unchanged to the base class's onDataLoaded.
        onDataLoaded(data);
    }

    @Override
    protected String getTitleText() {
        return "个人印章";
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // presenter.loadSeals takes no page, so one call brings the whole list and a load-more
        // step would have nothing to ask for.
        return true;
    }

    private void showAddSealDialog() {

        // The numeric types 1, 3 and 2 are what the switch below dispatches on. The list order
        // gives the display order: handwriting, making, scanning.
        List<BottomMenuItem> data = new ArrayList<>();
        data.add(new BottomMenuItem(R.mipmap.seal_icon_write_sign, "手写签名", 1, "手写帐号持有人签名"));
        data.add(new BottomMenuItem(R.mipmap.seal_icon_make_seal, "制作印章", 3, "根据印章模板生成印章"));
        data.add(new BottomMenuItem(R.mipmap.seal_icon_scan_sign, "扫描印章", 2, "扫描纸张上的签名/印章"));

        BottomMenuDialog addMenuDialog = new BottomMenuDialog(context);
        addMenuDialog.setData(data);
        addMenuDialog.setListener(new BottomMenuItemListener() {
            @Override
            public void onItemClick(BottomMenuItem item) {
                switch (item.type) {
                    case 1:
                        // The signature screen opens only when the permission request reports
                        // true. Otherwise handleDenied is called for WRITE_EXTERNAL_STORAGE.
                        PermissionUtils.request(new PermissionResultListener() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    ARouter.getInstance().build("/seal/SignatureActivity").navigation();
                                } else {
                                    PermissionUtils.handleDenied(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            }
                        });
                        break;
                    case 3:
                        // Seal making needs a name that passes EmailValidator.isValid and is 2 to
                        // 4 characters long. For example, a valid 3-character name opens
                        // MakePersonSealActivity, while a 5-character name shows the warning.
                        String realName = userService.getUserInfo().getRealName();
                        if (EmailValidator.isValid(realName)&&(realName.length()>=2&&realName.length()<=4)){
                            ARouter.getInstance().build("/seal/MakePersonSealActivity").navigation();
                        }else {
                            showWarning("您的姓名不符合制作要求，请选择其他方式");
                        }
                        break;
                    case 2:
                        ARouter.getInstance().build("/seal/UploadSealActivity").navigation();
                        break;
                    default:
                        break;
                }
            }
        });
        addMenuDialog.show();
    }


    @Override
    protected BaseQuickAdapter<SealOrgBean, BaseViewHolder> createAdapter() {
        return new PersonSealAdapter();
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.rvBaseList;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.ptrRefresh;
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    protected void loadData(int page) {
        // The page argument is ignored because the seal list is loaded whole.
        presenter.loadSeals();
    }

    @Override
    public void onFirstResume(boolean lazyLoad) {
        super.onFirstResume(lazyLoad);
        // With lazyLoad true, no refresh is started here.
        if (!lazyLoad) {
            refreshData();
        }
    }

    SealHomeBinding binding;

    @Override
    protected View getContentView() {
        // The binding exists only from this call on, and getLoadingRecyclerView, getRefreshLayout
        // and initEvent all read its views.
        binding = SealHomeBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void bindViews() {
        setEmptyView(R.mipmap.seal_no_sign, R.string.error_person_seal_empty);
    }
    @Override
    public void initView() {
        super.initView();
        getTitleBar().getRightTextView().setText("作废记录");
        // The listener is set on the shared AutoSizeConfig instance, not on this activity. Before
        // each adaptation it resets the screen size from the adapting activity, with index 0 as
        // width and index 1 as height.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });
    }

    @Override
    public void showPage(int pageNo) {
        // Every page number leads to a full refresh, matching the non-paged list.
        refreshData();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        // inject must run before anything reads userService or pageType. The presenter is built
        // right after it, so loadData has a presenter to call.
        ARouter.getInstance().inject(this);
        presenter = new SealPersonalPresenter(new SealPersonalModel(), this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the floating add button is handled here; every click also goes to super first.
        if (v.getId() == R.id.fb_add) {
            showAddSealDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Repeated fast taps are dropped before any dialog opens.
                if (ClickUtils.isFastClick()) return;
                if (view.getId() == R.id.btn_del_sign) {
                    GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                    builder.setTitle("您确定删除此个人印章？");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgress();
                            // The seal id is read from the row at position when the confirm button
                            // is tapped, and position is passed along with it. showProgress is
                            // shown first, and hiding it is not done in this class.
                            presenter.activateSeal(PersonSealHomeActivity.this.adapter.getItem(position).getSealId(), position);
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.show();
                }
            }

        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // A row tap sends that row's seal id under the key "sealId" to the usage-record route.
            bundle.putString("sealId", PersonSealHomeActivity.this.adapter.getItem(position).getSealId());
            ARouter.getInstance().build("/seal/PersonSealUseRecordActivity").with(bundle).navigation();
        });
        binding.fbAdd.setOnClickListener(this);
        getTitleBar().getRightView().setOnClickListener(v -> openActivity(PersonalSealHistoryActivity.class));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSignature(SealHelper signatureHelper) {
        // Runs on the main thread for any posted SealHelper, since isEventBusEnabled returns true.
        // The page finishes only when it was opened with pageType 1.
        if (pageType == 1) {
            finish();
        }
    }


}
