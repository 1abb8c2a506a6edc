package com.ny.android.customer.publics.spannable;

import com.view.emojicon.EmojiconUtil;

import java.util.regex.Pattern;

/**
 * Patterns of the marks in post text: #topic#, @nickname (ended by a space, as
 * ShowUtil.setAtNickName inserts it) and the emoji codes.
 */
public class SnkPattern {
    public static final Pattern pattern_topic = Pattern.compile("#[^#\\s]+#");
    public static final Pattern pattern_at = Pattern.compile("@[^@\\s]+");
    public static final Pattern pattern_emojicon = EmojiconUtil.getInstance().buildPattern();
}
