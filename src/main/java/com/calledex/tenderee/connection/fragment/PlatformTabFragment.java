/*
 * Hosts two child list fragments, by letter and by region, and switches between them with a tab
 * layout using add, show and hide transactions. A radio group sets the shared static selectedCode
 * and pushes the same filter to both children. The search button passes the letter fragment's
 * platform list to SearchActivity. The selected tab index is saved with the instance state, and
 * existing children are found again by the tags 0 and 1, which match their indexes in fragments.
 */
package com.calledex.tenderee.connection.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;
import com.calledex.tenderee.connection.R;
import com.calledex.tenderee.connection.bean.PlatformBean;
import com.calledex.tenderee.connection.binding.FragmentLgrsdevcloudBinding;
import com.calledex.tenderee.connection.mvp.view.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 云对象列表
 */
@Route(path = "/connection/LgrsDevCloudFragment")
public class PlatformTabFragment extends Fragment {

    /**
     * Static and shared: PlatformRegionFragment reads it after each load. It is reset to 00
     * whenever the view is created.
     */
    public static String selectedCode = "00";
    FragmentLgrsdevcloudBinding binding;

    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private PlatformRegionFragment regionFragment;
    private PlatformLetterFragment letterFragment;
    private int selectedTab = 0;
    /**
     * A placeholder that is never added, replaced by the first showSelectedTab call.
     */
    private Fragment currentFragment = new Fragment();
    String[] tabTitles = new String[]{"按字母", "按地区"};

    /**
     * The static code is updated first, so a child whose data arrives later still filters with the
     * same code.
     */
    private void setFilterCode(String code) {
        selectedCode = code;
        letterFragment.filterByCertification(code);
        regionFragment.filterByCertification(code);
    }

    /**
     * A child is added once, under a tag equal to its index, which is the tag onViewCreated looks
     * it up by. After that it is only shown or hidden, so each child keeps its loaded list and
     * scroll position.
     */
    private void showSelectedTab() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(selectedTab).isAdded()) {
            transaction.hide(currentFragment);
            transaction.add(R.id.mSubFragment, fragments.get(selectedTab), "" + selectedTab);
        } else {
            transaction.hide(currentFragment);
            transaction.show(fragments.get(selectedTab));
        }
        currentFragment = fragments.get(selectedTab);
        transaction.commit();
    }

    public void openSearch() {
        // Requires getAllPlatforms to return an ArrayList; any other List type fails this cast.
        ArrayList<PlatformBean> platforms = (ArrayList<PlatformBean>) letterFragment.getAllPlatforms();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PlatformList", platforms);
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLgrsdevcloudBinding.inflate(inflater);
        binding.mTitleBar.hideBack();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Read back under the same key in onViewCreated.
        outState.putInt("STATE_FRAGMENT_SHOW", selectedTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = binding.mTabLayout;
        for (String title : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }
        // Checked before bindListeners attaches the radio listener, so no filter call happens
        // here; selectedCode is reset by hand on the next line.
        binding.all.setChecked(true);
        selectedCode = "00";
        fragmentManager = getChildFragmentManager();
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("STATE_FRAGMENT_SHOW", selectedTab);
        }
        // The tab listener is not attached yet, so this only moves the indicator; the matching
        // child is shown by the showSelectedTab call below.
        tabLayout.selectTab(tabLayout.getTabAt(selectedTab));
        // Children already in the manager (restored, or kept while on the back stack) are reused by tag.
        letterFragment = (PlatformLetterFragment) fragmentManager.findFragmentByTag("0");
        if (letterFragment == null) {
            letterFragment = PlatformLetterFragment.newInstance();
        }
        regionFragment = (PlatformRegionFragment) fragmentManager.findFragmentByTag("1");
        if (regionFragment == null) {
            regionFragment = PlatformRegionFragment.newInstance();
        }

        // Cleared because onViewCreated can run again on the same instance. Letter must stay at
        // index 0 and region at index 1 to match the tags.
        fragments.clear();
        fragments.add(letterFragment);
        fragments.add(regionFragment);

        // The selected tab is shown, the letter tab (index 0) by default.
        showSelectedTab();

        binding.searchAllProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        bindListeners();
    }

    protected void bindListeners() {
        binding.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                showSelectedTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button maps to one certification code passed to both lists.
                if (checkedId == R.id.all) {
                    setFilterCode("00");

                } else if (checkedId == R.id.detection) {
                    setFilterCode("01");

                } else if (checkedId == R.id.caRecognition) {
                    setFilterCode("02");

                } else if (checkedId == R.id.publicLetterChain) {
                    setFilterCode("03");

                }
            }
        });
    }
}
