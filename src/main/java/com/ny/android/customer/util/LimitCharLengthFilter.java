package com.ny.android.customer.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.zalneto.android.core.util.StringUtil;

/**
 * Caps the text at max Chinese characters. Lengths are weighed as StringUtil.getCharLength does
 * (ASCII 1, anything else 2), so up to 2 * max ASCII characters fit.
 */
public class LimitCharLengthFilter implements InputFilter {
    private final int maxCharLength;

    public LimitCharLengthFilter(int max) {
        this.maxCharLength = max * 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        int room = maxCharLength - StringUtil.getCharLength(kept);
        int i = start;
        // Takes characters from source while they still fit.
        while (i < end) {
            int len = StringUtil.isLetter(source.charAt(i)) ? 1 : 2;
            if (len > room) {
                break;
            }
            room -= len;
            i++;
        }
        if (i == end) {
            // null keeps the input as typed.
            return null;
        }
        return source.subSequence(start, i);
    }
}
