/*
 * Edits the user's nickname and saves it to the server. initView prefills the stored nickname,
 * caps input, and lets a NicknameTextWatcher enable or grey out the save menu. The save menu
 * validates the trimmed text through checkInput, which also stores it in newName, and sends it
 * under request id 1. On success the new name is written into the locally stored user and returned
 * to the caller as the "nickName" extra with result code 1, and the screen closes. On failure the
 * save menu is enabled again.
 */
package com.ny.android.customer.my.personal.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.publics.listener.NicknameTextWatcher;
import com.ny.android.customer.util.LimitCharLengthFilter;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.view.edittext.ContainsEmojiEditText;

public class ModifyNicknameActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    ContainsEmojiEditText et_nickname;

    /**
     * Trimmed text captured by checkInput and read later by the length check and the success
     * handler, so it is always set before the request goes out.
     */
    private CharSequence newName;

    @Override
    public void success(int id, String result) {
        super.success(id, result);
        switch (id) {
            case 1:
                // The local copy is updated only after the server accepts the change.
                UserEntity user = UserUtil.getUser();
                user.nickname = String.valueOf(newName);
                UserUtil.saveUser(user);
                Intent intent = new Intent();
                intent.putExtra("nickName", String.valueOf(newName));
                setResult(1, intent);
                String message = GsonUtil.getString(result, "message");
                SToast.showShort(context, message);
                finish();
                break;
        }
    }

    @Override
    public void failure(int id, String result) {
        super.failure(id, result);
        // The save menu was disabled while the request was pending; enabling it again lets the
        // user retry.
        setRightMenuEnable(true);
    }

    @Override
    public void initView() {
        super.initView();
        String nickName = UserUtil.getUser().nickname;

        //限制
        InputFilter[] filters = {new LimitCharLengthFilter(12)};
        et_nickname.setFilters(filters);
        // Validation lives in the watcher; its result only toggles the save menu's enabled state
        // and colour.
        et_nickname.addTextChangedListener(new NicknameTextWatcher(context, et_nickname, validSuccess -> {
            if (validSuccess) {
                setRightMenuEnable(true);
                setRightMenuColorRes(ContextCompat.getColor(context, R.color.text_orange));
            } else {
                setRightMenuEnable(false);
                setRightMenuColorRes(ContextCompat.getColor(context, R.color.textColorHint));
            }
        }));

        // A stored nickname whose getCharLength exceeds 20 is cut to its first 10 chars before it
        // is shown.
        if (StringUtil.getCharLength(nickName) > 20) {
            et_nickname.setText(nickName.substring(0, 10));
        } else {
            et_nickname.setText(nickName);
        }
        // The cursor moves to the end and the keyboard opens so the user can edit at once.
        ShowUtil.setEditableToEnd(et_nickname);
        KeyBoardUtil.openKeybord(et_nickname, context);
    }

    @Override
    public void onBackPressed() {
        String str = et_nickname.getText().toString();
        // Non-empty text asks for confirmation before leaving, and only the positive button
        // finishes; an empty field leaves at once.
        if (NullUtil.isNotNull(str)) {
            KeyBoardUtil.closeKeybord(et_nickname, context);
            DialogUtil.instanceMaterialDialog(context, true, context.getString(R.string.modify_nickname_hint), (dialog, which) -> {
                if (which == DialogAction.POSITIVE) {
                    finish();
                }
            });
        } else
            super.onBackPressed();
    }

    private boolean checkInput() {
        boolean flag = false;

        // Leading and trailing spaces are stripped before every check and before the value is
        // sent.
        newName = et_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(String.valueOf(newName))) {
            SToast.showShort(context, "输入不能为空！");
        } else if (UserUtil.getUser().nickname.equals(String.valueOf(newName))) {
            finish();
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void finish() {
        // Closing the keyboard here covers every exit path: the back dialog, an unchanged name and
        // a successful save.
        super.finish();
        KeyBoardUtil.closeKeybord(et_nickname, context);
    }

    @Override
    public void onRightMenuClick() {
        super.onRightMenuClick();
        if (checkInput()) {
            setRightMenuColorRes(ContextCompat.getColor(context, R.color.text_orange));
            // Length is counted in chars of the trimmed text, 2 to 12 inclusive: "ab" is sent,
            // while "a" only shows a toast.
            if (newName.length() >= 2 && newName.length() <= 12) {
                // Disabled before sending so repeated taps do not send duplicates while waiting;
                // failure turns it back on.
                setRightMenuEnable(false);
                UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
                userCompleteEntity.nickname = String.valueOf(newName);
                SFactory.getTokenLoginService().TokenCompleteInfo(callback, 1, userCompleteEntity);
            } else {
                SToast.showShort(context, "昵称长度应为2～12个字符！");
            }
        } else {
            setRightMenuColorRes(ContextCompat.getColor(context, R.color.textColorHint));
        }
    }

    @Override
    public int getRightMenuTextRes() {
        return R.string.save;
    }

    @Override
    public int getRightMenuColorRes() {
        // The menu starts in the hint colour, and the watcher recolours it as the text becomes
        // valid or invalid.
        return ContextCompat.getColor(context, R.color.textColorHint);
    }

    @Override
    public int getTitleRes() {
        return R.string.modify_nickname;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_modify_nickname;
    }
}
