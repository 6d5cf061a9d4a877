/*
 * Wraps a PopupWindow and the context it was built with. PopupParams gathers the builder's
 * settings, and apply pushes them into the window in a fixed order: content view, size, outside
 * touch and focus, then animation. setBackGroundLevel, called separately, dims the host activity's
 * window.
 */
package com.calledex.tenderee.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Applies CommonPopupWindow.Builder's settings to the popup window.
 */
class PopupController {
    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * Holds the last content view set, and is package-visible so other classes in the package can
     * reach it.
     */
    View mPopupView;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    private void setView(int layoutId) {
        // Inflated with no parent, the layout's root size attributes are not applied; the window's
        // size comes from setWidthAndHeight.
        mPopupView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow.setContentView(mPopupView);
    }

    private void setView(View view) {
        mPopupView = view;
        popupWindow.setContentView(mPopupView);
    }

    /**
     * 0 means wrap content.
     */
    private void setWidthAndHeight(int width, int height) {
        // Only 0 is mapped; other values, including the negative LayoutParams constants, pass
        // through. For example, 0 by 300 gives wrap-content width and a height of 300.
        popupWindow.setWidth(width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width);
        popupWindow.setHeight(height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
    }

    private void setOutsideTouchable(boolean touchable) {
        // A transparent background is always set here, whatever the flag.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(touchable);
        // Focus follows the same flag, so a popup that is touchable outside also takes key events
        // such as back.
        popupWindow.setFocusable(touchable);
    }

    private void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * Dims the activity behind the popup: 1.0f is no dimming.
     */
    void setBackGroundLevel(float level) {
        // A non-activity context has no window to dim, so the call quietly does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the whole window's alpha; passing 1.0f afterwards undoes the dimming.
        params.alpha = level;
        window.setAttributes(params);
    }

    static class PopupParams {
        final Context context;
        int layoutId;
        View view;
        int width;
        int height;
        boolean outsideTouchable;
        boolean animationEnabled;
        int animationStyle;

        PopupParams(Context context) {
            this.context = context;
        }

        void apply(PopupController controller) {
            // A supplied view wins over layoutId. With neither set, the content view is left
            // unchanged.
            if (view != null) {
                controller.setView(view);
            } else if (layoutId != 0) {
                controller.setView(layoutId);
            }
            controller.setWidthAndHeight(width, height);
            controller.setOutsideTouchable(outsideTouchable);
            // animationStyle is ignored unless animationEnabled is true, so the window keeps its
            // default animation.
            if (animationEnabled) {
                controller.setAnimationStyle(animationStyle);
            }
        }
    }
}
