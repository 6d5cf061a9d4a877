/*
 * Formats a card-number field as groups of four characters separated by spaces while the user
 * types, on top of the clear button from ClearEditText. After each insertion or deletion a
 * FormatWatcher rewrites the whole text, stripping and re-inserting separators. It then moves the
 * cursor off a separator slot. A paste flag set from the context menu makes the cursor jump to the
 * end instead. toString returns the text without separators.
 */
package com.calledex.tenderee.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class CardEditText extends ClearEditText {
    /**
     * Set when the paste menu item is chosen, and cleared by the watcher once it has handled the
     * resulting text change.
     */
    private boolean pasted = false;
    // 四个一组加一个空格
    private int groupSize = 4;
    // 分隔符
    private String separator = " ";

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This watcher is added after the clear-icon watcher that the superclass constructor
        // registers, so both run on every change.
        initFormatWatcher();
    }

    void initFormatWatcher() {
        addTextChangedListener(new FormatWatcher());
    }

    /**
     * 转换去除空格等分隔符的方法
     */
    public String stripSeparator(String str) {
        if (str.indexOf(separator) != -1) {
            return str.replace(separator, "");
        }
        return str;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            pasted = true;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public String toString() {
        return stripSeparator(getText().toString());
    }

    // 格式化监听
    class FormatWatcher implements TextWatcher {

        int previousLength = 0;
        int currentLength = 0;
        int cursorPosition = 0;
        boolean ignoreChanges = false;

        private String formatText(String text) {
            // 把分隔符都去除掉先
            text = stripSeparator(text);

            StringBuilder formatted = new StringBuilder();
            int count = 0;
            // Worked example: "1234567890" is split into 1234, 5678 and 90, with a separator after
            // every chunk but the last, giving "1234 5678 90".
            for (int i = 0, len = text.length(); i < len; i = count) {
                final int endIndex = i + groupSize;
                // 是否超过总长度
                count = (endIndex) > len ? len : endIndex;

                formatted.append(text.subSequence(i, count));
                // 是否满足分组了,自动补上间隔符
                if ((count) < len)
                    formatted.append(separator);
            }
            return formatted.toString();
        }

        private int clampSelection(int position) {
            if (position < 0)
                return 0;
            else if (position > currentLength)
                return currentLength;
            else
                return position;
        }

        private void setFormattedText(String text) {
            ignoreChanges = true;
            // setText calls afterTextChanged again; while ignoreChanges is set, that nested call
            // returns early instead of formatting again.
            CardEditText.this.setText(formatText(text));
            ignoreChanges = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // currentLength is updated before the ignoreChanges check. After the nested call from
            // setFormattedText it therefore holds the formatted length, which clampSelection uses.
            currentLength = s.length();
            if (ignoreChanges) return;

            if (previousLength < currentLength) {
                cursorPosition = CardEditText.this.getSelectionEnd();

                String toFormat = s.toString();
                setFormattedText(toFormat);

                // 光标处于间隔符的位置,自动右移1位
                if (cursorPosition % (groupSize + 1) == 0)
                    CardEditText.this.setSelection(clampSelection(cursorPosition + 1));
                else
                    CardEditText.this.setSelection(clampSelection(cursorPosition));

            } else if (previousLength > currentLength) {
                cursorPosition = CardEditText.this.getSelectionEnd();
                setFormattedText(s.toString());

                // 光标处于间隔符的位置,自动左移1位
                if (cursorPosition % (groupSize + 1) == 0)
                    CardEditText.this.setSelection(clampSelection(cursorPosition - 1));
                else
                    CardEditText.this.setSelection(clampSelection(cursorPosition));
            }

            // 处理粘贴的文本
            if (pasted) {
                pasted = false;
                // After a paste the cursor goes to the end of the text, overriding the placement
                // chosen above.
                CardEditText.this.setSelection(CardEditText.this.getText().length());
            }
        }
    }

}
