/*
 * Edit text that shows a clear icon as its right compound drawable whenever it holds text, and
 * empties itself when a touch is released near its right edge. setupClearIcon loads and sizes the
 * icon and attaches the watcher that shows or hides it. The touch check uses the view's visible
 * rectangle and a fixed width, not the icon's bounds.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.calledex.tenderee.common.R;

public class ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaultClearIcon();
    }

    private void initDefaultClearIcon() {
        // Fixed bounds of 50 by 50 pixels are needed because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws with the bounds already set.
        setupClearIcon(0, 0, 50, 50);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    private void setDrawable(boolean visible) {
        Drawable x = visible ? clearIcon : null;
        // Keeps the existing left drawable and clears top and bottom; the right slot holds either
        // the icon or nothing.
        setCompoundDrawables(getCompoundDrawables()[0], null, x, null);
    }

    public void setupClearIcon(int left, int top, int right, int bottom) {
        clearIcon = getResources().getDrawable(R.mipmap.icon_close);
        clearIcon.setBounds(left, top, right, bottom);
        Drawable[] compoundDrawables = getCompoundDrawables();
        Drawable leftIcon = compoundDrawables[0];
        setCompoundDrawablePadding(getCompoundDrawablePadding());
        // 有文字时显示清除图标
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                boolean visible = s.toString().length() > 0;
                setDrawable(visible);
            }
        });
        // The icon stays hidden until a text change shows it.
        setDrawable(false);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 点击右侧 100px 区域时清空文字
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            rect.left = rect.right - 100;
            if (rect.contains(x, y))
                setText("");
        }
        // The event still reaches the superclass, so normal focus and cursor handling happens as
        // well.
        return super.onTouchEvent(event);
    }

}
