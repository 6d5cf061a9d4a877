/*
 * Builds a PopupWindow through a Builder that collects settings into PopupController.PopupParams.
 * create() applies those settings to the window's controller, optionally hands the popup view to a
 * ViewInterface callback, and then measures that view. The window reports its width and height
 * from that measurement, and dismiss passes 1.0f to the controller's background level after
 * closing.
 */
package com.calledex.tenderee.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.calledex.tenderee.common.util.DeviceUtil;

/**
 * popupwindow
 */
public class CommonPopupWindow extends PopupWindow {
    final PopupController controller;

    public static class Builder {
        private final PopupController.PopupParams params;
        private CommonPopupWindow.ViewInterface listener;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public CommonPopupWindow.Builder setView(int id) {
            // Clears any view held in params, so the layout id set next is the only view source
            // left there.
            params.view = null;
            params.layoutId = id;
            return this;
        }

        public CommonPopupWindow.Builder setWidthAndHeight(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public CommonPopupWindow.Builder setOutsideTouchable(boolean outsideTouchable) {
            params.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 设置弹窗动画
         */
        public CommonPopupWindow.Builder setAnimationStyle(int animationStyle) {
            // Of the builder methods shown, only this one sets animationEnabled.
            params.animationEnabled = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public CommonPopupWindow create() {
            final CommonPopupWindow popupWindow = new CommonPopupWindow(params.context);
            params.apply(popupWindow.controller);
            // The callback runs only when a listener is set and the layout id is nonzero; with
            // layoutId 0 it is skipped.
            if (listener != null && params.layoutId != 0) {
                listener.getChildView(popupWindow.controller.mPopupView, params.layoutId);
            }
            // This measurement is what getWidth and getHeight return. They read the measured size,
            // not the width and height passed to setWidthAndHeight.
            DeviceUtil.measureView(popupWindow.controller.mPopupView);
            return popupWindow;
        }

    }


    /**
     * Private, so instances come only from Builder.create.
     */
    private CommonPopupWindow(Context context) {
        controller = new PopupController(context, this);
    }

    @Override
    public int getWidth() {
        return controller.mPopupView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return controller.mPopupView.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        controller.setBackGroundLevel(1.0f);
    }

    public interface ViewInterface {
        /**
         * 设置view
         *
         * @param view   与该PopupwWindow绑定的view
         */
        void getChildView(View view, int layoutResId);
    }

}
