/*
 * Only afterTextChanged acts. It reads the EditText given to the constructor rather than the
 * Editable it receives, so the watcher belongs on that same field. The callback fires after every
 * edit with the current result.
 */
package com.ny.android.customer.publics.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalneto.android.core.base.callback.SCallBack;

/**
 * Reports after each edit whether the nickname is valid: 2 to 12 characters once trimmed, the
 * rule CompleteInfoActivity applies too.
 */
public class NicknameTextWatcher implements TextWatcher {
    private EditText editText;
    private SCallBack<Boolean> callBack;

    public NicknameTextWatcher(Context context, EditText editText, SCallBack<Boolean> callBack) {
        this.editText = editText;
        this.callBack = callBack;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means outer spaces don't count: " ab " has length 2 and passes, "a" fails, and
        // 13 characters fail.
        int length = editText.getText().toString().trim().length();
        callBack.onCallBack(length >= 2 && length <= 12);
    }
}
