/*
 * Shows a confirmation dialog with a type name, an amount, a user, an optional unit and a validity
 * date, along with cancel and affirm buttons.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.calledex.tenderee.common.binding.PayDialogKeyBinding;
import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.common.util.StringUtils;

public class KeyDialog extends BaseDialog {

    PayDialogKeyBinding binding;

    public KeyDialog(Context context) {
        super(context);
        // The binding is used right after super, so it must already have been inflated through
        // getDialogView by then.
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvAffirm.setOnClickListener(view -> {
            // viewAffirm runs before dismiss; it is empty here, so a subclass overrides it to act
            // on confirm.
            viewAffirm();
            dismiss();
        });
    }

    @Override
    protected View getDialogView() {
        binding = PayDialogKeyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initDialog() {

    }

    public void initDialogContent(String typeName, String money, String unit, String user, String validity) {
        binding.tvTypeName.setText(typeName);
        binding.tvMoney.setText(money);
        binding.tvUser.setText(user);
        // The validity value is shown in red, set between fixed black text.
        binding.tvValidity.setText(Html.fromHtml("<font color='#000000'>请在</font><font color='#ff0000'>" + validity + "</font><font color='#000000'>前进行激活</font>"));
        // When unit is empty the whole unit row is hidden; otherwise the row is shown and filled.
        if (StringUtils.isEmpty(unit)){
            binding.llUnit.setVisibility(View.GONE);
        }else {
            binding.llUnit.setVisibility(View.VISIBLE);
            binding.tvUnit.setText(unit);
        }
    }

    public void viewAffirm(){
    }

}
