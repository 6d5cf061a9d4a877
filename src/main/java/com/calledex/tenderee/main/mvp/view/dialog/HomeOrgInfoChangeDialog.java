package com.calledex.tenderee.main.mvp.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.main.R;
import com.calledex.tenderee.main.binding.DialogSmsMessageBinding;
import com.calledex.tenderee.main.bean.SmsMessageBean;
import com.calledex.tenderee.main.mvp.view.adapter.HomeSmsMessageAdapter;

import java.util.List;

public class HomeOrgInfoChangeDialog extends BaseDialog {

    private DialogSmsMessageBinding binding;
    private HomeSmsMessageAdapter adapter;

    public HomeOrgInfoChangeDialog(Context context) {
        super(context);
    }

    /**
     * beans must not be null, since its size is read. The title comes from the first message only,
     * and an empty list leaves the title as it was.
     */
    public void showSmsMessages(List<SmsMessageBean.SmsInfoDataBean> beans) {
        adapter.setNewData(beans);
        if (beans.size() > 0){
            binding.tvTitle.setText(beans.get(0).getMsgTitle());
        }
    }

    @Override
    protected View getDialogView() {
        binding = DialogSmsMessageBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        // The dialog ignores the back key and outside touches, so the sure button is the user's
        // way to close it. The caller's dismiss listener fires from there.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeSmsMessageAdapter(R.layout.item_sms_message);
        binding.recyclerView.setAdapter(adapter);
        binding.tvSure.setOnClickListener(v -> dismiss());
    }
}
