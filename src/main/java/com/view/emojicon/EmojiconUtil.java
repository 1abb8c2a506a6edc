/*
 * Holds a fixed list of entries, each pairing a drawable id with its text code, in one lazily
 * created instance. buildPattern joins the codes into one regular expression for finding them in
 * text, and getImageByName maps a found code back to its drawable.
 */
package com.view.emojicon;

import com.ny.android.customer.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The emoji set: each code such as "[微笑]" stands in text for its drawable.
 */
public class EmojiconUtil {

    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static EmojiconUtil instance;
    private final ArrayList<EmojiconEntity> emojicons = new ArrayList<>();

    /**
     * The order of adds is the order getEmojicons returns and the order of the alternatives in
     * buildPattern.
     */
    private EmojiconUtil() {
        emojicons.add(new EmojiconEntity(R.drawable.emojicon_smile, "[微笑]"));
        emojicons.add(new EmojiconEntity(R.drawable.emojicon_laugh, "[大笑]"));
        emojicons.add(new EmojiconEntity(R.drawable.emojicon_wink, "[眨眼]"));
        emojicons.add(new EmojiconEntity(R.drawable.emojicon_surprised, "[惊讶]"));
        emojicons.add(new EmojiconEntity(R.drawable.emojicon_speechless, "[无语]"));
        emojicons.add(new EmojiconEntity(R.drawable.emojicon_sad, "[难过]"));
        emojicons.add(new EmojiconEntity(R.drawable.emojicon_angry, "[生气]"));
        emojicons.add(new EmojiconEntity(R.drawable.emojicon_heart, "[爱心]"));
    }

    public static EmojiconUtil getInstance() {
        if (instance == null) {
            instance = new EmojiconUtil();
        }
        return instance;
    }

    /**
     * Returns the field itself, so a caller's changes show in later buildPattern and
     * getImageByName calls.
     */
    public ArrayList<EmojiconEntity> getEmojicons() {
        return emojicons;
    }

    /**
     * Matches any one of the codes.
     */
    public Pattern buildPattern() {
        StringBuilder regex = new StringBuilder();
        for (EmojiconEntity e : emojicons) {
            // Pattern.quote escapes the brackets, which would otherwise form a character class.
            // Example: two codes give quote(code1)|quote(code2). An empty list gives an empty
            // pattern.
            regex.append(regex.length() == 0 ? "" : "|").append(Pattern.quote(e.code));
        }
        return Pattern.compile(regex.toString());
    }

    /**
     * Drawable id of a code, or -1.
     */
    public int getImageByName(String code) {
        for (EmojiconEntity e : emojicons) {
            if (e.code.equals(code)) {
                return e.drableId;
            }
        }
        return -1;
    }
}
