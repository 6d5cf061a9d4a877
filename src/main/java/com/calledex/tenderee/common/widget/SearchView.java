/*
 * Builds a search row in code: a rounded single-line EditText taking the remaining width, and a 取消
 * label hidden until a search begins. The label's visibility doubles as the searching flag: focus
 * starts a search only while the label is hidden, and 取消 resets it. All three listener calls are
 * skipped when no listener is set.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calledex.tenderee.common.R;

/**
 * A search box with a 取消 button. Focusing the box starts a search, the keyboard's search key
 * reports the keyword, and 取消 clears the box and ends the search.
 */
public class SearchView extends LinearLayout {
    private final EditText editText;
    private final TextView cancelView;
    private OnSearchStatusChangedListener listener;

    public interface OnSearchStatusChangedListener {
        void onStart();

        void onSearch(String keyword);

        void onCancel();
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Density is truncated to an int, so 1.5 gives 1 and paddings come out smaller than their
        // dp values.
        int dp = (int) getResources().getDisplayMetrics().density;
        setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setTextSize(14);
        editText.setHint("搜索");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setPadding(12 * dp, 6 * dp, 12 * dp, 6 * dp);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F3F5);
        background.setCornerRadius(16 * dp);
        editText.setBackground(background);
        // Width 0 with weight 1 lets the box take all space left after 取消.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setTextColor(ContextCompat.getColor(context, R.color.zzColorPrimary));
        cancelView.setPadding(12 * dp, 0, 0, 0);
        cancelView.setVisibility(GONE);
        addView(cancelView);

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Checking visibility stops onStart from firing again when focus returns during a
            // search already under way.
            if (hasFocus && cancelView.getVisibility() != VISIBLE) {
                cancelView.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                if (listener != null) {
                    // The keyword is trimmed, so "  abc " is reported as "abc" and blank input as
                    // an empty string.
                    listener.onSearch(editText.getText().toString().trim());
                }
                // Returning true consumes the search action; other actions fall through to default
                // handling.
                return true;
            }
            return false;
        });
        cancelView.setOnClickListener(v -> {
            editText.setText("");
            editText.clearFocus();
            // Hidden only after clearFocus, so a focus change raised by clearFocus still sees the
            // label visible and reports no new start.
            cancelView.setVisibility(GONE);
            hideKeyboard();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setOnSearchStatusChangedListener(OnSearchStatusChangedListener listener) {
        this.listener = listener;
    }

    public EditText getEditView() {
        return editText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the state to the inner box, since disabling the container alone would leave it
        // editable.
        editText.setEnabled(enabled);
    }
}
