/*
 * Shows a DialogFragment whose look is set by a Builder. show() creates the fragment, hands it the
 * builder directly and adds it to the Activity's fragment manager. onCreate then applies
 * cancelability, onCreateView inflates the layout and passes it to the build listener for binding,
 * and onStart sizes, positions and animates the window. The builder lives only in the fragment
 * field, so a recreated fragment dismisses itself. onResume and onPause are forwarded to an
 * optional visibility listener.
 */
package com.calledex.tenderee.common.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Layout-driven dialog: inflates the layout given to the builder, hands the view to the build
 * listener, and sizes the window as a share of the screen.
 */
public class SYDialog extends DialogFragment implements IDialog {
    private Builder builder;
    /**
     * Set separately from the builder; called from the fragment's onResume and onPause.
     */
    private OnDialogVisibleChangedListener onDialogVisibleChangedListener;

    public interface OnDialogVisibleChangedListener {
        void onResume();

        void onPause();
    }

    public void setOnDialogVisibleChangedListener(OnDialogVisibleChangedListener listener) {
        this.onDialogVisibleChangedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is created, so the no-title style applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (builder != null) {
            setCancelable(builder.cancelable);
        } else {
            // Recreated by the fragment manager: the builder and its listeners can't be restored.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a layout there is nothing to inflate or bind, so the default view is used.
        if (builder == null || builder.layoutRes == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(builder.layoutRes, container, false);
        if (builder.buildListener != null) {
            // Gets the fragment, the inflated root and the layout id, so one listener can tell
            // layouts apart.
            builder.buildListener.onBuildChildView(this, view, builder.layoutRes);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (builder == null || getDialog() == null) {
            return;
        }
        // Applied here because the Dialog and its window exist only after onCreateDialog.
        getDialog().setCanceledOnTouchOutside(builder.cancelableOutSide);
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background show as the dialog's
        // shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = builder.gravity;
        // A share of the screen: 0.8 on a 1080-pixel-wide screen gives 864 px; 0, the default, or
        // a negative value wraps the content.
        params.width = builder.screenWidthP > 0 ? (int) (metrics.widthPixels * builder.screenWidthP)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = builder.screenHeightP > 0 ? (int) (metrics.heightPixels * builder.screenHeightP)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // 0 means no style was set, so the window keeps its default animation.
        if (builder.animStyle != 0) {
            window.setWindowAnimations(builder.animStyle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onDialogVisibleChangedListener != null) {
            onDialogVisibleChangedListener.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (onDialogVisibleChangedListener != null) {
            onDialogVisibleChangedListener.onPause();
        }
    }

    /**
     * Holds settings until show(). The defaults are: cancelable both inside and outside, centred,
     * wrap-content size, no layout and no animation.
     */
    public static class Builder {
        private final Context context;
        private int layoutRes;
        private int animStyle;
        private IDialog.OnBuildListener buildListener;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private int gravity = Gravity.CENTER;
        private float screenWidthP;
        private float screenHeightP;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setBuildChildListener(IDialog.OnBuildListener buildListener) {
            this.buildListener = buildListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setScreenHeightP(float screenHeightP) {
            this.screenHeightP = screenHeightP;
            return this;
        }

        /**
         * Needs an Activity context; the dialog is added to its fragment manager.
         */
        public SYDialog show() {
            SYDialog dialog = new SYDialog();
            dialog.builder = this;
            // A context that is not an Activity fails this cast with ClassCastException.
            dialog.show(((Activity) context).getFragmentManager(), "SYDialog");
            return dialog;
        }

        /**
         * Same as show(), for callers that don't keep the dialog.
         */
        public void showOnly() {
            show();
        }
    }
}
