/*
 * Shows the paged message list on LoadHelperActivity, which is given the recycler view, refresh
 * layout and adapter through the overrides here. loadData asks the presenter for 15 messages per
 * page, and showMessageList passes each loaded page to onDataLoaded. Tapping an item reports it
 * read, marks it "01" locally and opens its target through publicService. The text added to the
 * title bar marks all messages read, then reloads the list.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.mvp.view.LoadHelperActivity;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.user.contract.MessageView;
import com.calledex.tenderee.user.mvp.model.MessageModel;
import com.calledex.tenderee.user.mvp.presenter.MessagePresenter;
import com.calledex.tenderee.user.mvp.view.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/user/MessageActivity")
public class MessageActivity extends LoadHelperActivity<MessagePresenter, MessageBean> implements MessageView {

    /**
     * Assigned in getContentView; the recycler view and refresh layout getters return views from
     * it, so they need that call first.
     */
    BaseListPageBinding binding;
    /**
     * Filled by the ARouter inject in initListener; item clicks use it to open the message's
     * target.
     */
    @Autowired
    IPublicService publicService;

    @Override
    protected void bindViews() {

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
    protected BaseQuickAdapter<MessageBean, BaseViewHolder> createAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected void reloadContent() {
        // Expects the TextView added in initView to be the right view; setOnClickListener replaces
        // any earlier listener, so repeated calls do not stack.
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.markAllRead();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the activity's adapter. readMessage is reported on every
                // tap, but only an unread item is flipped to "01" and redrawn.
                MessageBean item = MessageActivity.this.adapter.getItem(position);
                presenter.readMessage(item.getMsgId(), MessageActivity.this.adapter.getItem(position).getMsgType());
                if (!"01".equals(item.getReadType())) {
                    item.setReadType("01");
                    adapter.notifyItemChanged(position);
                }
                // Opens the message's target from its jump type, org id and platform code.
                publicService.openFile(context, item.getJumpType(), item.getOrgId(), item.getPlatformCode());
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Plain 14dp black text installed as the title bar's right view; reloadContent attaches
        // the mark-all-read click to it.
        TextView mMarkAllRead = new TextView(context);
        mMarkAllRead.setTextColor(Color.BLACK);
        mMarkAllRead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mMarkAllRead.setText("全部已读");
        getTitleBar().setRightView(mMarkAllRead);
    }

    @Override
    protected void loadData(int page) {
        // Fixed page size of 15; the page number is whatever LoadHelperActivity passes.
        presenter.loadMessages(page, 15);
    }

    @Override
    public void initListener() {
        // Injection runs before the presenter is built, so publicService is set by the time any
        // item click can reach it.
        ARouter.getInstance().inject(this);
        presenter = new MessagePresenter(new MessageModel(), this);
    }

    @Override
    protected String getTitleText() {
        return "消息";
    }

    @Override
    public void showMessageList(List<MessageBean> datas) {
        onDataLoaded(datas);
    }

    @Override
    protected View getContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onAllMessagesRead() {
        // After mark-all succeeds, hides progress, shows a notice and calls refreshData so every
        // row shows its new read state.
        hideProgress();
        showWarning("消息全部已读");
        refreshData();
    }
}
