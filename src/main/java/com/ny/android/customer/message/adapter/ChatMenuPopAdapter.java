/*
 * Backs a popup menu whose rows are plain strings inflated from chat_menu_pop_item. The list is
 * passed to the base adapter at construction. setView writes each string into the row and picks
 * its text color from the adapter's type. setType changes that type and asks for a redraw, so an
 * open menu recolors without a new adapter.
 */
package com.ny.android.customer.message.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.util.ArrayList;

/**
 * Text rows of a bottom popup menu. Type 0 (the default) is a chat menu; type 1 lists choices to
 * report, shown in orange.
 */
public class ChatMenuPopAdapter extends BaseDyeAdapter<String> {
    /**
     * Starts at 0, and only the value 1 changes the row color.
     */
    private int type;

    public ChatMenuPopAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }

    public void setType(int type) {
        this.type = type;
        // Forces every visible row back through setView so that it picks up the new color.
        notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.chat_menu_pop_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new ChatMenuPopHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder viewHolder, int position, String text) {
        ChatMenuPopHolder holder = (ChatMenuPopHolder) viewHolder;
        holder.chat_menu_pop_text.setText(text);
        // A type of 1 gives text_orange, and any other value, including the default 0, gives
        // textColorPrimaryDark.
        holder.chat_menu_pop_text.setTextColor(ContextCompat.getColor(context, type == 1 ? R.color.text_orange : R.color.textColorPrimaryDark));
    }

    /**
     * The field is filled through ChatMenuPopAdapter$ChatMenuPopHolder_ViewBinding.
     */
    class ChatMenuPopHolder extends ViewHolder {
        @BindView(R.id.chat_menu_pop_text)
        TextView chat_menu_pop_text;

        public ChatMenuPopHolder(View view) {
            super(view);
        }
    }
}
