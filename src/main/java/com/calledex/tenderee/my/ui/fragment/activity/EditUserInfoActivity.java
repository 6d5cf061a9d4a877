/*
 * Edits one profile field per visit, chosen by a sticky EditUserInfoEvent that setUserInfo
 * receives once initData registers with EventBus. editType values 1 to 6 pick the widget: a date
 * picker, the shared text field for email, ID number or name, or a single-choice list for
 * education or degree. The complete button reads editType and the widget's value and calls the
 * presenter's updateUserDetail or updateUserInfo with the user ID from userService. On success the
 * presenter calls back onUserInfoUpdated or onUserDetailUpdated, which broadcast EditRefreshEvent
 * and close the screen.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.bean.event.EditRefreshEvent;
import com.calledex.tenderee.common.bean.event.EditUserInfoEvent;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.common.util.DateUtils;
import com.calledex.tenderee.common.util.AppUtils;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.tenderee.common.widget.tiemselect.TimePickerView;
import com.calledex.tenderee.my.R;
import com.calledex.tenderee.my.binding.EditUserinfoBinding;
import com.calledex.tenderee.my.ui.fragment.contract.EditUserInfoView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.EditUserInfoModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.EditUserInfoPresenter;
import com.calledex.tenderee.my.ui.fragment.mvp.view.adapter.AdapterUserInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUserInfoActivity extends BaseMvpActivity<EditUserInfoPresenter> implements EditUserInfoView {

    /**
     * Assigned by ARouter.inject in initView; every submit branch reads the user ID from it, so it
     * must be set before the complete button is pressed.
     */
    @Autowired
    IUserService userService;

    EditUserinfoBinding binding;

    /**
     * Stays 0 until setUserInfo runs; with 0 or any value outside 1 to 6 the complete button does
     * nothing.
     */
    private int editType = 0;

    /**
     * Row tapped in the education or degree list; compared with originalIndex to skip unchanged
     * submits.
     */
    private int selectedIndex = 0;
    /**
     * Index of the incoming value in the list, or -1 when it matches no entry. Example: content
     * "本科" gives 5, so tapping row 5 again leaves both equal and the button only finishes.
     */
    private int originalIndex = 0;

    /**
     * Built only for editType 3, and degreeList only for 4; the other branches never read them.
     */
    private ArrayList<String> educationList;
    private ArrayList<String> degreeList;

    /**
     * Built once in initData and reused each time effectiveData is tapped.
     */
    private TimePickerView datePicker;

    /**
     * Shows only year, month and day, since only the first three flags of setType are true. A pick
     * writes yyyy-MM-dd into effectiveData and enables the complete button.
     */
    private void showDatePicker() {
        datePicker = new TimePickerBuilder(EditUserInfoActivity.this, (date, v1) -> {
            String time = DateUtils.formatDate(date, "yyyy-MM-dd");
            binding.effectiveData.setText(time);
            binding.completeButton.setEnabled(true);
        })
                .setLineSpacingMultiplier(2.3F)//两个文字之间的间距
                .setCyclic(true)//是否循环
                .setDividerSpacing(0)//分割线的间距
                .setDividerColor(getResources().getColor(R.color.zzColorPrimary))//分割线的颜色
                .setType(new boolean[]{true, true, true, false, false, false})//年月日是否展示
                .setDialog(true)
                .build();

        Dialog mDialog = datePicker.getDialog();
        if (mDialog != null) {

            // Full width and docked to the bottom, with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            // Animation, gravity and dim are applied only when both the dialog and its window
            // exist.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_translation_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置背景透明度
            }
        }
    }

    @Override
    public void onUserInfoUpdated() {
        // OtherInfoActivity.refresh subscribes to this event and reloads the values it shows.
        EventBus.getDefault().post(new EditRefreshEvent());
        finish();
    }

    @Override
    public void onUserDetailUpdated() {
        EventBus.getDefault().post(new EditRefreshEvent());
        finish();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void initData() {
        // Starts disabled; a date pick, a list tap or non-empty text in the shared field enables
        // it.
        binding.completeButton.setEnabled(false);
        // EventBus throws if the same subscriber registers twice. Registering delivers the sticky
        // EditUserInfoEvent to setUserInfo.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        showDatePicker();
        // The button follows the shared text field only after typing pauses for 500 ms, and empty
        // text disables it. debounce emits on RxJava's computation scheduler, so observeOn moves
        // the result to the main thread before views are touched.
        com.jakewharton.rxbinding3.widget.RxTextView.textChangeEvents(binding.email).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (!TextUtils.isEmpty(event.getText().toString())) {
                        binding.completeButton.setEnabled(true);
                    } else {
                        binding.completeButton.setEnabled(false);

                    }

                });
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initListener() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks above.
        presenter = new EditUserInfoPresenter(new EditUserInfoModel(), this);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initEvent() {
        binding.effectiveData.setOnClickListener(v -> {
            datePicker.show();
        });
        // In updateUserDetail each branch fills one slot and leaves the rest as empty strings:
        // type 2 puts the email third, type 4 the degree fourth, type 3 the education fifth, and
        // type 1 the date last, where the others pass null.
        binding.completeButton.setOnClickListener(v -> {
            if (editType == 1) {
                //更新证件有效期
                showProgress();
                // Unlike types 2 and 5, this branch sends the date without an emptiness check.
                presenter.updateUserDetail(userService.getUserInfo().getUserId(), "", "", "", "", "", binding.effectiveData.getText().toString());
            } else if (editType == 2) {
                //更新邮箱号
                if (!TextUtils.isEmpty(binding.email.getText().toString())) {
                    showProgress();
                    presenter.updateUserDetail(userService.getUserInfo().getUserId(), "", "", binding.email.getText().toString(), "", "", null);
                } else {
                    showWarning("请填写电子邮箱");
                }
            } else if (editType == 3) {
                // An unchanged selection closes the screen without sending a request.
                if (selectedIndex == originalIndex) {
                    finish();
                } else {
                    //更新学历
                    showProgress();
                    presenter.updateUserDetail(userService.getUserInfo().getUserId(), "", "", "", "", educationList.get(selectedIndex), null);
                }
            } else if (editType == 4) {
                //更新学位
                if (selectedIndex == originalIndex) {
                    finish();
                } else {
                    showProgress();
                    presenter.updateUserDetail(userService.getUserInfo().getUserId(), "", "", "", degreeList.get(selectedIndex), "", null);
                }
            } else if (editType == 5) {
                //更新证件号码
                if (!TextUtils.isEmpty(binding.email.getText().toString())) {
                    showProgress();
                    presenter.updateUserInfo(userService.getUserInfo().getUserId(), userService.getUserInfo().getRealName(), binding.email.getText().toString());
                } else {
                    showWarning("请输入证件号码");
                }
            } else if (editType == 6) {
                //更新姓名
                showProgress();
                // Sends the field's text as the second argument and an empty third argument.
                presenter.updateUserInfo(userService.getUserInfo().getUserId(), binding.email.getText().toString(), "");

            }
        });
    }

    /**
     * sticky lets an event posted before this screen existed arrive when it registers. The event
     * is not removed here, so it stays as the last sticky EditUserInfoEvent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUserInfo(EditUserInfoEvent event) {
        // Stored so the complete button takes the branch that matches the widget configured below.
        editType = event.editType;
        if (event.editType == 1) {
            binding.titleBar.setTitleText("设置证件有效期");
            binding.effectiveData.setText(event.content);
            binding.effectiveData.setVisibility(View.VISIBLE);
        } else if (event.editType == 2) {
            binding.titleBar.setTitleText("设置电子邮箱");
            binding.email.setHint("请输入电子邮箱");
            binding.email.setText(event.content);
            // Caps email input at 30 characters; the ID-number branch caps it at 18.
            AppUtils.setMaxInputLength(binding.email, 30);
            binding.email.setVisibility(View.VISIBLE);
            // Puts the cursor at the end of the prefilled text; event.content must be non-null for
            // this.
            binding.email.setSelection(event.content.length());
            // Opens the keyboard after 100 ms, once the field has been made visible.
            binding.email.postDelayed(() -> showKeyboard(binding.email), 100);
        } else if (event.editType == 3) {
            binding.titleBar.setTitleText("设置学历");
            binding.recycler.setVisibility(View.VISIBLE);
            educationList = new ArrayList<>();
            educationList.add("小学");
            educationList.add("初中");
            educationList.add("高中");
            educationList.add("中专");
            educationList.add("大专");
            educationList.add("本科");
            educationList.add("硕士研究生");
            educationList.add("博士研究生");
            educationList.add("其他");
            binding.recycler.setLayoutManager(new LinearLayoutManager(context));
            AdapterUserInfo adapterUserInfo = new AdapterUserInfo(educationList);
            // Becomes -1 when the current value is not one of the nine entries, for example empty
            // text.
            originalIndex = educationList.indexOf(event.content);
            adapterUserInfo.setSelectedPosition(originalIndex);
            binding.recycler.setAdapter(adapterUserInfo);
            // Records the tapped row, moves the highlight and enables submit.
            adapterUserInfo.setOnItemClickListener((adapter, view, position) -> {
                selectedIndex = position;
                adapterUserInfo.setSelectedPosition(position);
                binding.completeButton.setEnabled(true);
            });
        } else if (event.editType == 4) {
            binding.titleBar.setTitleText("设置学位");
            binding.recycler.setVisibility(View.VISIBLE);
            degreeList = new ArrayList<>();
            degreeList.add("学士");
            degreeList.add("硕士");
            degreeList.add("博士");
            binding.recycler.setLayoutManager(new LinearLayoutManager(context));
            AdapterUserInfo adapterUserInfo = new AdapterUserInfo(degreeList);
            // Same scheme as the education list, with three entries.
            originalIndex = degreeList.indexOf(event.content);
            adapterUserInfo.setSelectedPosition(originalIndex);
            binding.recycler.setAdapter(adapterUserInfo);
            adapterUserInfo.setOnItemClickListener((adapter, view, position) -> {
                selectedIndex = position;
                adapterUserInfo.setSelectedPosition(position);
                binding.completeButton.setEnabled(true);
            });
        } else if (event.editType == 5) {
            binding.titleBar.setTitleText("设置证件号码");
            binding.email.setText(event.content);
            binding.email.setVisibility(View.VISIBLE);
            AppUtils.setMaxInputLength(binding.email, 18);
        } else if (event.editType == 6) {
            binding.titleBar.setTitleText("设置姓名");
            binding.email.setText(event.content);
            binding.email.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getContentView() {
        // Other methods read binding, so it is created here along with the content view.
        binding = EditUserinfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
