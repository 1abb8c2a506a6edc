/*
 * Shows one challenge letter and lets the user accept it. initIntentData reads the letter id and a
 * direct flag, and initData then loads the detail as action 1. success fills the sender's avatar
 * and name from the first matchUserList entry, plus the content, club, time, method and table
 * type. Tapping the button sends an accept as action 2. The button's enabled state and colour, and
 * the seal image, are set only by these two replies and by direct.
 */
package com.ny.android.customer.fight.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.entity.ChallengeEntity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.glide.GlideUtil;

public class GauntletLetterDetail extends BaseActivity {

    @BindView(R.id.letter_head)
    ImageView letterHead;
    @BindView(R.id.letter_name)
    TextView letterName;
    @BindView(R.id.letter_content)
    TextView letterContent;
    @BindView(R.id.letter_club)
    TextView letterClub;
    @BindView(R.id.letter_date_table)
    TextView letterDateTable;
    @BindView(R.id.letter_fail)
    ImageView letter_fail;
    @BindView(R.id.letter_go)
    Button letter_go;

    private String gauntletLetterId;
    private int direct;

    @OnClick(R.id.letter_go)
    public void onViewClicked() {
        // Disabled before the request goes out, so repeat taps cannot send a second accept while
        // the first is pending; only a status-0 detail reply enables it again.
        letter_go.setEnabled(false);
        SFactory.getMatchService().getMatchRatingChallengeAccept(callback, 2, gauntletLetterId);
    }

    @Override
    protected void success(int what, String data) {
        super.success(what, data);
        switch (what) {
            case 1:
                SingleResult<ChallengeEntity> entity = GsonUtil.from(data, new TypeToken<SingleResult<ChallengeEntity>>() {
                });
                // Status 0 means the letter can still be accepted: the button turns orange and
                // enabled, and the seal is hidden. Any other status picks a seal by role: the
                // had-been seal when the current user is inviteUserId, the success seal when they
                // are the invitee, and the fail seal for anyone else. The button is then greyed
                // out and the seal shown.
                if (entity.status == 0) {
                    letter_go.setEnabled(true);
                    letter_go.setBackground(ContextCompat.getDrawable(context, R.drawable.letter_go_orange_bg));
                    letter_fail.setVisibility(View.INVISIBLE);
                } else {
                    if(UserUtil.getUserId().equals(entity.value.inviteUserId)){
                        letter_fail.setImageResource(R.drawable.letter_had_been_seal);
                    }else if(UserUtil.getUserId().equals(entity.value.invitee)){
                        letter_fail.setImageResource(R.drawable.letter_success_seal);
                    }else {
                        letter_fail.setImageResource(R.drawable.letter_fail_seal);
                    }
                    letter_go.setEnabled(false);
                    letter_go.setTextColor(ContextCompat.getColor(context, R.color.public_item_bg));
                    letter_go.setBackground(ContextCompat.getDrawable(context, R.drawable.letter_go_gray_bg));
                    letter_fail.setVisibility(View.VISIBLE);

                }
                // A direct value of 1 overrides the status result above and always leaves the
                // button disabled and grey, even for a letter that can be accepted; the seal stays
                // as set.
                if (direct == 1) {
                    letter_go.setEnabled(false);
                    letter_go.setTextColor(ContextCompat.getColor(context, R.color.public_item_bg));
                    letter_go.setBackground(ContextCompat.getDrawable(context, R.drawable.letter_go_gray_bg));
                }
                // Only the first entry of matchUserList is shown, so the list must hold at least
                // one user.
                GlideUtil.displayCirlce(letterHead, entity.value.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
                letterName.setText(entity.value.matchUserList.get(0).nickname);
                letterContent.setText(entity.value.content);
                letterClub.setText(entity.value.clubName);
                // Example: the line reads beginTime, two spaces, playingMethod, one space, then
                // tableTypeName.
                letterDateTable.setText(entity.value.beginTime + "  " + entity.value.playingMethod + " " + entity.value.tableTypeName);
                break;
            case 2:
                SingleResult agree = GsonUtil.from(data, SingleResult.class);
                letter_go.setEnabled(false);
                letter_go.setBackground(ContextCompat.getDrawable(context, R.drawable.letter_go_gray_bg));
                // On success the button stays disabled and the success seal shown. On failure the
                // detail is reloaded through action 1, which resets the button and seal from the
                // server's state.
                if (agree.status == 0) {
                    letter_go.setEnabled(false);
                    letter_fail.setImageResource(R.drawable.letter_success_seal);
                    letter_fail.setVisibility(View.VISIBLE);
                } else {
                    SToast.showShort(context, agree.message);
                    letter_go.setEnabled(false);
                    letter_fail.setVisibility(View.INVISIBLE);
                    SFactory.getMatchService().getMatchRatingChallengeDetail(callback, 1, gauntletLetterId);
                }
                break;
        }
    }

    @Override
    protected void failure(int what, String data) {
        super.failure(what, data);
        switch (what) {
            case 2:
                // A failed accept request leaves the button disabled and grey, with a different
                // background, and unlike a rejected accept it does not reload the detail.
                letter_go.setEnabled(false);
                letter_go.setTextColor(ContextCompat.getColor(context, R.color.public_item_bg));
                letter_go.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_gray_40_xml));
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        SFactory.getMatchService().getMatchRatingChallengeDetail(callback, 1, gauntletLetterId);
    }

    @Override
    public void initView() {
        super.initView();
        letterContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public String getTitleStr() {
        return "挑战书";
    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        gauntletLetterId = intent.getStringExtra("gauntletLetterId");
        // direct defaults to 0 when the extra is missing, which leaves the button governed by the
        // status alone.
        direct = intent.getIntExtra("direct", 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.gauntlet_letter_detail;
    }
}
