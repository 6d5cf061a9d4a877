/*
 * Shows a prompt asking the user to complete real-name authentication. Tapping the confirm view
 * closes the prompt and opens the authentication screen through ARouter.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.tenderee.common.binding.RealNameDialogBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;

/**
 * 提示进行实名认证的对话框
 */
public class RealNameDialog extends BaseDialog {

    RealNameDialogBinding binding;

   public RealNameDialog(Context context) {
        super(context);
    }
    @Override
    protected View getDialogView() {
        binding = RealNameDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    protected void initDialog() {
       // Dismisses the dialog before navigating, so it is not left open behind the authentication
       // screen.
       binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ARouter.getInstance().build("/user/authentication").navigation();
            }
        });
    }
}
