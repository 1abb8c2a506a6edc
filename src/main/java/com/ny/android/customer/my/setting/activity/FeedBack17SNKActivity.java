/*
 * Screen where the user types feedback and sends it with the title bar's right menu button. The
 * button starts disabled, turns on with an orange label once the field has text, and is blocked
 * while the request runs. Success shows the server's message and closes the screen; failure
 * unblocks the button and shows the error. Backing out with unsent text asks for confirmation
 * first.
 */
package com.ny.android.customer.my.setting.activity;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

public class FeedBack17SNKActivity extends BaseActivity {

    @BindView(R.id.edit_feedback_id)
    EditText strFeedBack;

    @Override
    public void success(int key, String values) {
        super.success(key, values);
        switch (key) {
            case 1:
                // Key 1 is the code used by the send request, so only that reply is parsed as
                // SingleIntResult, and its message is shown before closing.
                SingleIntResult feedbackResult = GsonUtil.from(values, SingleIntResult.class);
                SToast.showShort(context, feedbackResult.message);
                finish();
                break;
        }
    }

    @Override
    public void failure(int key, String hintMessage) {
        super.failure(key, hintMessage);
        // Undoes blockedRightBtn from onRightMenuClick so the user can retry.
        releaseRightBtn();
        SToast.showShort(context, hintMessage);
    }

    @Override
    public int getContentViewId() {
        return R.layout.snk_feedback;
    }

    @Override
    protected boolean isShouldHideInput() {
        return true;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.user_feedback);
    }

    @Override
    public void initView() {
        super.initView();
        // The keyboard opens on entry so typing can start at once.
        KeyBoardUtil.openKeybord(strFeedBack, context);
        //open  key board
        strFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the field disables the send button again and
                // restores the hint color.
                if (NullUtil.isNotNull(s)) {
                    setRightMenuEnable(true);
                    setRightMenuColorRes(ContextCompat.getColor(context, R.color.text_orange));
                } else {
                    setRightMenuEnable(false);
                    setRightMenuColorRes(ContextCompat.getColor(context, R.color.textColorHint));
                }
            }
        });
        // Set after the watcher is attached, so the button starts disabled; the watcher reacts
        // only to later edits.
        setRightMenuEnable(false);
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtil.closeKeybord(strFeedBack, context);
        // Checks the untrimmed text, unlike onRightMenuClick, which trims before checking.
        if (NullUtil.isNotNull(strFeedBack.getText().toString())) {
            DialogUtil.instanceMaterialDialog(context, true,getString(R.string.feedback_edit_cancel_hint), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Only the positive choice closes the screen; any other choice keeps the typed
                    // text.
                    if (which == DialogAction.POSITIVE) {
                        FeedBack17SNKActivity.this.finish();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRightMenuClick() {
        KeyBoardUtil.closeKeybord(strFeedBack, context);
        // Text made only of spaces is refused here with a toast, but the content actually sent is
        // the untrimmed field text.
        if (NullUtil.isNotNull(strFeedBack.getText().toString().trim())) {
            showProgress();
            // Blocking the button stops a second tap from sending a duplicate while the first
            // request is pending. Failure releases it and success finishes the screen.
            blockedRightBtn();
            SFactory.getMyOperateService().feedBack(callback, 1, 1, null, null, strFeedBack.getText().toString());
        } else {
            SToast.showShort(context, "请输入反馈内容！");
        }
    }

    @Override
    public int getRightMenuTextRes() {
        return R.string.send;
    }
}
