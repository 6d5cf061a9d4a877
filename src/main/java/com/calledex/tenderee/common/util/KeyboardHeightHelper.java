/*
 * Detects the soft keyboard opening and closing by watching changes in the window's visible height
 * on every global layout pass, and reports the pixel difference to a listener registered via
 * attach.
 */
package com.calledex.tenderee.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘帮助类
 */
public class KeyboardHeightHelper {

    private View decorView;
    int previousHeight;
    private KeyboardListener listener;

    public KeyboardHeightHelper(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.height();
                System.out.println("" + displayHeight);
                // A previousHeight of 0 means no baseline yet, so the first pass only records the
                // height. Changes of 200 px or less are ignored and do not move the baseline, so
                // they add up: 2000 to 1900 to 1750 reports onKeyboardOpened(250) on the second
                // pass and sets the baseline to 1750.
                if (previousHeight != 0) {
                    if (previousHeight == displayHeight) {
                        return;
                    }
                    if ((previousHeight - displayHeight) > 200) {
                        if (listener != null) {
                            listener.onKeyboardOpened(previousHeight - displayHeight);
                        }
                        previousHeight = displayHeight;
                        return;
                    }
                    if ((displayHeight - previousHeight) > 200) {
                        if (listener != null) {
                            listener.onKeyboardClosed(displayHeight - previousHeight);
                        }
                        previousHeight = displayHeight;
                    }
                } else {
                    previousHeight = displayHeight;
                }
            }
        });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static void attach(Activity activity, KeyboardListener keyboardListener) {
        // The helper is kept alive only by its layout listener registered on the decor view, which
        // is never removed.
        KeyboardHeightHelper helper = new KeyboardHeightHelper(activity);
        helper.setListener(keyboardListener);
    }

    public interface KeyboardListener {
        void onKeyboardClosed(int offset);

        void onKeyboardOpened(int offset);
    }

}
