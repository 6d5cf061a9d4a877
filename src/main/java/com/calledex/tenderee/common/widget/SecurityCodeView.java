/*
 * Draws six bordered boxes in a row and lays a full-size EditText over them, with transparent
 * text, no background and no cursor. Taps and typing go to the hidden field while the boxes mirror
 * it. A text watcher repaints the boxes on every change and reports to the listener. clearInput
 * and deleteLast edit the same text, so they also pass through the watcher.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.R;

/**
 * A six-digit PIN row: a transparent EditText over six boxes that show a dot per digit typed.
 */
public class SecurityCodeView extends FrameLayout {
    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText editText;
    private InputListener inputListener;

    public interface InputListener {
        void onInputComplete();

        void onInputStateChanged(boolean isInputCompleted);
    }

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(ContextCompat.getColor(context, R.color.col_333));
            GradientDrawable border = new GradientDrawable();
            // Stroke width is density cast to int, e.g. 2.75 gives a 2px border.
            border.setStroke((int) density, ContextCompat.getColor(context, R.color.col_999));
            box.setBackground(border);
            // Zero width with weight 1, and 3dp margins on each side, make the six boxes equal in
            // width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (3 * density), 0, (int) (3 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at six, so pasted longer text is cut to six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        // Added after the row, so it sits on top and receives touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // With three digits typed, boxes 0 to 2 show a dot and boxes 3 to 5 are blank.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                boolean completed = s.length() == LENGTH;
                if (inputListener != null) {
                    // Called on every change, with false while fewer than six digits are typed.
                    inputListener.onInputStateChanged(completed);
                    if (completed) {
                        // Fires each time the text reaches six, so deleting one digit and retyping
                        // it fires again.
                        inputListener.onInputComplete();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clearInput() {
        // Goes through the watcher, which blanks the boxes and reports false.
        editText.setText("");
    }

    /**
     * Removes the last digit; true when there was one to remove.
     */
    public boolean deleteLast() {
        Editable text = editText.getText();
        if (text.length() == 0) {
            return false;
        }
        // Deleting from the Editable also triggers the watcher, so the boxes and the listener stay
        // in step.
        text.delete(text.length() - 1, text.length());
        return true;
    }
}
