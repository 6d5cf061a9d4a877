/*
 * Lets the user pick a country or region and returns it to the caller. The presenter delivers the
 * list to showCountryList. That method flags the first item as a category head, fills the adapter
 * and builds the side bar index from the heads. Picking a letter on the side bar scrolls to the
 * matching head. A BGADivider draws floating category headers from the same isFirst flags. Tapping
 * a row finishes with RESULT_OK and the CountryListBean under bundle_code.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.common.widget.WaveSideBar;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.CountryListBinding;
import com.calledex.tenderee.user.bean.CountryListBean;
import com.calledex.tenderee.user.contract.CountryView;
import com.calledex.tenderee.user.mvp.model.CountryListModel;
import com.calledex.tenderee.user.mvp.presenter.CountryListPresenter;
import com.calledex.tenderee.user.mvp.view.adapter.CountryListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国家或地区
 */
@Route(path = "/user/CountryListActivity")
public class CountryListActivity extends BaseLoadingActivity<CountryListPresenter> implements CountryView {

    CountryListBinding binding;

    private CountryListAdapter adapter;

    /**
     * Attaches a divider with floating category headers. It reads adapter data by position, so the
     * adapter must already exist; initView creates it just before the call.
     */
    private void addDividerDecoration() {
        BGADivider.SuspensionCategoryDelegate callback = new BGADivider.SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                // The # category is labelled 常用地区 (common regions) instead of the raw symbol.
                if ("#".equals(adapter.getData().get(position).getCategory())) {
                    return "常用地区";
                }
                return adapter.getData().get(position).getCategory();
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                // Relies on the LinearLayoutManager set in initView; any other layout manager
                // makes this cast fail.
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.countryList.getLayoutManager();
                return layoutManager.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.getData().get(position).isFirst();
            }

            @Override
            public void initCategoryAttr() {
            }
        };
        RecyclerView recyclerView = binding.countryList;
        BGADivider headersDecoration = BGADivider.newDrawableDivider(R.drawable.shape_divider);
        // A skip count of 0 means dividers start at the very first row.
        headersDecoration.setStartSkipCount(0);
        headersDecoration.setMarginLeftResource(R.dimen.size_level5);
        headersDecoration.setMarginRightResource(R.dimen.size_level5);
        headersDecoration.setDelegate(callback);
        recyclerView.addItemDecoration(headersDecoration);
    }


    @Override
    public void initData() {
        // presenter is created in initListener, and this call needs it set. The loaded list comes
        // back through showCountryList.
        presenter.loadCountryList();
    }

    @Override
    public void initView() {
        adapter = new CountryListAdapter();
        binding.countryList.setLayoutManager(new LinearLayoutManager(this));
        binding.countryList.setAdapter(adapter);
        addDividerDecoration();
    }

    @Override
    public void initListener() {
        presenter = new CountryListPresenter(new CountryListModel(), this);
    }

    @Override
    public void initEvent() {
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // The scan does not stop at a match. When categories are unique only one scroll
                // happens; if two heads shared a category, the list would end at the later one.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    CountryListBean bean = adapter.getData().get(i);
                    if (bean != null && bean.isFirst()) {
                        if (bean.getCategory().equals(index)) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.countryList.getLayoutManager();
                            // Offset 0 places the head row at the top of the visible area.
                            layoutManager.scrollToPositionWithOffset(i, 0);
                        }
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The click's adapter parameter shadows the field, so the field is reached through
                // CountryListActivity.this. ChangePhoneActivity reads this extra in
                // onActivityResult.
                intent.putExtra("bundle_code", (Serializable) CountryListActivity.this.adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void showCountryList(List<CountryListBean> data) {
        // The first item is always flagged as a head, so the top of the list gets a floating
        // header and an index entry. An empty list shows the empty view but still reaches
        // setNewData, and the side bar gets an empty index.
        if (data.size() > 0) {
            onDataLoaded();
            data.get(0).setFirst(true);
        } else {
            showEmptyView();
        }

        adapter.setNewData(data);
        List<String> indexStrings = new ArrayList<>();
        for (CountryListBean bean : data) {
            // Only heads with a non-empty category are indexed, in list order, and null beans are
            // skipped. Example: heads #, A and B give the index #, A, B.
            if (bean != null && bean.isFirst()) {
                if (StringUtils.isNotEmpty(bean.getCategory())) {
                    indexStrings.add(bean.getCategory());
                }
            }
        }

        binding.sideBar.setIndexItems(indexStrings.toArray(new String[indexStrings.size()]));
    }

    @Override
    protected View getContentView() {
        binding = CountryListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "国家或地区";
    }
}
