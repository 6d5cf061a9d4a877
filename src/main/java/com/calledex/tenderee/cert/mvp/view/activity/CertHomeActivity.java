/*
 * Shows a person's or an organisation's certificates in two tabs, handled and not handled, each
 * backed by a fragment obtained through the router. Both fragments get the same customerType,
 * orgId and orgName. Tab selection and the refresh event both go through showFragment, which keeps
 * a single fragment visible by hiding the previous one. The handle button opens the
 * certificate-handling screen with those same three values.
 */
package com.calledex.tenderee.cert.mvp.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.tenderee.cert.R;
import com.calledex.tenderee.cert.binding.CertHomeBinding;
import com.calledex.tenderee.common.view.ContentView;
import com.calledex.tenderee.common.event.EventFactory;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cert/CertHomeActivity")
public class CertHomeActivity extends BaseLoadingActivity implements ContentView {

    @Autowired
    String orgId;
    @Autowired
    String orgName;
    @Autowired
    int customerType;

    CertHomeBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;

    // Hides the current fragment and shows the one at the given position, adding it on first use.
    private void showFragment(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // Returns early, without committing, when the requested fragment is already shown. For
            // example, onRefresh calls showFragment(0) and then selects tab 0, and the tab
            // callback's second showFragment(0) stops here.
            if (fragments.get(position) == currentFragment) {
                return;
            }
            fragmentTransaction.hide(currentFragment);
        }
        // A fragment is added to fl_container only on its first visit. Later visits just show it
        // again, so switching tabs never creates a second instance.
        if (!fragments.get(position).isAdded()) {
            fragmentTransaction.add(R.id.fl_container, fragments.get(position));
        } else {
            fragmentTransaction.show(fragments.get(position));
        }
        currentFragment = fragments.get(position);
        fragmentTransaction.commit();
    }

    @Override
    protected String getTitleText() {
        // Only customerType 1 gives the personal title. Any other value, including 0 when no extra
        // was sent, gives the organisation title.
        if (customerType == 1) {
            return "个人证书";
        }
        return "单位证书";
    }

    @Override
    public void initData() {
        onDataLoaded();
    }

    @Override
    public void initView() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已办理"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("未办理"));

        // Uses the same customerType rule as the title, so a value of 1 labels the button for
        // personal certificates and anything else for organisation certificates.
        binding.handleButton.setText(String.format("办理%s证书", customerType == 1 ? "个人" : "单位"));

        // Insertion order must match the tab order above: position 0 is the handled list and
        // position 1 the not-handled list, because showFragment indexes this list by tab position.
        fragments.add((Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/CertHandelFragment")
                .withInt("customerType", customerType).withString("orgId", orgId).withString("orgName", orgName)
                .navigation());
        fragments.add((Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/CertNotHandelFragment")
                .withInt("customerType", customerType).withString("orgId", orgId).withString("orgName", orgName)
                .navigation());
        showFragment(0);
    }

    @Override
    public void initListener() {
        // Copies the intent extras into orgId, orgName and customerType. initView, getTitleText
        // and onClick all read these fields.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    @Override
    public void initEvent() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The activity itself handles the click. onClick acts only when the view's id is
        // R.id.btn_handle.
        binding.handleButton.setOnClickListener(this);
    }

    @Override
    protected View getContentView() {
        binding = CertHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_handle) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cert/HandleCertActivity").withInt("customerType", customerType)
                    .withString("orgId", orgId).withString("orgName", orgName).navigation(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EventFactory eventFactory) {
        // Switches back to the handled tab. Calling showFragment before selectTab makes the tab
        // callback's own showFragment(0) a no-op instead of a second transaction.
        if ("event_refresh_cert_home".equals(eventFactory.getEventName())) {
            showFragment(0);
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        }
    }
}
