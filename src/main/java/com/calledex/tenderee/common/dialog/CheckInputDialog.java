/*
 * Shows a list of title and value rows for the user to check. The modify button just closes the
 * dialog; the confirm button closes it and then calls the optional OnConfirmListener. Rows are
 * added through addContentItem into a ContentAdapter built in initDialog, and the setters return
 * this so calls can be chained.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.tenderee.common.R;
import com.calledex.tenderee.common.binding.DialogCheckInputBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;

import java.util.Arrays;

public class CheckInputDialog extends BaseDialog implements View.OnClickListener {
    private OnConfirmListener onConfirmListener;
    /**
     * Has no initializer, so an adapter assigned by initDialog during super(context) is kept.
     */
    private ContentAdapter mAdapter;
    DialogCheckInputBinding checkInputBinding;

    public CheckInputDialog(Context context) {
        super(context);
    }

    public CheckInputDialog addContentItem(ShowModel... data) {
        // mAdapter exists only after initDialog has run; before that, this call throws
        // NullPointerException. Items are appended in argument order after any rows already shown.
        mAdapter.addData(Arrays.asList(data));
        return this;
    }

    @Override
    protected View getDialogView() {
        checkInputBinding = DialogCheckInputBinding.inflate(getLayoutInflater());
        return checkInputBinding.getRoot();
    }

    @Override
    protected void initDialog() {
        checkInputBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ContentAdapter();
        checkInputBinding.recyclerView.setAdapter(mAdapter);
        checkInputBinding.modifyButton.setOnClickListener(this);
        checkInputBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_modify) {
            dismiss();
        } else if (view.getId() == R.id.btn_confirm) {
            dismiss();
            // The dialog is dismissed before the listener is notified, so the listener runs while
            // the dialog is already closing.
            if (onConfirmListener != null) onConfirmListener.onConfirm();
        }
    }

    public CheckInputDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private static class ContentAdapter extends BaseQuickAdapter<ShowModel, BaseViewHolder> {

        public ContentAdapter() {
            super(R.layout.item_check_input_content);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowModel item) {
            // Appends a full-width colon to the title, so ShowModel("Name", "Tom") shows "Name："
            // beside "Tom". The private ShowModel fields are readable here because both classes
            // are nested in CheckInputDialog.
            helper.setText(R.id.tv_title, item.title + "：")
                    .setText(R.id.tv_message, item.value);
        }
    }

    public static class ShowModel {

        private String title;
        private String value;

        public ShowModel(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }
}
