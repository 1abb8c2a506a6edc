/*
 * Makes a tagged run of text clickable and styles it orange with no underline. Only at: content
 * acts on a click: it strips the tag and the first character to get a nickname, asks the user
 * service for that user, and on success opens that user's home page. Clicks on topic:, http: and
 * https: content do nothing.
 */
package com.ny.android.customer.publics.spannable;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ny.android.customer.R;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.view.textview.SContentTextView;

public class SnkClickableSpan extends ClickableSpan {

    private Context context;

    private String content;

    public SnkClickableSpan(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public void onClick(View widget) {
        if (content.startsWith("topic:")) {
            // 话题
        } else if (content.startsWith("at:")) {
            // An SContentTextView can refuse the click through ignoreSpannableClick. If it does
            // not, preventNextClick is called on it before the lookup starts.
            if (widget instanceof SContentTextView) {
                if (((SContentTextView) widget).ignoreSpannableClick()) {
                    return;
                }

                ((SContentTextView) widget).preventNextClick();
            }

            // @someBody
            String atContent = content.replace("at:", "");
            // For content "at:@Tom", the replace gives "@Tom" and substring(1) yields "Tom". The
            // replace removes every "at:" in the string, not only the prefix.
            String nickStr = atContent.substring(1, atContent.length());
            SFactory.getMyAttributeService().queryUserDetailByNickName(new RequestCallback2(context) {

                @Override
                public void failure(int code, String msg) {

                }

                @Override
                public void success(int flag, String msg) {
                    // The response text is read as JSON for userId and nickname. The failure
                    // callback above does nothing, so a failed lookup opens nothing.
                    ActivityUtil.startHomePageActivity(SnkClickableSpan.this.context, GsonUtil.getString(msg, "userId"), GsonUtil.getString(msg, "nickname"));
                }
            }, nickStr);
        } else if (content.startsWith("http:")) {
            // 普通链接
        } else if (content.startsWith("https:")) {
            // 安全链接
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.text_orange));
        ds.setUnderlineText(false);
    }
}
