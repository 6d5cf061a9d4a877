/*
 * Shows the signed-in user's profile and sends each row to an editing or verification screen.
 * initView binds the views and injects userService, initData registers for EventBus and asks the
 * presenter to load the user, and the presenter's reply arrives in showUserInfo, which stores it
 * and fills the rows. Edit screens are opened after posting a sticky EditUserInfoEvent that
 * carries a type code and the row's current text. An EditRefreshEvent or UpdateIdentityStateEvent,
 * handled on the main thread, starts a fresh load through the same path.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.event.EditRefreshEvent;
import com.calledex.tenderee.common.bean.event.EditUserInfoEvent;
import com.calledex.tenderee.common.bean.event.RefreshUserInfoEvent;
import com.calledex.tenderee.common.bean.event.UpdateIdentityStateEvent;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DataMaskUtils;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.widget.RoundAngleImageView;
import com.calledex.tenderee.my.R;
import com.calledex.tenderee.my.binding.PersonInfoBinding;
import com.calledex.tenderee.my.ui.fragment.contract.PersonInfoView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.PersonInfoModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.PersonInfoPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 个人信息
@Route(path = "/my/PersonInfoActivity")
public class PersonInfoActivity extends BaseLoadingActivity<PersonInfoPresenter> implements PersonInfoView {

    @Autowired
    IUserService userService;
    /**
     * Type codes sent in EditUserInfoEvent so the edit screen can tell which field it receives;
     * see initEvent for which row sends which code.
     */
    private int typeRealName = 1;
    private int typeEmail = 2;
    private int typeIdNumber = 5;
    private int typeTermOfValidity = 6;
    PersonInfoBinding binding;

    TextView nameView,idNumberView,validityView,phoneView,emailView;
    RoundAngleImageView avatarView;
    TextView certificationView;
    TextView faceView;
    ImageView faceArrowView;

    /**
     * Starts true, so tapping the face row does nothing until showUserInfo has run and found a
     * FaceIdentification other than "01".
     */
    private boolean faceVerified = true;

    /**
     * Receives the presenter's load result. A non-null result is saved through userService, and a
     * null one falls back to the cached user so the screen still fills. The avatar URL, the
     * certification check that sets the row arrows and the identity-type check read
     * userService.getUserInfo(), not the argument.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if(userInfo!=null){
            userService.saveUserInfo(userInfo);
        }else {
            userInfo = userService.getUserInfo();
        }
        onDataLoaded();
        GlideImageHelper.loadImageWithPlaceholder(context,userService.getUserInfo().getHeadPortraitUrl(), com.calledex.tenderee.my.R.mipmap.my_icon_header,avatarView);
        nameView.setText(userInfo.getRealName());
        // The ID number is displayed masked, so the edit click on this row sends the masked text,
        // not the raw number.
        String numberString  = DataMaskUtils.maskIdCard(userInfo.getIdNumber());
        idNumberView.setText(numberString);
        phoneView.setText(userInfo.getTelephoneNum());
        emailView.setText(userInfo.getEmail());
        validityView.setText(userInfo.getTermOfValidity());
        // Fires on every fill, including each reload started by the event subscribers below.
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        // With status "01" the name and ID views are disabled, so their click listeners don't
        // fire; otherwise a right arrow is drawn on each to show that they can be edited.
        if("01".equals(userService.getUserInfo().getCertificationStatus())){
            nameView.setEnabled(false);
            idNumberView.setEnabled(false);
        }else {
            Drawable next=context.getResources().getDrawable(R.mipmap.icon_more_right);
            //添加边框，不然不显示图片
            next.setBounds(0,0,next.getMinimumWidth(),next.getMinimumHeight());
            nameView.setCompoundDrawables(null,null,next,null);
            idNumberView.setCompoundDrawables(null,null,next,null);
        }
        if("01".equals(userInfo.getCertificationStatus())){
            certificationView.setText("已上传");
            certificationView.setTextColor(getResources().getColor(com.calledex.tenderee.my.R.color.col_999));
        }else {
            certificationView.setText("未上传");
            certificationView.setTextColor(getResources().getColor(com.calledex.tenderee.my.R.color.zzColorPrimary));
        }
        // faceVerified changes together with the label; the face row's click handler reads it, and
        // the arrow is hidden when the row has no action.
        if("01".equals(userInfo.getFaceIdentification())){
            faceView.setText("已完善");
            faceVerified = true;
            faceView.setTextColor(getResources().getColor(com.calledex.tenderee.my.R.color.col_999));
            faceArrowView.setVisibility(View.INVISIBLE);
        }else {
            faceVerified = false;
            faceView.setText("未完善");
            faceView.setTextColor(getResources().getColor(com.calledex.tenderee.my.R.color.zzColorPrimary));
            faceArrowView.setVisibility(View.VISIBLE);
        }

        // There is no else branch, so once the identity type has been "01" the button stays
        // invisible for the life of this screen.
        if("01".equals(userService.getUserInfo().getIdentityType())){
            binding.btnNext.setVisibility(View.INVISIBLE);
        }

        // The row counts as complete only when education and academic degree are both non-empty;
        // one missing value marks it "未完善".
        if(TextUtils.isEmpty(userInfo.getEducation())||TextUtils.isEmpty(userInfo.getAcademicDegree())){
            binding.tvOther.setText("未完善");
            binding.tvOther.setTextColor(getResources().getColor(com.calledex.tenderee.my.R.color.zzColorPrimary));
        }else {
            binding.tvOther.setText("已完善");
            binding.tvOther.setTextColor(getResources().getColor(com.calledex.tenderee.my.R.color.col_999));
        }



    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initData call from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs userService from the inject in initView; the result returns through showUserInfo.
        presenter.loadUserInfo(userService.getUserInfo().getUserId());
    }

    @Override
    protected View getContentView() {
        binding = PersonInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "个人信息";
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        nameView = binding.userName;
        idNumberView = binding.idNumber;
        validityView = binding.effectiveDate ;
        phoneView =binding.phone;
        emailView = binding.email;
        avatarView = binding.avatar;
        certificationView = binding.tvIdCard;
        faceView = binding.tvFace;
        faceArrowView = binding.faceEnter;
    }

    @Override
    public void initListener() {
        // The presenter is created here, so initData and both subscribers need initListener to
        // have run first.
        presenter = new PersonInfoPresenter(new PersonInfoModel(), this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initEvent() {
        // Each edit row posts a sticky event and then opens EditUserInfoActivity; because the
        // event is sticky, a subscriber that registers after the post still receives it.
        binding.llEffectiveDate.setOnClickListener(v -> {
                    EventBus.getDefault().postSticky(new EditUserInfoEvent(typeRealName, validityView.getText().toString()));
                    openActivity(EditUserInfoActivity.class);
                }

        );
        binding.llEmail.setOnClickListener(v -> {
            EventBus.getDefault().postSticky(new EditUserInfoEvent(typeEmail, emailView.getText().toString()));
            openActivity(EditUserInfoActivity.class);
        });
        binding.userName.setOnClickListener(v -> {
            EventBus.getDefault().postSticky(new EditUserInfoEvent(typeTermOfValidity, nameView.getText().toString()));
            openActivity(EditUserInfoActivity.class);
        });
        binding.idNumber.setOnClickListener(v -> {
            EventBus.getDefault().postSticky(new EditUserInfoEvent(typeIdNumber, idNumberView.getText().toString()));
            openActivity(EditUserInfoActivity.class);
        });
        binding.llIdCard.setOnClickListener(v -> {
            ARouter.getInstance().build("/user/identityAuthenticationActivity")
                    .navigation();
        });
        // Opens face recognition only while faceVerified is false, passing "registerVerify" as
        // bundle_Type.
        binding.llFace.setOnClickListener(v -> {
            if (!faceVerified) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_Type", "registerVerify");
                ARouter.getInstance().build("/user/FaceDiscernActivity").with(bundle).navigation();

            }
        });
        binding.llAvatar.setOnClickListener(v -> {
            openActivity(AvatarPreviewActivity.class);
        });
        // bundle_type 1 makes PhoneVerificationActivity run its change-phone branch.
        binding.llPhone.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            //1 修改绑定手机
            bundle.putInt("bundle_type", 1);
            startActivityWithBundle(PhoneVerificationActivity.class, bundle);
        });
        binding.llOther.setOnClickListener(v -> {
            openActivity(OtherInfoActivity.class);
        });
    }



    /**
     * Both subscribers reload on the main thread; each reload ends in showUserInfo, which posts
     * RefreshUserInfoEvent again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EditRefreshEvent event){
        presenter.loadUserInfo(userService.getUserInfo().getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(UpdateIdentityStateEvent updateIdentityStateEvent){
        presenter.loadUserInfo(userService.getUserInfo().getUserId());
    }
}
