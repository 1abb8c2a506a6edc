/*
 * Turns plain post text into a styled TextView value in two passes. formatContent lets Linkify
 * mark topic and at matches as URLSpans and swaps those for SnkClickableSpan over the same ranges.
 * It then passes the result to formatEmojicon, which lays emoji images, sized from the view's text
 * size, over matching names.
 */
package com.ny.android.customer.publics.spannable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.view.emojicon.EmojiconUtil;

import java.util.regex.Matcher;

public class SpannableStringUtil {

    /**
     * @param old     内容
     */
    public static void formatContent(Context context, CharSequence old, TextView textView) {
        textView.setMovementMethod(LinkMovementClickMethod.getInstance());
        SpannableStringBuilder value = new SpannableStringBuilder(old);

        // 1. topic: / at:
        Linkify.addLinks(value, SnkPattern.pattern_topic, "topic:");
        Linkify.addLinks(value, SnkPattern.pattern_at, "at:");
        // getSpans returns every URLSpan, including any already present in old. Only spans whose
        // URL has the topic: or at: prefix are replaced, and the rest stay as they are.
        URLSpan[] urlSpans = value.getSpans(0, value.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            SnkClickableSpan clickSpan = new SnkClickableSpan(context, urlSpan.getURL());
            if (urlSpan.getURL().startsWith("topic:")) {
                // Start and end are read before removeSpan, because a removed span no longer
                // reports a position.
                int start = value.getSpanStart(urlSpan);
                int end = value.getSpanEnd(urlSpan);
                value.removeSpan(urlSpan);
                value.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (urlSpan.getURL().startsWith("at:")) {
                int start = value.getSpanStart(urlSpan);
                int end = value.getSpanEnd(urlSpan);
                value.removeSpan(urlSpan);
                value.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 2. 表情
        value = formatEmojicon(context, value, (int) textView.getTextSize());
        textView.setText(value);
    }

    public static SpannableStringBuilder formatEmojicon(Context ctx, CharSequence old, int textSize) {
        // 2. 表情
        SpannableStringBuilder value = new SpannableStringBuilder(old);
        Matcher emotionMatcher = SnkPattern.pattern_emojicon.matcher(value);
        while (emotionMatcher.find()) {
            String emotion = emotionMatcher.group();
            int start = emotionMatcher.start();
            int end = emotionMatcher.end();
            int resid = EmojiconUtil.getInstance().getImageByName(emotion);
            // A lookup result of -1 leaves the matched text as plain characters.
            if (resid != -1) {
                Drawable drawable = ContextCompat.getDrawable(ctx, resid);
                // 改变图片的大小
                drawable.setBounds(0, 0, (int) (textSize * 1.1), (int) (textSize * 1.1));
                SnkImageSpan imageSpan = new SnkImageSpan(drawable);
                value.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return value;
    }

}
