/*
 * Collects three identity photos (card front, card back and a hand-held photo) and submits them
 * for manual review. Tapping a card stores it in currentImageView, then either previews its chosen
 * picture or shows an example dialog that leads to a picture picker; onActivityResult stores the
 * picked LocalMedia as that card's tag under R.id.image_type. The commit button checks all three
 * tags, the presenter uploads their paths, and onFilesUploaded passes the returned file IDs on for
 * submission. When launched with type 1, the current certification status is loaded and reported
 * in a dialog.
 */
package com.calledex.tenderee.user.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.helper.compat.CompatConfig;
import com.calledex.tenderee.common.contract.UserInfo;
import com.calledex.tenderee.common.dialog.GXAlertDialog;
import com.calledex.tenderee.common.dialog.IDialog;
import com.calledex.tenderee.common.dialog.PictureSelectDialog;
import com.calledex.tenderee.common.dialog.SYDialog;
import com.calledex.tenderee.common.mvp.view.BaseLoadingActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.common.util.MediaPreviewNavigator;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.user.R;
import com.calledex.tenderee.user.binding.ForeignIdentityAuthBinding;
import com.calledex.tenderee.user.contract.FileUploadView;
import com.calledex.tenderee.user.event.PersonInfoRefreshEvent;
import com.calledex.tenderee.user.mvp.model.ForeignIdentityAuthenticationModel;
import com.calledex.tenderee.user.mvp.presenter.ForeignIdentityAuthenticationPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/ForeignIdentityAuthenticationActivity")
public class ForeignIdentityAuthenticationActivity extends BaseLoadingActivity<ForeignIdentityAuthenticationPresenter> implements FileUploadView {

    /**
     * Launch mode read from the "type" intent extra by ARouter injection; only the value 1 makes
     * initData query the certification status.
     */
    @Autowired
    int type;
    @Autowired
    IUserService userService;
    /**
     * Created on first use in showExampleDialog and reused for every later card.
     */
    private PictureSelectDialog pictureSelectDialog;

    /**
     * Assigned in getContentView; every method that touches the card views reads it, so it cannot
     * be used before the layout is inflated.
     */
    private ForeignIdentityAuthBinding binding;
    /**
     * The card that the pending pick, preview or reset applies to; set in onClick before any
     * dialog opens and read again when the result comes back.
     */
    private ImageView currentImageView;

    /**
     * Assumes onClick has already checked that all three tags are non-null. The paths go to the
     * presenter in front, back, hand order, which onFilesUploaded relies on when it reads the
     * results by index.
     */
    private void submitIdentityAudit() {
        showMessage("正在提交人工审核");

        //获取本地路径
        LocalMedia cardFrontMedia = (LocalMedia) binding.cardFront.getTag(R.id.image_type);
        LocalMedia cardBackMedia = (LocalMedia) binding.cardBack.getTag(R.id.image_type);
        LocalMedia handCardMedia = (LocalMedia) binding.cardHand.getTag(R.id.image_type);

        presenter.uploadImages(
                cardFrontMedia.getCompressPath(),
                cardBackMedia.getCompressPath(),
                handCardMedia.getCompressPath());
    }

