/*
 * Binds the single text view of one ChatMenuPopAdapter row holder. The constructor sets it, and
 * unbind nulls it once.
 */
package com.ny.android.customer.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ChatMenuPopAdapter$ChatMenuPopHolder_ViewBinding implements Unbinder {
    private ChatMenuPopAdapter.ChatMenuPopHolder target;

    @UiThread
    public ChatMenuPopAdapter$ChatMenuPopHolder_ViewBinding(ChatMenuPopAdapter.ChatMenuPopHolder target, View source) {
        this.target = target;

        // Throws at bind time if chat_menu_pop_text is missing from the row layout or is not a
        // TextView.
        target.chat_menu_pop_text = Utils.findRequiredViewAsType(source, R.id.chat_menu_pop_text, "field 'chat_menu_pop_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatMenuPopAdapter.ChatMenuPopHolder target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chat_menu_pop_text = null;
    }
}
