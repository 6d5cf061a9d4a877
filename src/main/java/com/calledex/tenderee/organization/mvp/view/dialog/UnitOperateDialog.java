/*
 * Shows a bottom-anchored dialog as wide as the screen, with two action labels and a cancel label.
 * Callers fill in the texts and an operation type, and subclasses override onOperateSelected to
 * react. A click on an action reports which one was pressed (1 for tv1, 2 for tv2) along with the
 * stored type. Every click, cancel included, then dismisses the dialog. All setters write through
 * binding, so they rely on getDialogView having inflated it.
 */
package com.calledex.tenderee.organization.mvp.view.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calledex.tenderee.common.dialog.base.BaseDialog;
import com.calledex.tenderee.organization.R;
import com.calledex.tenderee.organization.binding.OrgDialogUnitOperateBinding;

public class UnitOperateDialog extends BaseDialog implements View.OnClickListener {
    OrgDialogUnitOperateBinding binding;
    /**
     * Stored unchanged and passed back as the second argument of onOperateSelected; this class
     * never interprets it.
     */
    private int operateType;

    /**
     * Only the gravity and the width change; the height stays whatever the layout gives.
     */
    public UnitOperateDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置Dialog与屏幕等宽的方法
        //首先获取此对话框的层次属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //创建一个实体对象，用于获取屏幕高度和宽度
        Point outSize = new Point();
        //通过上下文的WindowManager，获取默认显示屏的属性（其中包括尺寸），并存放在实体类中，稍后获取。
        getWindow().getWindowManager().getDefaultDisplay().getSize(outSize);
        //此时我们就可以获取到屏幕的高度和宽度了
        //宽度设置为屏幕的宽度
        layoutParams.width = outSize.x;
        //设置完成之后，提交设置的更改
        window.setAttributes(layoutParams);

    }

    /**
     * GONE rather than INVISIBLE, so the row collapses and only the tv2 action and cancel remain.
     */
    public void hideFirstButton() {
        binding.tv1.setVisibility(View.GONE);
    }

    /**
     * Despite the name, this writes the label of the tv2 action, the button reported as operate 2.
     */
    public void setTitle(String title) {
        binding.tv2.setText(title);
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setMessage(String msg) {
        binding.tv4.setText(msg);
    }

    public void setNote(String text) {
        binding.tv3.setText(text);
    }


    @Override
    protected View getDialogView() {
        binding = OrgDialogUnitOperateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initDialog() {
        binding.tv1.setOnClickListener(this);
        binding.tv2.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    /**
     * Empty hook; onClick calls it before dismissing, so an override runs while the dialog is
     * still showing.
     */
    public void onOperateSelected(int operate, int operateType) {
        //由子类处理按钮点击
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv2) {
            onOperateSelected(2, operateType);
        } else if (id == R.id.tv1) {
            onOperateSelected(1, operateType);
        }
        // Runs for every clicked view, so tvCancel only closes the dialog.
        dismiss();
    }
}
