/*
 * Lets the user write and send a complaint about a club. strID is filled with the intent's club id
 * only when getTitleStr runs. After each edit, the send menu item is enabled or disabled depending
 * on whether the text passes NullUtil.isNotNull, and it starts disabled. Sending posts the text
 * through the feedback service with request code 1; a success with that code shows the server's
 * message and closes the screen. Backing out with text in the box asks for confirmation first.
 */
package com.ny.android.customer.find.club.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

public class ClubFeedBackActivity extends BaseActivity {

    @BindView(R.id.club_feedback_edit)
    EditText club_feedback_edit;

    /**
     * Assigned inside getTitleStr, so it stays null until the title has been requested.
     */
    private String strID;

    @Override
    public void success(int what, String result) {
        super.success(what, result);
        switch (what) {
            case 1:
                // Parses the reply as SingleIntResult, shows its message, then finish() closes the
                // screen.
                SingleIntResult singleIntResult = GsonUtil.from(result, SingleIntResult.class);
                SToast.showShort(context, singleIntResult.message);
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        /*键盘弹出时调整布局大小*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Only afterTextChanged acts; it sets both the enabled state and the color of the send
        // menu item.
        club_feedback_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NullUtil.isNotNull(s)) {
                    setRightMenuEnable(true);
                    setRightMenuColorRes(ContextCompat.getColor(context, R.color.text_orange));
                } else {
                    setRightMenuEnable(false);
                    setRightMenuColorRes(ContextCompat.getColor(context, R.color.textColorHint));
                }
            }
        });

        // Starts disabled because the watcher runs only after an edit, not for the initial empty
        // box.
        setRightMenuEnable(false);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before any dialog so it does not cover it.
        KeyBoardUtil.closeKeybord(club_feedback_edit, context);
        if (NullUtil.isNotNull(club_feedback_edit.getText().toString())) {
            // Only the positive button finishes the screen; cancelling leaves the text in place.
            DialogUtil.instanceMaterialDialog(context, true, getString(R.string.complain_edit_cancel_hint), R.string.confirm,R.string.cancel, (dialog, which) -> {
                if (which == DialogAction.POSITIVE) {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRightMenuClick() {
        KeyBoardUtil.closeKeybord(club_feedback_edit, context);
        if (NullUtil.isNotNull(club_feedback_edit.getText().toString().trim())) {
            String[] club_feedback_type = getResources().getStringArray(R.array.club_feedback_type);
             // Sends type code 4, the club id, the fifth entry of the club_feedback_type array and
             // the untrimmed text.
             SFactory.getMyOperateService().feedBack(callback,1,4,strID,club_feedback_type[4], club_feedback_edit.getText().toString());
        } else {
            SToast.showShort(context, "请输入投诉内容！");
        }
    }


    @Override
    public int getRightMenuTextRes() {
        return R.string.send;
    }

    @Override
    public String getTitleStr() {
        strID = getIntent().getStringExtra("clubId");
        return getString(R.string.club_complain);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_feedback;
    }


}
