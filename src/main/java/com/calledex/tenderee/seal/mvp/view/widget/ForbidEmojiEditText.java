/*
 * An EditText that rejects any inserted text containing a character matched by EMOJI_REGEX.
 */
package com.calledex.tenderee.seal.mvp.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForbidEmojiEditText extends AppCompatEditText {

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whatever filters are passed are discarded, so this single filter is the only one in effect,
     * including filters applied from layout attributes.
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        InputFilter[] f = new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
                Pattern pattern = Pattern.compile(EMOJI_REGEX, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(source);
                // find() matches anywhere in the inserted text, so one matching character drops
                // the whole chunk, e.g. an entire pasted sentence. Returning null keeps the input
                // as typed.
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        }};
        super.setFilters(f);
    }

    private static final String EMOJI_REGEX =
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
}
