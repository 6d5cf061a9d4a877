/*
 * Shows two record lists as fragments switched by tabs, with a search bar and a right-side filter
 * drawer. onCreate inflates the binding, then initView wires views, builds both fragments, adds
 * tabs, registers listeners and finally selects tab 0. Search, filter and tab actions are all
 * forwarded to currentFragment, which switchTab keeps pointing at the visible fragment. Each time
 * the drawer opens it is refilled from that fragment's conditions and times, and confirming it
 * feeds back through applyFilter.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.calledex.tenderee.common.bean.FilterConditionBean;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.RecordFilterView;
import com.calledex.tenderee.common.widget.SearchView;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;
import com.calledex.tenderee.my.R;
import com.calledex.tenderee.my.binding.UserRecordBinding;
import com.calledex.tenderee.my.ui.fragment.mvp.view.fragment.UserRecordBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserRecordActivity extends AppCompatActivity {
    TabLayout tabLayout;
    SearchView searchView;
    DrawerLayout drawerLayout;
    RecordFilterView filterView;
    GXTitleBar titleBar;

    UserRecordBinding binding;
    String[] tabTitles = new String[]{"个人", "单位"};
    private List<UserRecordBaseFragment> fragments = new ArrayList<>();
    /**
     * Null until the first switchTab; the listeners use it without a null check, so switchTab(0)
     * must run before any user interaction.
     */
    private UserRecordBaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setStatusBarColor(this, R.color.title_bar);
        StatusBarUtils.setStatusBarDarkMode(this, true, false);

        initView();
    }

    public void initView() {
        tabLayout = binding.tabLayout;
        titleBar = binding.titleBar;
        searchView = binding.search;
        drawerLayout = binding.drawer;
        filterView = binding.filter;

        Drawable fliterDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_fliter, null);
        titleBar.getRightTextView().setText("筛选");
        titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, fliterDrawable, null);
        binding.search.getEditView().setHint("请输入平台名称");

        // List index equals tab position: 0 is "user" and 1 is "org", matching the order of
        // tabTitles.
        fragments.add(new UserRecordBaseFragment("user"));
        fragments.add(new UserRecordBaseFragment("org"));
        initData();
        initListeners();
        // Tabs are added before listeners are registered, so adding them cannot reach switchTab;
        // this explicit call is what shows the first fragment.
        switchTab(0);
    }

    /**
     * Adds one tab per title; tab positions index into fragments, so tabTitles and fragments must
     * keep the same length and order.
     */
    public void initData() {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabTitles[i]);
            binding.tabLayout.addTab(tab);
        }
    }

    public void initListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is refilled on every open, so after a tab switch it shows the new
                // fragment's conditions and time range rather than the previous one's.
                showFilter(currentFragment.getFilterConditions());
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        searchView.setOnSearchStatusChangedListener(new SearchView.OnSearchStatusChangedListener() {
            @Override
            public void onSearch(String keyword) {
                currentFragment.search(keyword);
            }

            @Override
            public void onCancel() {
                // Restores the tabs and filter button that onStart hid, so tab switching and
                // filtering are only reachable outside a search.
                tabLayout.setVisibility(View.VISIBLE);
                currentFragment.clearSearch();
                titleBar.getRightView().setVisibility(View.VISIBLE);
            }

            // Hiding the tabs and filter button keeps currentFragment fixed while a search is
            // active.
            @Override
            public void onStart() {
                tabLayout.setVisibility(View.GONE);
                currentFragment.resetState();
                titleBar.getRightView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides rather than removes fragments so each keeps its state. Example: first call with 0 adds
     * "user"; selecting 1 hides "user" and adds "org"; selecting 0 again hides "org" and shows the
     * already added "user".
     */
    private void switchTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // Reselecting the visible fragment returns before commit, so the begun transaction is
            // simply dropped.
            if (fragments.get(position) == currentFragment) {
                return;
            }
            transaction.hide(currentFragment);
        }
        if (!fragments.get(position).isAdded()) {
            transaction.add(R.id.mSubFragment, fragments.get(position));
        } else {
            transaction.show(fragments.get(position));
        }
        // Set before commit, which runs later, so calls forwarded right after a switch already
        // reach the new fragment.
        currentFragment = fragments.get(position);
        transaction.commit();
    }

    private void showFilter(List<FilterConditionBean> filterConditions) {
        filterView.setFilterData(filterConditions, currentFragment.getStartTime(), currentFragment.getEndTime());
        // The listener is replaced on each open; confirming applies the filter and then closes the
        // drawer.
        filterView.setOnFilterConfirmListener((startTime, endTime, selectedId) -> {
            applyFilter(startTime, endTime, selectedId);
            drawerLayout.closeDrawer(Gravity.RIGHT);
        });
    }

    /**
     * caOrgType stays "" when no item is selected in that condition; if several are selected, the
     * last one visited wins because the loop keeps overwriting it.
     */
    private void applyFilter(String startTime, String endTime, String selectedId) {
        String caOrgType = "";
        // Use the type of the selected item in the condition of type "07"
        for (FilterConditionBean conditionBean : currentFragment.getFilterConditions()) {
            for (FilterConditionBean.ListBean listBean : conditionBean.list) {
                if ("07".equals(conditionBean.conditionType) && listBean.isSelected) {
                    caOrgType = listBean.type;
                }
            }
        }
        currentFragment.applyFilter(startTime, endTime, caOrgType, selectedId);
    }
}
