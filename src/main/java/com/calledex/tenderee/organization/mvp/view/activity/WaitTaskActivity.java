/*
 * Lists an organization's pending tasks in pages of 15 through WaitTaskPresenter and feeds the
 * results to LoadHelperActivity's onDataLoaded. Approve and reject taps from AdapterWaitTask
 * arrive in onAuditResult. A rejection is confirmed first and then sent as "02". An approval is
 * sent as "01", but for taskType "01" it first goes through checkIssueCa, whose result can offer a
 * recharge page instead. orgId and orgName come from ARouter injection in initListener, and every
 * request here reads orgId.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.bean.CheckIssueCaBean;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.GXImportantHintDialog;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.bean.TaskListBean;
import com.calledex.tenderee.organization.mvp.contract.CheckIssueView;
import com.calledex.tenderee.organization.event.OrgRefreshEvent;
import com.calledex.tenderee.organization.event.OrgTokenHolder;
import com.calledex.tenderee.organization.mvp.model.WaitTaskModel;
import com.calledex.tenderee.organization.mvp.presenter.WaitTaskPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.AdapterWaitTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待办任务
 */
@Route(path = "/org/WaitTaskActivity")
public class WaitTaskActivity extends LoadHelperActivity<WaitTaskPresenter, TaskListBean> implements CheckIssueView, AdapterWaitTask.OnAuditListener {

    @Autowired
    String orgId;
    @Autowired
    String orgName;
    BaseListPageBinding binding;

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    protected String getTitleText() {
        return "待办任务";
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitleText(getTitleText());
        getTitleBar().getRightTextView().setText("审核记录");
    }

    @Override
    public void initListener() {
        // Injection must run before any request, because loadData and the audit calls read orgId.
        ARouter.getInstance().inject(this);
        presenter = new WaitTaskPresenter(new WaitTaskModel(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for this already-running activity restarts the list from page 1.
        setPage(1);
        loadData(getPage());
    }

    @Override
    protected BaseQuickAdapter<TaskListBean, BaseViewHolder> createAdapter() {
        AdapterWaitTask adapterWaitTask = new AdapterWaitTask(false);
        adapterWaitTask.setListener(this);
        return adapterWaitTask;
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
    protected void reloadContent() {
        // Posts a sticky OrgTokenHolder carrying orgId before opening the audit record screen, so
        // that screen can pick it up after it starts.
        getTitleBar().getRightView().setOnClickListener(v -> {
            EventBus.getDefault().postSticky(new OrgTokenHolder(orgId));
            startActivity(new Intent(this, ExamineRecordActivity.class));
        });
    }

    @Override
    protected void bindViews() {
        loadData(1);
    }

    @Override
    protected void loadData(int page) {
        hideProgress();
        // Requests a page of 15 tasks for orgId; the results come back through showTaskList or
        // showTaskError.
        presenter.loadTaskPage(orgId, page, 15);
    }

    @Override
    public void showTaskList(List<TaskListBean> tasks) {
        // Hands the page to the base class, which manages the adapter and paging.
        onDataLoaded(tasks);
    }

    @Override
    public void showTaskError(String msg) {
        binding.recyclerView.showError(msg);
    }

    @Override
    public void clearTaskList() {
        hideProgress();
        // Tells other screens to refresh, then reloads this list.
        org.greenrobot.eventbus.EventBus.getDefault().post(new OrgRefreshEvent());
        refreshList();
    }

    @Override
    public void onAuditResult(boolean auditTag, final TaskListBean taskBean) {
        // For an approval, progress is shown before the request; for a rejection, it is shown only
        // after the user confirms in showRejectDialog.
        if (auditTag) {
            showProgress();
            // Only taskType "01" goes through checkIssueCa before approval; every other type is
            // approved directly with "01".
            if ("01".equals(taskBean.taskType)) {
                presenter.checkIssueCa(orgId, taskBean);
            } else {
                presenter.approveTask(taskBean.waitTaskId, "01");
            }
        } else {
            showRejectDialog(taskBean);
        }
    }

    @Override
    public void showCheckIssueResult(CheckIssueCaBean bean, final TaskListBean taskBean) {
        // Status "01" pauses the approval with a dialog: one button opens the recharge page with
        // this organization's ID and name, and the other approves anyway. Any other status
        // approves straight away.
        if ("01".equals(bean.status)) {
            hideProgress();
            GXImportantHintDialog.Builder builder = new GXImportantHintDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(bean.tips);
            builder.setPositiveButton("确认充值", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle args = new Bundle();
                    // customerType 2 and from 3 are passed unchanged as extras to the recharge
                    // page.
                    args.putInt("customerType", 2);
                    args.putInt("from", 3);
                    args.putString("orgId", orgId);
                    args.putString("orgName", orgName);
                    ARouter.getInstance().build("/pay/RechargePayActivity").with(args).navigation();
                }
            });
            builder.setNegativeButton("继续审核", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showProgress();
                    presenter.approveTask(taskBean.waitTaskId, "01");
                }
            });
            builder.show();
        } else {
            presenter.approveTask(taskBean.waitTaskId, "01");
        }
    }

    /**
     * Confirming sends "02" for the task's waitTaskId; cancelling does nothing and leaves the task
     * listed.
     */
    private void showRejectDialog(final TaskListBean taskBean) {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(this);
        builder.setTitle("确认拒绝该条信息?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgress();
                presenter.approveTask(taskBean.waitTaskId, "02");
            }
        }, androidx.core.content.ContextCompat.getColor(this, R.color.red));
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