    /**
     * Shows a review-pending notice whose confirm button closes this screen.
     */
    @Override
    public void onUploadStarted() {
        GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
        builder.setTitle("认证信息人工审核中，请耐心等待");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void initData() {
        // Other type values skip the status check and leave the screen ready for fresh uploads.
        if (type == 1) {
            showMessage("检测认证状态...");
            presenter.loadUserInfo();
        }
    }

    @Override
    public void initView() {
        onDataLoaded();
        // The edit icon is made invisible (keeping its space) only for status "01"; every other
        // status, including a null one, shows it. This needs userService to be injected already.
        getTitleBar().getRightImageView().setVisibility("01".equals(userService.getUserInfo().getCertificationStatus()) ? View.INVISIBLE : View.VISIBLE);
        getTitleBar().getRightImageView().setImageResource(R.mipmap.bianji);
    }

    @Override
    public void initListener() {
        //依赖注入
        ARouter.getInstance().inject(this);

        presenter = new ForeignIdentityAuthenticationPresenter(new ForeignIdentityAuthenticationModel(), this);
    }

    /**
     * The confirm button dismisses this dialog and opens the picture selector; the example image
     * shown depends on whether the hand-held card is the current one.
     */
    public void showExampleDialog() {
        SYDialog.Builder builder = new SYDialog.Builder(this);
        builder.setAnimStyle(R.style.AnimUp);
        builder.setDialogView(R.layout.dialog_tips);
        builder.setBuildChildListener(new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                view.findViewById(R.id.sure).setOnClickListener(v -> {
                    dialog.dismiss();
                    if (pictureSelectDialog == null) {
                        pictureSelectDialog = new PictureSelectDialog(ForeignIdentityAuthenticationActivity.this, false);
                    }
                    pictureSelectDialog.show();
                });
                ImageView imageView = view.findViewById(R.id.example);
                // Identity comparison with the binding's view, so it depends on onClick having set
                // currentImageView first.
                if (currentImageView == binding.cardHand) {
                    imageView.setImageResource(R.mipmap.icon_hand_example);
                } else {
                    imageView.setImageResource(R.mipmap.icon_example);
                }
            }
        });
        builder.setGravity(Gravity.CENTER);
        builder.setCancelable(true);
        builder.setCancelableOutSide(false);
        builder.setScreenWidthP(0.8f);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the card keeps its previous picture and tag.
        if (resultCode == RESULT_OK) {
            // Stays 0 when currentImageView is none of the three cards.
            int placeHolder = 0;
            if (currentImageView == binding.cardFront) {
                placeHolder = R.mipmap.foreign_id_card;
            } else if (currentImageView == binding.cardBack) {
                placeHolder = R.mipmap.foreign_id_card_back;
            } else if (currentImageView == binding.cardHand) {
                placeHolder = R.mipmap.bg_upload_identity;
            }
            switch (requestCode) {
                // Both request codes deliver a picked-media list; only its first entry is used,
                // and an empty list leaves the card unchanged.
                case 1001:
                case 1002:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() <= 0) {
                        return;
                    }
                    LocalMedia localMedia = selectList.get(0);
                    //压缩图片路径
                    if (CompatConfig.IS_ANDROID_10_OR_NEWER) {
                        localMedia.setCompressPath(localMedia.getAndroidQToPath());
                    } else {
                        localMedia.setCompressPath(localMedia.getPath());
                    }
                    // The tag is the only record of the chosen picture; commit validation and
                    // upload read it back from here.
                    currentImageView.setTag(R.id.image_type, localMedia);

                    GlideImageHelper.loadImageWithPlaceholder(context, localMedia.getCompressPath(), placeHolder, currentImageView);
                    break;
                // Clears the card: the tag is removed and the empty path makes Glide show only the
                // placeholder, so commit will ask for this photo again.
                case 1:
                    currentImageView.setTag(R.id.image_type, null);
                    GlideImageHelper.loadImageWithPlaceholder(context, "", placeHolder, currentImageView);
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_card_front || id == R.id.iv_card_back || id == R.id.iv_card_hand) {
            currentImageView = (ImageView) v;
            LocalMedia localMedia = (LocalMedia) currentImageView.getTag(R.id.image_type);
            // A card with a stored picture opens a preview; a card with no tag or an empty
            // compress path shows the example dialog first.
            if (localMedia != null && !StringUtils.isEmpty(localMedia.getCompressPath())) {
                MediaPreviewNavigator.getInstance().previewMedia(this, localMedia, 1);
            } else {
                showExampleDialog();
            }
        } else if (id == R.id.btn_commit) {
            //获取本地路径
            LocalMedia cardFrontMedia = (LocalMedia) binding.cardFront.getTag(R.id.image_type);
            LocalMedia cardBackMedia = (LocalMedia) binding.cardBack.getTag(R.id.image_type);
            LocalMedia handCardMedia = (LocalMedia) binding.cardHand.getTag(R.id.image_type);
            // 判断三个地址是否为空
            if (cardFrontMedia == null) {
                showWarning("请上传身份证正面照片");
                return;
            }
            if (cardBackMedia == null) {
                showWarning("请上传身份证反面照片");
                return;
            }
            if (handCardMedia == null) {
                showWarning("请上传手持证件照片");
                return;
            }
            submitIdentityAudit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check makes teardown a no-op when this screen was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initEvent() {
        binding.cardFront.setOnClickListener(this);
        binding.cardBack.setOnClickListener(this);
        binding.cardHand.setOnClickListener(this);
        binding.commit.setOnClickListener(this);
        // The title-bar icon opens StatusAuthenticationActivity; initView hides it when the status
        // is "01".
        getTitleBar().getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(StatusAuthenticationActivity.class);
            }
        });
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        // Saved before any dialog is chosen, so later reads through userService see the new status
        // even if the dialog is dismissed.
        userService.saveUserInfo(userInfo);
        String certificationStatus = userInfo.getCertificationStatus();
        // Status "01" (approved) and "03" (pending) close the screen on confirm; "02" (rejected)
        // shows the audit opinion and keeps the screen open for resubmission. Any other status
        // shows nothing.
        switch (certificationStatus) {
            case "01":
                GXAlertDialog.Builder builder = new GXAlertDialog.Builder(context);
                builder.setTitle("认证审核成功");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.show();
                break;
            case "02":
                GXAlertDialog.Builder builder1 = new GXAlertDialog.Builder(context);
                builder1.setTitle("认证审核不通过，请重新提交");
                builder1.setMessage(userInfo.getAuditOpinion());
                builder1.setPositiveButton("确定", null);
                builder1.show();
                break;
            case "03":
                GXAlertDialog.Builder builder2 = new GXAlertDialog.Builder(context);
                builder2.setTitle("认证审核中，请耐心等待");
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder2.show();
                break;
        }
    }

    /**
     * Any person-info refresh event, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(PersonInfoRefreshEvent event) {
        finish();
    }

    @Override
    protected View getContentView() {
        binding = ForeignIdentityAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "身份认证";
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onFilesUploaded(List<UploadFileResultBean> uploadResults) {
        // Indexes 0, 1 and 2 are taken as front, back and hand, matching the path order in
        // submitIdentityAudit; a list shorter than three throws IndexOutOfBoundsException.
        String frontUrl = uploadResults.get(0).getFileId();
        String backUrl = uploadResults.get(1).getFileId();
        String handUrl = uploadResults.get(2).getFileId();

        presenter.submitAuthentication(frontUrl, backUrl, handUrl);
    }
}
