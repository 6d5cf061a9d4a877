/*
 * Shows a text input dialog that uses either a multi-line field with a clear button or a
 * single-line field, picked by a flag. The Builder fills an InputParams holder and create hands it
 * to setUp, which sets the hints, texts and visibility. Confirm reads whichever field is visible,
 * rejects empty input with a toast, and passes the text to an OnSureClickListener. Cancel
 * dismisses the dialog and then calls its listener.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.DialogInputBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;

public class GXInputDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set only by setUp; onClick reads it, so a dialog must go through setUp before any button is
     * tapped.
     */
    InputParams mAlertParams;

    DialogInputBinding binding;

    public GXInputDialog(Context context) {
        super(context);

    }

    @Override
    protected View getDialogView() {
        binding = DialogInputBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.sureText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_sure) {
            String inputValue;
            // Only the multi-line value is trimmed; the single-line text is passed on as typed, so
            // leading and trailing spaces are kept there.
            if (mAlertParams.singleLine) {
                inputValue = binding.invitationSingleEdit.getText().toString();

            } else {
                inputValue = binding.invitationEdit.getText().toString().trim();
            }
            // In multi-line mode, text made only of spaces trims to empty and is rejected here
            // too.
            if (inputValue.isEmpty()) {
                // Returns without dismissing, so the user can correct the input in place.
                Toast.makeText(getContext(), "请输入6位数证书密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Confirm never dismisses the dialog itself; the listener has to call dismiss once it
            // accepts the value.
            if (null != mAlertParams.positiveListener) {
                mAlertParams.positiveListener.onSure(inputValue);
            }
        } else if (i == R.id.tv_cancel) {
            // The cancel path dismisses before notifying and passes the view id as the which
            // argument.
            dismiss();
            if (null != mAlertParams.negativeListener) {
                mAlertParams.negativeListener.onClick(this, v.getId());
            }
        } else if (i == R.id.clean) {
            // Only the multi-line field is cleared; the clear button is hidden in single-line
            // mode.
            binding.invitationEdit.getText().clear();
        }

    }

    public void setUp(InputParams params) {
        this.mAlertParams = params;
        binding.titleText.setText(params.title);
        binding.invitationEdit.setHint(params.hint);
        // The two fields are toggled in opposite ways from one flag, so exactly one input field is
        // visible, and the clear button appears only with the multi-line field.
        binding.invitationEdit.setVisibility(params.singleLine ? View.GONE : View.VISIBLE);
        binding.clearButton.setVisibility(params.singleLine ? View.GONE : View.VISIBLE);
        binding.invitationSingleEdit.setHint(params.hint);
        binding.invitationSingleEdit.setVisibility(params.singleLine ? View.VISIBLE : View.GONE);
        binding.sureText.setText(params.positiveText);
        binding.cancelText.setText(params.negativeText);
        // The Builder has no cancelable setter, so this stays false and back presses and outside
        // taps do nothing.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }

    /**
     * Receives the entered text, trimmed in multi-line mode, when confirm is tapped with non-empty
     * input.
     */
    public interface OnSureClickListener {
        void onSure(String content);
    }

    public static class Builder {
        private final InputParams alertParams;

        public Builder(Context context) {
            alertParams = new InputParams(context);
        }

        public GXInputDialog create() {
            GXInputDialog dialog = new GXInputDialog(alertParams.context);
            dialog.setUp(alertParams);
            return dialog;
        }

        public Builder setHint(CharSequence hint) {
            alertParams.hint = hint;
            return this;
        }


        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            alertParams.negativeText = text;
            alertParams.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnSureClickListener listener) {
            alertParams.positiveText = text;
            alertParams.positiveListener = listener;
            return this;
        }

        public Builder setSingleLine(boolean singleLine) {
            alertParams.singleLine = singleLine;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            alertParams.title = title;
            return this;
        }

        public GXInputDialog show() {
            GXInputDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    private static class InputParams {

        public boolean cancelable = false;
        public CharSequence hint;
        public OnSureClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence negativeText;
        public CharSequence positiveText;
        public CharSequence title;
        public boolean singleLine = false;
        Context context;

        public InputParams(Context context) {
            this.context = context;
        }
    }
}
