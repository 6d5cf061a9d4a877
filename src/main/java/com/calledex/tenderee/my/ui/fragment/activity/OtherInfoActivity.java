/*
 * Displays the user's education and academic degree, loaded through the presenter with the ID from
 * userService. Tapping either row posts a sticky EditUserInfoEvent carrying the edit type and the
 * shown text, then opens EditUserInfoActivity to edit it. When an edit is saved, that screen posts
 * EditRefreshEvent, and refresh reloads both values while this activity is registered with
 * EventBus.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.event.EditRefreshEvent;
import com.calledex.tenderee.common.bean.event.EditUserInfoEvent;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.my.binding.OtherInfoBinding;
import com.calledex.tenderee.my.ui.fragment.contract.OtherInfoView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.OtherInfoModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.OtherInfoPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherInfoActivity extends BaseMvpActivity<OtherInfoPresenter> implements OtherInfoView {

    @Autowired
    IUserService userService;

    OtherInfoBinding binding;

    /**
     * 3 and 4 select the education and degree branches of EditUserInfoActivity.
     */
    private int educationType = 3;
    private int degreeType = 4;

    /**
     * Called by the presenter with the loaded user; both rows are overwritten on each load,
     * including after refresh.
     */
    @Override
    public void showUserInfo(UserInfo info) {
        binding.education.setText(info.getEducation());
        binding.academicDegree.setText(info.getAcademicDegree());
    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs userService, which initView injects.
        presenter.loadUserInfo(userService.getUserInfo().getUserId());
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initListener() {
        presenter = new OtherInfoPresenter(new OtherInfoModel(), this);
    }

    @Override
    public void initEvent() {
        binding.educationLayout.setOnClickListener(v -> {
            // Posted as sticky before the screen opens, so EditUserInfoActivity gets it when it
            // registers. The current text becomes the preselected row there.
            EventBus.getDefault().postSticky(new EditUserInfoEvent(educationType, binding.education.getText().toString()));
            openActivity(EditUserInfoActivity.class);
        });
        binding.academicDegreeLayout.setOnClickListener(v -> {
            EventBus.getDefault().postSticky(new EditUserInfoEvent(degreeType, binding.academicDegree.getText().toString()));
            openActivity(EditUserInfoActivity.class);
        });
    }

    /**
     * Not sticky: only events posted while this activity is registered reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EditRefreshEvent event){
        presenter.loadUserInfo(userService.getUserInfo().getUserId());
    }

    @Override
    protected View getContentView() {
        binding = OtherInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
