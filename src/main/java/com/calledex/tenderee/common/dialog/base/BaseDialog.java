package com.calledex.tenderee.common.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base for the app's dialogs. The constructor sets the view from getDialogView(), sizes the window
 * and then calls initDialog(), so subclasses can use their binding as soon as super returns.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getDialogView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initWindow(Gravity.CENTER, 0);
        initDialog();
    }

    protected abstract View getDialogView();

    protected abstract void initDialog();

    /**
     * Centres the window at 80% of the screen width; animStyle 0 keeps the default animation.
     */
    protected void initWindow(int gravity, int animStyle) {
        Window window = getWindow();
        window.setGravity(gravity);
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setAttributes(lp);
    }
}
