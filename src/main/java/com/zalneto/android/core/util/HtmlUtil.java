/*
 * Converts an HTML string into a styled Spanned, choosing the Html.fromHtml variant by API level.
 */
package com.zalneto.android.core.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * 显示HTML文本.
 */
public class HtmlUtil {

    @SuppressWarnings("deprecation")
    public static Spanned getTextFromHtml(String content) {
        Spanned s;
        // On API 24 and above, FROM_HTML_MODE_LEGACY gives the same result as the one-argument
        // call, which is deprecated from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            s = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            s = Html.fromHtml(content);
        }
        return s;
    }

}
