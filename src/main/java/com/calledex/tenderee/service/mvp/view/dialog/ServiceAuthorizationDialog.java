/*
 * A dialog that asks the user to let a service sign in with this app, showing the app name, the
 * service name, logo and reminder text. Callers chain setDecisionListener and bindService. Cancel
 * closes the dialog and then reports false. Confirm reports true but leaves the dialog open, and
 * hands the dialog to the listener so it can close it once its own work is done.
 */
package com.calledex.tenderee.service.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.common.util.GlideImageHelper;
import com.calledex.tenderee.service.R;
import com.calledex.tenderee.service.bean.ServiceListBean;
import com.calledex.tenderee.service.databinding.DialogServiceAuthorizationBinding;

public class ServiceAuthorizationDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only in getDialogView, so bindService and initDialog depend on that inflation having
     * happened already.
     */
    DialogServiceAuthorizationBinding binding;
    private AuthDecisionListener decisionListener;

    public ServiceAuthorizationDialog(Context context) {
        super(context);
    }

    public ServiceAuthorizationDialog setDecisionListener(AuthDecisionListener decisionListener) {
        this.decisionListener = decisionListener;
        return this;
    }

    public interface AuthDecisionListener {
        void onDecision(boolean authorize, Dialog dialog);
    }

    /**
     * Fills the title from the app_name string and the message from the service name, for example
     * "<app_name>登录" and "<service name>申请获得以下权限". It returns this so the call can be chained.
     */
    public ServiceAuthorizationDialog bindService(ServiceListBean service) {
        binding.tvTitle.setText(String.format("%s登录", getContext().getResources().getString(R.string.app_name)));
        binding.tvMsg.setText(String.format("%s申请获得以下权限", service.getServiceName()));
        GlideImageHelper.loadImageWithPlaceholder(getContext(), service.getServiceIconUrl(),
                R.mipmap.public_icon_app_place_holder, binding.logo);
        binding.tvServiceDesc.setText(service.getFriendlyRemind());
        return this;
    }

    @Override
    protected View getDialogView() {
        binding = DialogServiceAuthorizationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            // Dismiss runs before the callback, so the listener sees an already closed dialog on
            // refusal.
            if (decisionListener != null) decisionListener.onDecision(false, this);
        } else if (id == R.id.tv_sure) {
            // Confirm does not dismiss; closing is up to the listener through the dialog it is
            // given.
            if (decisionListener != null) decisionListener.onDecision(true, this);
        }
    }
}
