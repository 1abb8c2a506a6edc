/*
 * Lets the user rate a club and write a comment, then posts both to the club service. A watcher on
 * cac_edit enables the right menu button only while text is present, and checkInput validates on
 * press. After a press the button stays blocked until success or failure releases it. The @ button
 * opens a picker with request code 1, and its result inserts a nickname into the text. On success
 * the screen broadcasts a local refresh action for the comments page and closes.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.view.emojicon.ExpressionView;
import com.view.ratingbar.MyRatingBar;

/**
 * 球厅评论---添加评论
 */
public class ClubSendCommentActivity extends BaseActivity {
    @BindView(R.id.rb_arena_id)
    MyRatingBar rb_arena_id;
    @BindView(R.id.cac_edit)
    EditText cac_edit;
    @BindView(R.id.img_select_expression)
    ImageView img_select_expression;
    @BindView(R.id.expressin_view)
    ExpressionView expressin_view;
    /**
     * Only img_select_at is bound here; its request code 1 is the one onActivityResult handles to
     * insert the chosen nickname.
     */
    @OnClick({R.id.img_select_at})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_select_at:// 回复@
                ActivityUtil.startAtActivity(context, 1);
                break;
        }
    }

    /**
     * Club to comment on, read from the clubId intent extra and passed unchanged to
     * addClubComment.
     */
    private String clubId;

    @Override
    public void initView() {
        super.initView();
        // Resizes the layout to make room for the soft keyboard instead of letting the keyboard
        // cover the input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 输入表情
        ShowUtil.hideExpression(context, img_select_expression, expressin_view, cac_edit);

        cac_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, spaces included, enables the button in orange; empty text disables it
                // in the hint color. Text of only spaces therefore enables the button, but
                // checkInput rejects it after trimming.
                if (NullUtil.isNotNull(s)) {
                    setRightMenuEnable(true);
                    setRightMenuColorRes(ContextCompat.getColor(context, R.color.text_orange));
                } else {
                    setRightMenuEnable(false);
                    setRightMenuColorRes(ContextCompat.getColor(context, R.color.textColorHint));
                }
            }
        });
        // Starts disabled because the box is empty when the screen opens.
        setRightMenuEnable(false);
    }


    /**
     * 检查输入的内容是否可以发送
     *
     * @return 是否可以发送
     */
    private boolean checkInput() {
        // The rating is checked before the text, so with no stars and no text only the star prompt
        // appears. The text is trimmed, so "  " counts as empty.
        float rating = rb_arena_id.getRating();
        if (rating <= 0) {
            SToast.showShort(context, "请选择星级");
            return false;
        }

        String input = cac_edit.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            SToast.showShort(context, "输入不可为空");
            return false;
        }

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:// 回复@
                ShowUtil.setAtNickName(data, cac_edit);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Unsent text brings up a confirm dialog, and the screen closes only on the positive
        // button; an empty box goes back at once.
        if (NullUtil.isNotNull(cac_edit.getText().toString())) {
            DialogUtil.instanceMaterialDialog(context, true, getString(R.string.comment_edit_cancel_hint), (dialog, which) -> {
                if (which == DialogAction.POSITIVE) {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_add_comment);
    }

    @Override
    public int getRightMenuTextRes() {
        return R.string.complete;
    }

    @Override
    public void onRightMenuClick() {
        if (checkInput()) {
            // Blocks the button while the request is in flight, and success and failure both
            // release it. The rating is sent as text: 4.0f becomes "4.0".
            blockedRightBtn();
            KeyBoardUtil.closeKeybord(cac_edit, context);
            showProgress();
            SFactory.getClubService().addClubComment(callback, 1, clubId, String.valueOf(rb_arena_id.getRating()), cac_edit.getText().toString());
        }
    }

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);
        // Released before the switch, so the button is usable again whatever the request code.
        releaseRightBtn();
        switch (requestCode) {
            case 1:
                //添加评论成功
                SingleIntResult singleIntResult = GsonUtil.from(result, SingleIntResult.class);
                SToast.showShort(context, singleIntResult.message);
                //通知评论页面进行刷新
                Intent intent = new Intent();
                intent.setAction("RefreshClubCommentsAfterComment");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                finish();
                break;
        }
    }

    @Override
    protected void failure(int requestCode, String errorMessage) {
        super.failure(requestCode, errorMessage);
        releaseRightBtn();
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Reads from getIntent(); a missing extra leaves clubId null.
        clubId = getIntent().getStringExtra("clubId");
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_add_comment;
    }

    @Override
    protected boolean isShouldHideInput() {
        return true;
    }
}
