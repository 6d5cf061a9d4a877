/*
 * Shows a phone number with a dial button and a cancel button. Dial opens the system dialer
 * prefilled with the number and then closes the dialog; cancel calls the optional listener and
 * then closes it. Both constructors call setCancelable(false), so the back key does not close it.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calledex.tenderee.common.binding.DialogCallBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;

public class CallDialog extends BaseDialog {
    private String mPhone;
    private OnCancelClickListener mListener;
    DialogCallBinding binding;

    public CallDialog(Context context, String phone) {
        super(context);
        mPhone = phone;
        binding.titleText.setText(phone);
        // Only this constructor sets the cancel label; the listener constructor keeps whatever
        // text the view already has.
        binding.cancelText.setText("取消");
        setCancelable(false);
    }

    @Override
    protected View getDialogView() {
        binding = DialogCallBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public CallDialog(Context context, String phone, OnCancelClickListener listener) {
        super(context);
        mPhone = phone;
        binding.titleText.setText(phone);
        mListener = listener;
        setCancelable(false);
    }

    @Override
    protected void initDialog() {
        binding.sureText.setOnClickListener(view -> {
            // ACTION_DIAL only fills in the dialer, so no call is placed and no CALL_PHONE
            // permission is needed. For example, a phone of 123 becomes tel:123.
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:"+mPhone));
            // NEW_TASK lets startActivity work even when getContext() is not an Activity.
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(phoneIntent);
            dismiss();
        });

        binding.cancelText.setOnClickListener(view -> {
            if (mListener != null)mListener.onClick();
            dismiss();
        });
    }

    public interface OnCancelClickListener{
        void onClick();
    }
}
