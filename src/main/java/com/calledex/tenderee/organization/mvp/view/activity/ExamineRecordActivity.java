/*
 * Shows the "审核记录" (audit records) list as pages of TaskListBean, rendered by AdapterWaitTask.
 * orgId comes from a sticky OrgTokenHolder event received once the screen registers on EventBus.
 * loadData asks the presenter for the current user's records in that organization, 15 per page.
 * Results arrive through showTaskListItems, and failures arrive through refreshTaskList.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.bean.TaskListBean;
import com.calledex.tenderee.organization.event.OrgTokenHolder;
import com.calledex.tenderee.organization.mvp.contract.TaskListView;
import com.calledex.tenderee.organization.mvp.model.ExamineRecordModel;
import com.calledex.tenderee.organization.mvp.presenter.ExamineRecordPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.AdapterWaitTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineRecordActivity extends LoadHelperActivity<ExamineRecordPresenter, TaskListBean> implements TaskListView, AdapterWaitTask.OnAuditListener {

    BaseListPageBinding binding;
    private String orgId;

    @Autowired
    IUserService userService;

    @Override
    protected View getContentView() {
        return (binding = BaseListPageBinding.inflate(getLayoutInflater())).getRoot();
    }

    /**
     * Injects userService before the first load, because loadData dereferences it.
     */
    @Override
    protected void bindViews() {
        ARouter.getInstance().inject(this);
        loadData(1);
    }

    @Override
    protected void reloadContent() {

    }


    @Override
    protected String getTitleText() {
        return "审核记录";
    }

    @Override
    protected BaseQuickAdapter<TaskListBean, BaseViewHolder> createAdapter() {
        AdapterWaitTask taskAdapter = new AdapterWaitTask(true);
        taskAdapter.setListener(this);
        return taskAdapter;
    }

    @Override
    protected LoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void loadData(int page) {
        // Uses getPage() from the base class rather than the page argument, with a page size of
        // 15. The "01" and "" arguments are passed through unchanged.
        presenter.loadExamineRecords(userService.getUserInfo().getUserId(), orgId, "01", "", getPage(), 15);
    }

    @Override
    public void onAuditResult(boolean approved, TaskListBean item) {

    }

    /**
     * Registering before super.initView lets a sticky OrgTokenHolder set orgId right away. If none
     * has been posted, orgId stays null.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.initView();
    }

    @Override
    public void initListener() {
        presenter = new ExamineRecordPresenter(new ExamineRecordModel(), this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showTaskListItems(List<TaskListBean> items) {
        onDataLoaded(items);
    }

    /**
     * Shows the text "发生错误" (an error occurred) in the list view instead of rows.
     */
    @Override
    public void refreshTaskList() {
        binding.recyclerView.showError("发生错误");
    }

    /**
     * Sticky, so a holder posted before this screen opened is still delivered when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void sendOrgId(OrgTokenHolder holder) {
        orgId = holder.token;
    }

}
