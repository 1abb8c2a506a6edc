/*
 * Shows the head-to-head record between the current user and one rival. initIntentData takes the
 * rival id from the intent, initView creates the record adapter, and initData sends one
 * match-service query with request code 1. When success gets that reply, it fills two player
 * panels with the current user in panel one and the rival in panel two, sets the standings line,
 * and hands the game records to the adapter with the names in the same order. The adapter must
 * exist before the reply arrives, because success writes to it directly.
 */
package com.ny.android.customer.message.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.entity.MatchRatingPkEntity;
import com.ny.android.customer.find.main.adapter.MatchFieldAreaAdapter;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.listview.SocListView;

public class PkRecordActivity extends BaseActivity {

    @BindView(R.id.fpr_avatar1)
    ImageView fprAvatar1;
    @BindView(R.id.rat_play_name_one)
    TextView ratPlayNameOne;
    @BindView(R.id.rat_play_level_one)
    ImageView ratPlayLevelOne;
    @BindView(R.id.rat_play_tag_one)
    ImageView ratPlayTagOne;
    @BindView(R.id.rat_play_title_one)
    TextView ratPlayTitleOne;
    @BindView(R.id.fpr_win_percent1)
    TextView fprWinPercent1;
    @BindView(R.id.fpr_avatar2)
    ImageView fprAvatar2;
    @BindView(R.id.rat_play_name_second)
    TextView ratPlayNameSecond;
    @BindView(R.id.rat_play_level_second)
    ImageView ratPlayLevelSecond;
    @BindView(R.id.rat_play_tag_second)
    ImageView ratPlayTagSecond;
    @BindView(R.id.rat_play_title_second)
    TextView ratPlayTitleSecond;
    @BindView(R.id.fpr_win_percent2)
    TextView fprWinPercent2;
    @BindView(R.id.fpr_standings)
    TextView fprStandings;
    @BindView(R.id.recyclerview)
    SocListView recyclerview;
    /**
     * Created in initView and filled only by success for request code 1.
     */
    private MatchFieldAreaAdapter adapter;
    /**
     * Rival user id from the "rivalUserId" intent extra, sent as the query parameter.
     */
    private String rivalUserId;

