package com.calledex.tenderee.main.mvp.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.calledex.tenderee.common.bean.AdvertisingBean;
import com.calledex.tenderee.common.bean.event.RefreshUserInfoEvent;
import com.calledex.tenderee.common.bean.event.ShowOtherGuideEvent;
import com.calledex.tenderee.common.config.app.Config;
import com.calledex.tenderee.common.contract.MessageBean;
import com.calledex.tenderee.common.dialog.AdvertisingDialog;
import com.calledex.tenderee.common.dialog.RealNameDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpFragment;
import com.calledex.tenderee.common.services.IPublicService;
import com.calledex.tenderee.common.services.IUniService;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.ImageLoader;
import com.calledex.tenderee.common.util.PreferenceUtils;
import com.calledex.tenderee.common.util.StatusBarUtils;
import com.calledex.tenderee.common.util.StringUtils;
import com.calledex.tenderee.main.R;
import com.calledex.tenderee.main.binding.MainFragmentHomeBinding;
import com.calledex.tenderee.main.bean.SmsMessageBean;
import com.calledex.tenderee.main.bean.UserMessageNumberBean;
import com.calledex.tenderee.main.contract.view.HomeView;
import com.calledex.tenderee.main.mvp.model.HomeModel;
import com.calledex.tenderee.main.mvp.presenter.HomePresenter;
import com.calledex.tenderee.main.mvp.view.adapter.BannerViewHolder;
import com.calledex.tenderee.main.mvp.view.dialog.HomeOrgInfoChangeDialog;
import com.calledex.tenderee.skin.ActivitySkinManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/HomeFragment")
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    private MainFragmentHomeBinding binding;
    /**
     * This same list instance is handed to the banner in initBanner. Refill it in place and never
     * reassign it, or the banner keeps showing the old list.
     */
    private List<AdvertisingBean> advertisingList = new ArrayList<>();

    @Autowired
    IUserService userService;
    @Autowired
    IUniService uniService;
    @Autowired
    IPublicService publicService;

    private boolean orgDialogShowing;

    /**
     * Groups the messages into pairs, one flipper page per pair. For example, 5 messages give the
     * pages [0,1], [2,3] and [4]. A page with one message leaves tv_bottom untouched, and an empty
     * list gives no pages.
     */
    private List<View> buildFlipperViews(List<MessageBean> messageBeans) {
        List<View> views = new ArrayList<>();
        List<List<MessageBean>> subsets = new ArrayList<>();
        List<MessageBean> subsetTemp = new ArrayList<>();
        for (int i = 0; i < messageBeans.size(); i++) {
            subsetTemp.add(messageBeans.get(i));
            // Closes the current pair when it is full or when the last message is reached, so an
            // odd count still yields a final one-message page.
            if (subsetTemp.size() >= 2 || i == messageBeans.size() - 1) {
                subsets.add(subsetTemp);
                subsetTemp = new ArrayList<>();
            }
        }
        for (List<MessageBean> beans : subsets) {
            View view = View.inflate(context, R.layout.main_flipper_item, null);
            TextView tvTop = view.findViewById(R.id.tv_top);
            // Shows the content, falling back to the title when the content is null or empty.
            tvTop.setText(!TextUtils.isEmpty(beans.get(0).getMsgContent()) ? beans.get(0).getMsgContent() : beans.get(0).getMsgTitle());
            if (beans.size() > 1) {
                TextView tvBottom = view.findViewById(R.id.tv_bottom);
                tvBottom.setText(!TextUtils.isEmpty(beans.get(1).getMsgContent()) ? beans.get(1).getMsgContent() : beans.get(1).getMsgTitle());
            }
            views.add(view);
        }
        return views;
    }

    /**
     * Joins the ids with commas and no trailing comma. For example, ids 3, 7 and 9 give "3,7,9",
     * and an empty list gives "".
     */
    private String joinSmsInfoIds(List<SmsMessageBean.SmsInfoDataBean> smsInfoData) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < smsInfoData.size(); i++) {
            sb.append(smsInfoData.get(i).getSmsInfoId());
            if (i < smsInfoData.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private void showRealNameDialog() {
        RealNameDialog realNameDialog = new RealNameDialog(context);
        realNameDialog.show();
        // Storing the flag after showing means checkRealNameGuide offers this dialog at most once.
        PreferenceUtils.putBoolean(context, "aut_guide", true);
    }

    @Override
    public void showBanners(List<AdvertisingBean> data) {
        advertisingList.clear();
        //无banner图时插入一张默认图
        if (data.size() <= 0) {
            data.add(new AdvertisingBean("00", ""));
        }

        advertisingList.addAll(data);
        binding.vpHome.setCanLoop(advertisingList.size() != 1);
        binding.vpHome.notifyDataSetChanged();
    }

    @Override
    public void showUnreadNumber(UserMessageNumberBean numBean) {
        // The badge is hidden for a null, empty or "0" count. INVISIBLE keeps its layout space.
        binding.tvMsgCount.setVisibility(TextUtils.isEmpty(numBean.messageUnreadNum) || "0".equals(numBean.messageUnreadNum)
                ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected View createContentView() {
        binding = MainFragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void showAdvertising(AdvertisingBean bean) {
        String spAdvertisingId = PreferenceUtils.getString(context, "sp_home_advertising_id");
        // The ad pops up only when its id differs from the last stored one and it has a picture.
        // The id is stored before showing, so each ad appears once.
        if (!StringUtils.isEquals(bean.getId(), spAdvertisingId) && !StringUtils.isEmpty(bean.getPictureUrl())) {
            PreferenceUtils.putString(context, "sp_home_advertising_id", bean.getId());
            AdvertisingDialog advertisingDialog = new AdvertisingDialog(context, bean);
            advertisingDialog.show();
        }
    }

    @Override
    public void showMessages(List<MessageBean> messages) {
        // An empty list leaves the notice bar as it was; it is not hidden.
        if (messages.size() > 0) {
            binding.llNotice.setVisibility(View.VISIBLE);
            showFlipper(messages);
        }
    }

    protected void showFlipper(List<MessageBean> messageList) {
        // Stops and clears first, because onResume requests notices again and repeated calls would
        // otherwise stack pages.
        binding.vfNotice.stopFlipping();
        binding.vfNotice.removeAllViews();
        for (View view : buildFlipperViews(messageList)) {
            binding.vfNotice.addView(view);
        }
        // Each page stays for 5000 ms.
        binding.vfNotice.setFlipInterval(5000);
        binding.vfNotice.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        binding.vfNotice.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        // Flipping starts only when there is more than one page.
        if (binding.vfNotice.getChildCount() > 1) {
            binding.vfNotice.startFlipping();
        }
    }

    @Override
    public void initData() {
        presenter.getBannerList();
        presenter.getAdvertising();
    }

    @Override
    public void initView() {
        initBanner();

        // Pushes the action bar below the status bar. The cast requires the parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llActionBar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context);

        binding.llActionBar.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.homeTopBg.getLayoutParams();
        // Grows the top background by the same status bar height, so it still reaches below the
        // shifted action bar.
        layoutParams2.height = layoutParams2.height + StatusBarUtils.getStatusBarHeight(context);
        binding.homeTopBg.setLayoutParams(layoutParams2);

        // userService must already be injected (see initListener).
        ImageLoader.loadImageWithPlaceholder(context, userService.getUserInfo().getHeadPortraitUrl(),
                binding.ivAvatar, R.mipmap.main_icon_avatar);

        if (TextUtils.isEmpty(userService.getUserInfo().getRealName())) {
            binding.tvName.setText("未设置姓名");
        } else {
            binding.tvName.setText(userService.getUserInfo().getRealName());
        }
    }

    @Override
    public void initListener() {
        // Fills the @Autowired services. This must run before anything touches userService or
        // publicService.
        ARouter.getInstance().inject(this);
        presenter = new HomePresenter(new HomeModel(), this);
    }

    private void checkRealNameGuide() {
        // Shown only once, and only while the real name or the ID number is missing.
        if (!PreferenceUtils.getBooleanOrDefault(context, "aut_guide", false)
                && (TextUtils.isEmpty(userService.getUserInfo().getRealName()) || TextUtils.isEmpty(userService.getUserInfo().getIdNumber()))) {
            showRealNameDialog();
        }
    }

    private void initBanner() {
        ConvenientBanner convenientBanner = binding.vpHome;
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.main_item_home_banner;
            }

            @Override
            public Holder createHolder(View view) {
                return new BannerViewHolder(view);
            }
        }, advertisingList);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes advertisingList. The pageSkipping codes are "00" for no action,
                // "01" for a web page and "02" for opening a file; other codes do nothing.
                AdvertisingBean bean = advertisingList.get(position);

                switch (bean.getPageSkipping()) {
                    case "00":
                        break;
                    case "01"://打开网页
                        ARouter.getInstance().build("/public/PublicWebActivity")
                                .withString("url", bean.getPageLink())
                                .withString("title", bean.getTitle())
                                .navigation();
                        break;
                    case "02":
                        publicService.openFile(context, bean.getPageLink(), bean.getOrg_id(), bean.getPlatform_code());
                        break;
                }
            }
        });
        convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator1, R.mipmap.main_icon_pointer_blue});
    }

    @Override
    public void onClick(View v) {
        // The message, notice, guide and FAQ targets work without login. Every target below needs
        // isLoggedIn(), and without it those clicks are silently ignored.
        if (v.getId() == R.id.btn_message || v.getId() == R.id.ll_notice) {
            ///user/MessageActivity
            ARouter.getInstance().build("/user/MessageActivity").navigation();
        } else if (v.getId() == R.id.btn_org_cert_guide) {
            //单位证书引导
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", Config.getBaseUrl() + "zbapp/announcement/companyCertificate.html")
                    .withString("title", "单位证书引导")
                    .navigation();
        } else if (v.getId() == R.id.btn_person_cert_guide) {
            //个人证书引导
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", Config.getBaseUrl() + "zbapp/announcement/personCertificate.html")
                    .withString("title", "个人证书引导")
                    .navigation();
        } else if (v.getId() == R.id.btn_faq) {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", Config.getBaseUrl() + "zbapp/announcement/answer.html")
                    .withString("title", "常见问题")
                    .navigation();
        } else if (userService.isLoggedIn()) {
            if (v.getId() == R.id.btn_personal_cert) {
                ARouter.getInstance().build("/cert/CertHomeActivity").withInt("customerType", 1).navigation(context);
            } else if (v.getId() == R.id.btn_org_cert) {
                //证书管理
                ARouter.getInstance().build("/org/OrgListActivity").withInt("selectType", 1).navigation();
            } else if (v.getId() == R.id.btn_personal_seal) {
                ARouter.getInstance().build("/seal/PersonSealHomeActivity").navigation();
            } else if (v.getId() == R.id.btn_org_seal) {
                //印章管理
                ARouter.getInstance().build("/org/OrgListActivity").withInt("selectType", 2).navigation();
            } else if (v.getId() == R.id.btn_password) {
                ARouter.getInstance().build("/cert/CertPasswordActivity").navigation();
            } else if (v.getId() == R.id.iv_avatar) {
                ARouter.getInstance().build("/my/PersonInfoActivity").navigation();
            } else if (v.getId() == R.id.btn_recharge) {
                ARouter.getInstance().build("/pay/PaymentAccountListActivity").navigation();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.vpHome.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner turns every 5000 ms while the fragment is resumed.
        binding.vpHome.startTurning(5000);
        presenter.getNoticeList();
        presenter.getUnreadMessageNumber();
        // This flag keeps a resume from requesting and stacking a second SMS dialog while one is
        // still open.
        if (!orgDialogShowing) {
            //获取首页单位短信提示弹窗信息
            presenter.getSmsMessage();
        }
        ActivitySkinManager.getInstance().requestActivitySkin();
    }

    @Override
    public void initEvent() {
        binding.btnPersonalCert.setOnClickListener(this);
        binding.btnOrgCert.setOnClickListener(this);
        binding.btnPersonalSeal.setOnClickListener(this);
        binding.btnOrgSeal.setOnClickListener(this);
        binding.btnPassword.setOnClickListener(this);
        binding.llNotice.setOnClickListener(this);
        binding.btnMessage.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.btnRecharge.setOnClickListener(this);
        binding.btnOrgCertGuide.setOnClickListener(this);
        binding.btnPersonCertGuide.setOnClickListener(this);
        binding.btnFaq.setOnClickListener(this);
    }

    @Override
    public void showSmsInfoDialog(SmsMessageBean smsMessageBean) {
        // A null or empty list shows no dialog.
        if (smsMessageBean.getSmsInfoData() != null && smsMessageBean.getSmsInfoData().size() > 0) {
            HomeOrgInfoChangeDialog dialog = new HomeOrgInfoChangeDialog(requireContext());
            if (dialog.isShowing()) {
                return;
            }
            dialog.showSmsMessages(smsMessageBean.getSmsInfoData());
            // On dismiss, the flag is cleared and every shown id is reported read in one
            // comma-joined string.
            dialog.setOnDismissListener(dialogInterface -> {
                orgDialogShowing = false;
                String smsInfoIdList = joinSmsInfoIds(smsMessageBean.getSmsInfoData());
                presenter.markSmsMessageRead(smsInfoIdList);
            });
            dialog.show();
            // The flag is taken from isShowing() after show(), so if the dialog did not appear,
            // the next resume requests again.
            orgDialogShowing = dialog.isShowing();
        }
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        binding.tvName.setText(userService.getUserInfo().getRealName());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuide(ShowOtherGuideEvent event) {
        checkRealNameGuide();
    }
}
