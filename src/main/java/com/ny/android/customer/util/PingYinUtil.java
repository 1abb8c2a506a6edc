package com.ny.android.customer.util;

import android.content.Context;

import java.text.Collator;
import java.util.Locale;

/**
 * A name's initial for the A-Z side bar: the first letter of a Latin name, the pinyin initial of
 * a Chinese one, "#" for anything else.
 */
public class PingYinUtil {
    /**
     * The first GB2312 character of each pinyin initial, in pinyin order; no syllable starts with
     * I, U or V.
     */
    private static final String BOUNDARIES = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static String chineneToSpell(Context context, String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char first = name.trim().charAt(0);
        if (first < 128) {
            return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "#";
        }
        if (Character.UnicodeScript.of(first) != Character.UnicodeScript.HAN) {
            return "#";
        }
        // A Chinese collator sorts characters by pinyin, so the last boundary not after the
        // character gives its initial.
        Collator collator = Collator.getInstance(Locale.CHINA);
        String ch = String.valueOf(first);
        for (int i = BOUNDARIES.length() - 1; i >= 0; i--) {
            if (collator.compare(ch, BOUNDARIES.substring(i, i + 1)) >= 0) {
                return INITIALS.substring(i, i + 1);
            }
        }
        return "#";
    }
}
