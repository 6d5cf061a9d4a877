/*
 * Shows a modal loading dialog with an animated image, a title, a message and an exit button,
 * whose texts setTexts fills in. The binding is created in getDialogView, so setTexts works only
 * after that has run. Back presses and touches outside the dialog do not close it, and the exit
 * button calls dismissLoading.
 */
package com.calledex.tenderee.scan.mvp.view.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.scan.R;
import com.calledex.tenderee.scan.binding.LoadingDialogBinding;

public class ScanLoadingDialog extends BaseDialog implements View.OnClickListener {
    LoadingDialogBinding binding;

    public ScanLoadingDialog(Context context) {
        super(context);
    }

    public void setTexts(String title, String content, String buttonText) {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvExit.setText(buttonText);
    }

    @Override
    protected View getDialogView() {
        binding = LoadingDialogBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The cast requires the loading image's drawable to be an AnimationDrawable; any other
        // drawable throws a ClassCastException here.
        Drawable drawable = binding.loadingImage.getDrawable();
        ((AnimationDrawable) drawable).start();
        binding.tvTitle.setOnClickListener(this);
        binding.tvExit.setOnClickListener(this);
    }

    public void dismissLoading() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_title) {

        } else if (id == R.id.tv_exit) {
            dismissLoading();
        }
    }
}