    @Override
    public void initData() {
        super.initData();
        // Request code 1 tags this query so that success can route its reply.
        SFactory.getMatchService().queryRivalsRecord(callback, 1, rivalUserId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void success(int requestCode, String result) {
        // The base class handles the reply first, before any view here is filled.
        super.success(requestCode, result);
        switch (requestCode) {
            case 1:
                // The reply is a single-value wrapper, and only its value is used.
                MatchRatingPkEntity entity = GsonUtil.from(result, new TypeToken<SingleResult<MatchRatingPkEntity>>() {
                }).value;
                // matchUserList is read at indexes 0 and 1, so the reply must list both players.
                // If entry 0 is the current user the list order is kept; otherwise the entries are
                // swapped so the current user still lands in panel one.
                if (UserUtil.getUserId().equals(entity.matchUserList.get(0).userId)){
                    GlideUtil.displayCirlce(fprAvatar1, entity.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
                    GlideUtil.displayCirlce(fprAvatar2, entity.matchUserList.get(1).avatar, R.drawable.user_defaute_head);
                    ratPlayNameOne.setText(entity.matchUserList.get(0).nickname);
                    ratPlayNameSecond.setText(entity.matchUserList.get(1).nickname);
                    ShowUtil.displayUserSexWhiteImg(entity.matchUserList.get(0).gender, ratPlayLevelOne);
                    ShowUtil.displayUserSexWhiteImg(entity.matchUserList.get(1).gender, ratPlayLevelSecond);
                    // The VIP badge and the skill level are set only when the field is present;
                    // otherwise the view is left untouched.
                    if (NullUtil.isNotNull(entity.matchUserList.get(0).isVip)){
                        ShowUtil.displayUserMenberShipImg(entity.matchUserList.get(0).isVip, ratPlayTagOne);
                    }
                    if (NullUtil.isNotNull(entity.matchUserList.get(1).isVip)){
                        ShowUtil.displayUserMenberShipImg(entity.matchUserList.get(1).isVip, ratPlayTagSecond);
                    }
                    if (NullUtil.isNotNull(entity.matchUserList.get(0).billiardSkillLevel)){
                        ShowUtil.setUserBallLevel(context, ratPlayTitleOne, entity.matchUserList.get(0).billiardSkillLevel);
                    }
                    if (NullUtil.isNotNull(entity.matchUserList.get(1).billiardSkillLevel)){
                        ShowUtil.setUserBallLevel(context, ratPlayTitleSecond, entity.matchUserList.get(1).billiardSkillLevel);
                    }
                    // winPercent is a fraction turned into a whole percent: for example 0.625 ×
                    // 100 = 62.5, which Math.round makes 63, shown as 63%.
                    fprWinPercent1.setText("胜率：" + Math.round(entity.matchUserList.get(0).winPercent * 100.0) + "%");
                    fprWinPercent2.setText("胜率：" + Math.round(entity.matchUserList.get(1).winPercent * 100.0) + "%");
                }else {
                    // Mirror of the branch above, with indexes 0 and 1 swapped.
                    GlideUtil.displayCirlce(fprAvatar1, entity.matchUserList.get(1).avatar, R.drawable.user_defaute_head);
                    GlideUtil.displayCirlce(fprAvatar2, entity.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
                    ratPlayNameOne.setText(entity.matchUserList.get(1).nickname);
                    ratPlayNameSecond.setText(entity.matchUserList.get(0).nickname);
                    ShowUtil.displayUserSexWhiteImg(entity.matchUserList.get(1).gender, ratPlayLevelOne);
                    ShowUtil.displayUserSexWhiteImg(entity.matchUserList.get(0).gender, ratPlayLevelSecond);
                    if (NullUtil.isNotNull(entity.matchUserList.get(1).isVip)){
                        ShowUtil.displayUserMenberShipImg(entity.matchUserList.get(1).isVip, ratPlayTagOne);
                    }
                    if (NullUtil.isNotNull(entity.matchUserList.get(0).isVip)){
                        ShowUtil.displayUserMenberShipImg(entity.matchUserList.get(0).isVip, ratPlayTagSecond);
                    }
                    if (NullUtil.isNotNull(entity.matchUserList.get(1).billiardSkillLevel)){
                        ShowUtil.setUserBallLevel(context, ratPlayTitleOne, entity.matchUserList.get(1).billiardSkillLevel);
                    }
                    if (NullUtil.isNotNull(entity.matchUserList.get(0).billiardSkillLevel)){
                        ShowUtil.setUserBallLevel(context, ratPlayTitleSecond, entity.matchUserList.get(0).billiardSkillLevel);
                    }
                    fprWinPercent1.setText("胜率：" + Math.round(entity.matchUserList.get(1).winPercent * 100.0) + "%");
                    fprWinPercent2.setText("胜率：" + Math.round(entity.matchUserList.get(0).winPercent * 100.0) + "%");
                }
                // combatRecord is shown exactly as received, after the standings label.
                fprStandings.setText("战况：" + entity.combatRecord);
                // The name order here follows userId1 and userId2 rather than matchUserList, so
                // any id other than userId1 is treated as the second user; either way the current
                // user's nickname goes first, matching panel one.
                if (UserUtil.getUserId().equals(entity.userId1)) {
                    adapter.setList(entity.records, entity.nickName1, entity.nickName2);
                } else {
                    adapter.setList(entity.records, entity.nickName2, entity.nickName1);
                }
                break;
        }


    }

    @Override
    public void initView() {
        super.initView();
        // The translucent status bar is set only on API 19 and up, where the flag exists.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The adapter is built with mode 2 and attached to the list before any data arrives.
        adapter = new MatchFieldAreaAdapter(context,2);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // This is null if the extra is absent, and it is sent to the query unchanged.
        rivalUserId = intent.getStringExtra("rivalUserId");
    }

    @Override
    public int getTitleRes() {
        return R.string.pk_record;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fight_pk_record;
    }
}
