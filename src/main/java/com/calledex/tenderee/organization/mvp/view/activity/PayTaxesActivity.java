/*
 * Edits one organization attribute chosen by the "type" intent extra: a tax-payer category picked
 * from a two-row list, or a tax number, bank name, bank account or registered capital typed into
 * one shared text field. initData reads the "type", "primary" and "orgId" extras, sets the title
 * and shows the matching widget. submit compares the edit with the original value, closes
 * unchanged edits, and otherwise sends the value through the presenter. When the presenter reports
 * success or a clear action, an OrgInfoChangedEvent is posted and the screen finishes. submit
 * needs userService (initView) and presenter (initListener) to be set first.
 */
package com.calledex.tenderee.organization.mvp.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.common.services.IUserService;
import com.calledex.tenderee.organization.binding.PayTaxesBinding;
import com.calledex.tenderee.organization.event.OrgInfoChangedEvent;
import com.calledex.tenderee.organization.mvp.contract.OrgEmptyStateView;
import com.calledex.tenderee.organization.mvp.model.PayTaxesModel;
import com.calledex.tenderee.organization.mvp.presenter.PayTaxesPresenter;
import com.calledex.tenderee.organization.mvp.view.adapter.AdapterUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayTaxesActivity extends BaseMvpActivity<PayTaxesPresenter> implements OrgEmptyStateView {
    PayTaxesBinding binding;
    private List<String> taxTypes = new ArrayList<>();
    /**
     * Position of the original "primary" value in taxTypes; indexOf gives -1 when the value is not
     * one of the two entries.
     */
    private int originalIndex = 0;
    /**
     * Starts at 0 and is changed only by a row tap.
     */
    private int selectedIndex = 0;
    @Autowired
    IUserService userService;
    /**
     * type, primaryValue and orgId come from the intent extras in initData.
     */
    private String type;
    private String primaryValue;
    private String orgId;

    @Override
    public void clearOrgAction() {
        // Posting the event lets subscribers reload organization info before this screen closes.
        EventBus.getDefault().post(new OrgInfoChangedEvent());
        finish();
    }

    @Override
    public void initView() {
        // Fills userService, which submit dereferences for the user id.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initListener() {
        // The presenter is created here, so submit must not run before initListener.
        presenter = new PayTaxesPresenter(new PayTaxesModel(), this);
    }

    // Sends the edited value only when it differs from the original one.
    public void submit() {
        if ("payTaxes".equals(type)) {
            // With primary "小规模纳税人", originalIndex is 1, so tapping row 1 again finishes without a
            // request and tapping row 0 sends "一般纳税人".
            if (originalIndex == selectedIndex) {
                finish();
                return;
            }
            showProgress();
            // For the category, the chosen text goes in the fourth argument and the first is
            // empty.
            presenter.confirmPayment("", userService.getUserInfo().getUserId(), orgId, taxTypes.get(selectedIndex));
        } else if ("dutyParagraph".equals(type)) {
            // An exact string match counts as unchanged, so any added space is treated as an edit
            // and sent.
            if (primaryValue.equals(binding.dutyParagraph.getText().toString())) {
                finish();
                return;
            }
            showProgress();
            // The tax number goes in the first argument, and the category argument is left empty.
            presenter.confirmPayment(binding.dutyParagraph.getText().toString(), userService.getUserInfo().getUserId(), orgId, "");
        } else if ("bankName".equals(type)) {
            if (primaryValue.equals(binding.dutyParagraph.getText().toString())) {
                finish();
                return;
            }
            showProgress();
            // Bank name, bank account and registered capital go through payTaxes, each in its own
            // position (third, fourth, fifth), with the other two empty.
            presenter.payTaxes(orgId, userService.getUserInfo().getUserId(), binding.dutyParagraph.getText().toString(), "", "");
        } else if ("bankAccount".equals(type)) {
            if (primaryValue.equals(binding.dutyParagraph.getText().toString())) {
                finish();
                return;
            }
            showProgress();
            presenter.payTaxes(orgId, userService.getUserInfo().getUserId(), "", binding.dutyParagraph.getText().toString(), "");
        } else if ("registeredCapital".equals(type)) {
            if (primaryValue.equals(binding.dutyParagraph.getText().toString())) {
                finish();
                return;
            }
            showProgress();
            presenter.payTaxes(orgId, userService.getUserInfo().getUserId(), "", "", binding.dutyParagraph.getText().toString());
        }
    }

    @Override
    public void initEvent() {
        binding.completion.setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        // The button starts disabled; the text watcher or a row tap is what enables it.
        binding.completion.setEnabled(false);
        binding.dutyParagraph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the button, so an empty value cannot be submitted. The
                // setText(primaryValue) calls below also fire this watcher.
                if (s.length() == 0) {
                    binding.completion.setEnabled(false);
                } else {
                    binding.completion.setEnabled(true);
                }
            }
        });
        type = getIntent().getExtras().getString("type");
        primaryValue = getIntent().getExtras().getString("primary");
        orgId = getIntent().getExtras().getString("orgId");

        if ("payTaxes".equals(type)) {
            binding.titleBar.setTitleText("纳税类型");
            taxTypes.add("一般纳税人");
            taxTypes.add("小规模纳税人");
            binding.payTaxesType.setVisibility(View.VISIBLE);
            binding.payTaxesType.setLayoutManager(new LinearLayoutManager(this));
            AdapterUserInfo taxAdapter = new AdapterUserInfo(taxTypes);
            // If primary matches neither entry, originalIndex is -1, so any tapped row counts as a
            // change.
            originalIndex = taxTypes.indexOf(primaryValue);
            taxAdapter.setSelectedPosition(originalIndex);
            binding.payTaxesType.setAdapter(taxAdapter);
            taxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectedIndex = position;
                    taxAdapter.setSelectedPosition(position);
                    // The text field stays hidden for this type, so only a row tap enables
                    // submission.
                    binding.completion.setEnabled(true);
                }
            });
        } else if ("dutyParagraph".equals(type)) {
            binding.titleBar.setTitleText("税号");
            binding.dutyParagraph.setText(primaryValue);
            binding.dutyParagraph.setVisibility(View.VISIBLE);
        } else if ("bankName".equals(type)) {
            binding.titleBar.setTitleText("开户银行");
            binding.dutyParagraph.setText(primaryValue);
            binding.dutyParagraph.setVisibility(View.VISIBLE);
        } else if ("bankAccount".equals(type)) {
            binding.titleBar.setTitleText("银行账号");
            binding.dutyParagraph.setText(primaryValue);
            binding.dutyParagraph.setVisibility(View.VISIBLE);
        } else if ("registeredCapital".equals(type)) {
            binding.titleBar.setTitleText("注册资本");
            binding.dutyParagraph.setText(primaryValue);
            binding.dutyParagraph.setVisibility(View.VISIBLE);
        }
        if (!"payTaxes".equals(type)) {
            // For text types, the cursor is placed after the prefilled value, e.g. at position 5
            // for a five-character value.
            binding.dutyParagraph.setSelection(binding.dutyParagraph.getText().toString().length());
            // Showing the keyboard is deferred 100 ms through the view's message queue instead of
            // being called inside initData.
            binding.dutyParagraph.postDelayed(() -> showKeyboard(binding.dutyParagraph), 100);
        }
    }

    @Override
    protected View getContentView() {
        // binding is assigned here, and every other method reads its views through it.
        binding = PayTaxesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showOrgActionDone() {
        EventBus.getDefault().post(new OrgInfoChangedEvent());
        finish();
    }
}
