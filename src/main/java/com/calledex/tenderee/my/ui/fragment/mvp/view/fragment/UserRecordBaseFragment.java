/*
 * Shows a paged, refreshable list of record entries either for a user (userType "user") or, for
 * any other value, for an organisation. bindViews injects userService and sets a vertical layout,
 * initListener builds the presenter, and initData asks it for filter conditions of type "07".
 * search, clearSearch and applyFilter store the query state and call loadRecords, which restarts
 * at page 1, while the base class calls loadData for paging. Results come back through
 * showRecords, showError and showFilterConditions. The presenter must exist and userService must
 * be injected before any load runs.
 */
package com.calledex.tenderee.my.ui.fragment.mvp.view.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.bean.RecordDetailBean;
import com.calledex.tenderee.common.binding.BaseListPageBinding;
import com.calledex.tenderee.common.mvp.view.LoadHelperFragment;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.LoadingRecyclerView;
import com.calledex.tenderee.my.ui.fragment.contract.UserRecordView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.UserRecordModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.UserRecordPresenter;
import com.calledex.tenderee.my.ui.fragment.mvp.view.adapter.UserOrgRecordAdapter;
import com.calledex.tenderee.my.ui.fragment.mvp.view.adapter.UserRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书记录
 */
public class UserRecordBaseFragment extends LoadHelperFragment<UserRecordPresenter, RecordDetailBean> implements UserRecordView {

    @Autowired
    IUserService userService;
    /**
     * keyword comes from search and fallbackKeyword from applyFilter. The name sent to the
     * presenter is fallbackKeyword only while keyword is empty.
     */
    String userType,keyword,startTime,endTime,fallbackKeyword;
    private List<FilterConditionBean> filterConditions = new ArrayList<>();
    BaseListPageBinding binding;
    /**
     * userType must be non-null, because every branch calls equals on it. "user" picks the user
     * adapter and the "01" argument; any other value picks the org adapter and "00".
     */
    public UserRecordBaseFragment(String userType) {
        this.userType = userType;
    }

    public void  resetState(){}
    @Override
    public void initListener() {
        presenter = new UserRecordPresenter(new UserRecordModel(),this);

    }

    @Override
    protected void bindViews() {
        // Sets userService, which must happen before loadData or loadRecords reads the user info.
        ARouter.getInstance().inject(this);
        initLayoutManager();

    }

    @Override
    protected void loadData(int pageNumber) {

        // Example: after applyFilter with keyword "a" and then search("b"), name is null and "b"
        // is sent as keyword. After clearSearch, name becomes "a".
        String name = fallbackKeyword;
        if (!TextUtils.isEmpty(keyword)) {
            name = null;
        }
        if( userType.equals("user")){
            // Requests 15 records for the page the base class holds, read through getPage().
            presenter.loadRecords(getPage(), 15, 0, userService.getUserInfo().getUserId(), "","",name, "", "", "", startTime, endTime, "",keyword,"01","");
        }else {
            //org
            presenter.loadRecords(getPage(), 15, 0, userService.getUserInfo().getUserId(), "","",name, "", "", "", startTime, endTime, "",keyword,"00","");
        }
    }

    @Override
    protected void reloadContent() {

    }

    @Override
    public GXTitleBar createTitleBar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }




    //加载记录数据
    private void loadRecords() {
        // Restarts from page 1 and empties the adapter first, so a new query's results replace the
        // old list instead of being appended to it.
        setPage(1);
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        String name = fallbackKeyword;
        if (!TextUtils.isEmpty(keyword)) {
            name = null;
        }

        if( userType.equals("user")){
            presenter.loadRecords(getPage(), 15, 0, userService.getUserInfo().getUserId(), "","",name, "", "", "", startTime, endTime, "",keyword,"01","");
        }else {
            //org
            presenter.loadRecords(getPage(), 15, 0, userService.getUserInfo().getUserId(), "","",name, "", "", "", startTime, endTime, "",keyword,"00","");
        }



    }

    //获取结束时间查询条件
    public String getEndTime() {
        return endTime;
    }

    //获取过滤条件
    public List<FilterConditionBean> getFilterConditions() {
        // Returns the live list, which showFilterConditions clears and refills.
        return filterConditions;
    }

    //获取开始时间查询条件
    public String getStartTime() {
        return startTime;
    }

    //初始化布局管理器
    public void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        getLoadingRecyclerView().getRecyclerView().setLayoutManager(manager);
    }

    //查询记录
    public void search(String keyword) {
        this.keyword = keyword;
        loadRecords();
    }

    //清除查询条件
    public void clearSearch() {
        keyword = null;
        loadRecords();
    }

    //应用过滤条件
    public void applyFilter(String startTime, String endTime, String keyword, String conditionId) {
        // The filter's keyword goes to fallbackKeyword, not keyword, so an active search still
        // takes precedence over it.
        this.fallbackKeyword = keyword;
        this.startTime = startTime;
        this.endTime = endTime;

        loadRecords();
    }



    @Override
    protected View createContentView() {
        binding = BaseListPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showRecords(List<RecordDetailBean> records) {
        onDataLoaded(records);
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
    public void showError() {
        // Shows a fixed error text in the list view.
        binding.recyclerView.showError("\u53d1\u751f\u9519\u8bef");
    }

    //显示筛选条件
    @Override
    public void showFilterConditions(List<FilterConditionBean> conditions) {
        // 清空当前过滤条件列表
        filterConditions.clear();

        // 遍历筛选条件列表，筛选出条件类型为"07"的条件
        for (FilterConditionBean condition : conditions) {
            // Keeps only type "07" conditions whose list is non-null and non-empty. Each kept
            // condition is marked single-choice in place, on the object passed in.
            if ("07".equals(condition.conditionType)) {
                List<FilterConditionBean.ListBean> list = condition.list;
                // 如果数据列表为空，则跳过当前条件
                if (list == null || list.isEmpty()) {
                    continue;
                }
                // 将筛选条件标记为单选，并添加到过滤条件列表中
                condition.isRadio = true;
                filterConditions.add(condition);

            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base init. The result arrives in showFilterConditions.
        presenter.loadFilterConditions("07");

    }

    @Override
    protected BaseQuickAdapter<RecordDetailBean, BaseViewHolder> createAdapter() {
        if( userType.equals("user")){
            return new UserRecordAdapter();
        }else {
            return new UserOrgRecordAdapter();
        }
    }

}
