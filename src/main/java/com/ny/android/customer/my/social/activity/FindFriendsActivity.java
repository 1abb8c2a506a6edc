/*
 * Search screen where the user types a nickname and presses the keyboard's search action to open
 * the search results for that nickname. initIntentData reads the "skipTypeKey" extra into
 * skipType, with 1 when it is missing. initView hides the search bar and changes the title when
 * skipType is 2 or 3, so that only takes effect if skipType was set before initView runs.
 */
package com.ny.android.customer.my.social.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.SToast;

public class FindFriendsActivity extends BaseActivity {

    //为2或3时隐藏搜索栏，标题显示邀请好友
    private int skipType = 0;
    @BindView(R.id.iff_edit)
    EditText iff_edit;
    @BindView(R.id.iff_search_linea)
    LinearLayout iff_search_linea;


    @Override
    public void initView() {
        super.initView();
        if (skipType == 2 || skipType == 3) {
            iff_search_linea.setVisibility(View.GONE);
            setTitleRes("邀请好友");
        }
        // Only the IME search action is handled. Returning true consumes it, while other actions
        // return false and get the default handling.
        iff_edit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏输入法
                KeyBoardUtil.closeKeybord(iff_edit, context);
                //搜索功能
                if (TextUtils.isEmpty(iff_edit.getText().toString())) {
                    SToast.showString(context, R.string.search_friend);
                } else {
                    // FindSuccessActivity reads the search text from this "nickName" key.
                    Bundle b = new Bundle();
                    b.putString("nickName", iff_edit.getText().toString());
                    ActivityUtil.startActivity(this, FindSuccessActivity.class, b);
                }
                return true;
            }
            return false;
        });
    }


    @Override
    protected boolean isShouldHideInput() {
        return true;
    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // A missing extra gives 1, which keeps the search bar visible and the normal title.
        skipType = getIntent().getIntExtra("skipTypeKey", 1);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_add_friends);
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_find_friends;
    }
}
