/*
 * Confirms and then starts an upload of app logs: tapping the row opens a hint dialog describing
 * what the logs contain, and confirming hands this activity to UploadLogClickListener. The
 * presenter built in initListener works through the UploadLogView contract: getLogDir returns the
 * app's internal files directory, and showLoading and hideLoading map to the base progress
 * indicator.
 */
package com.calledex.tenderee.my.ui.fragment.activity;

import android.view.View;

import com.calledex.tenderee.common.dialog.GXHintDialog;
import com.calledex.tenderee.common.mvp.view.BaseMvpActivity;
import com.calledex.tenderee.my.binding.UploadLogBinding;
import com.calledex.tenderee.my.ui.fragment.contract.UploadLogView;
import com.calledex.tenderee.my.ui.fragment.mvp.model.UploadLogModel;
import com.calledex.tenderee.my.ui.fragment.mvp.presenter.UploadLogPresenter;

// 上传日志
public class UploadLogActivity extends BaseMvpActivity<UploadLogPresenter> implements UploadLogView {
    private UploadLogBinding binding;

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        binding = UploadLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        presenter = new UploadLogPresenter(new UploadLogModel(), this);
    }

    @Override
    public void initEvent() {
        // Cancel is given a null listener, so only the positive button starts an upload.
        binding.rlFix.setOnClickListener(v -> {
            new GXHintDialog
                    .Builder(context)
                    .setTitle("提示")
                    .setMessage("日志包含示例应用的故障记录、技术数据以及其他必要的系统信息，不包含您的个人信息等隐私信息")
                    .setPositiveButton("确定上传",new UploadLogClickListener(this))
                    .setNegativeButton("取消",null)
                    .show();
        });
    }

    @Override
    public String getLogDir() {
        return getFilesDir().getPath();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

}
