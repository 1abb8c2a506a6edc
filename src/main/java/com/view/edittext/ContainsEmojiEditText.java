/*
 * Appends an emoji-stripping InputFilter after the filters the EditText already has, so any length
 * or other filter set earlier still applies. Both constructors run init.
 */
package com.view.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * EditText that drops emoji (characters outside the Basic Multilingual Plane and the
 * U+2600-U+27BF symbols) from typed or pasted text.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // Example: typing "a😀b" gives a source of four chars; the two surrogate halves are dropped
        // and "ab" is inserted. U+FE0F is dropped too. Returning null when nothing was removed
        // keeps the input unchanged, spans included.
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27bf) || c == 0xfe0f) {
                    changed = true;
                } else {
                    kept.append(c);
                }
            }
            return changed ? kept.toString() : null;
        };
        setFilters(filters);
    }
}
