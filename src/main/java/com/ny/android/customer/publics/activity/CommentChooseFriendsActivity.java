/*
 * Lists the user's follows so one can be picked and returned to the calling screen. initData
 * requests the list with request code 1. success turns each user with a nickname into a
 * PersonEntity and shows an empty placeholder if none remain. Otherwise it sorts by
 * personInitials, indexes the first row of each initial, and fills the adapter and side bar.
 * Touching a side bar letter scrolls to that index, and tapping a row returns the entry and
 * finishes.
 */
package com.ny.android.customer.publics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.activity.RecommendUserActivity;
import com.ny.android.customer.my.social.adapter.SelectPersonAdapter;
import com.ny.android.customer.my.social.entity.PersonEntity;
import com.ny.android.customer.my.social.entity.UserInfoEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.PingYinUtil;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.view.divider.DividerDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CommentChooseFriendsActivity extends BaseActivity implements OnQuickSideBarTouchListener {
    /**
     * Rows in adapter order once sorted; the indexes stored in letters refer to positions in this
     * list.
     */
    public ArrayList<PersonEntity> allPersonEntities = new ArrayList<>();
    // 首字母 -> 列表中第一个以该字母开头的位置
    HashMap<String, Integer> letters = new HashMap<>();
    /**
     * Distinct initials in sorted order, given to the side bar so it shows only letters that have
     * rows.
     */
    private ArrayList<String> customLetters = new ArrayList<>();
    private SelectPersonAdapter mSelectPersonAdapter;

    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView quickSideBarTipsView;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.public_empty_view) RelativeLayout public_empty_view;
    @BindView(R.id.tv_empty_text) TextView tv_empty_text;
    @BindView(R.id.btn_empty) Button btn_empty;


    @Override
    public void success(int what, String result) {
        switch (what) {
            case 1:
                Pagination<UserInfoEntity> mMemberInfoPageEntity = GsonUtil.from(result,
                        new TypeToken<Pagination<UserInfoEntity>>(){});
                for (UserInfoEntity ui : mMemberInfoPageEntity.list) {
                    // Users without a nickname get no row, so the list can end up empty even when
                    // the page had entries.
                    if (NullUtil.isNotNull(ui.nickname)) {
                        PersonEntity data = new PersonEntity(ui.nickname, ui.address,
                                PingYinUtil.chineneToSpell(this, ui.nickname), ui.avatar, ui.userId, ui.billiardTypeId,
                                ui.gender, ui.billiardSkillLevel, ui.grade);
                        allPersonEntities.add(data);
                    }//第一位的nickname有null值的情况
                }
                // With no rows, show the placeholder with a button that opens
                // RecommendUserActivity, hide the side bar, and return before the adapter is
                // filled.
                if (allPersonEntities ==null ||allPersonEntities.size()==0 ){
                    public_empty_view.setVisibility(View.VISIBLE);
                    quickSideBarView.setVisibility(View.GONE);
                    tv_empty_text.setText(R.string.empty_text_no_friend);
                    btn_empty.setVisibility(View.VISIBLE);
                    btn_empty.setText(R.string.empty_button_text_find_reiend);
                    btn_empty.setOnClickListener((view)->ActivityUtil.startActivity(context,RecommendUserActivity.class));
                    return;
                }else{
                    public_empty_view.setVisibility(View.GONE);
                    quickSideBarView.setVisibility(View.VISIBLE);
                }

                // String.compareTo orders by character value, so uppercase initials sort before
                // lowercase. Collections.sort is stable, so equal initials keep their response
                // order.
                Collections.sort(allPersonEntities, (lhs, rhs) -> {
                    String a = lhs.personInitials;
                    String b = rhs.personInitials;
                    int flag = a.compareTo(b);
                    if (flag == 0) {
                        flag = a.compareTo(b);
                    }
                    return flag;
                });
                // Sorting makes equal initials contiguous, so a change from the previous entry
                // marks a run's first row, and the space used before index 0 lets row 0 start a
                // run. Example: initials A, A, B, D give customLetters [A, B, D] and letters {A=0,
                // B=2, D=3}.
                for (int i = 0; i < allPersonEntities.size(); i++) {
                    String currentChar = allPersonEntities.get(i).personInitials;
                    String previewChar = (i - 1) >= 0 ? allPersonEntities.get(i - 1).personInitials : " ";
                    // 上一个首字母不一样，即表示开头不同
                    if (!previewChar.equals(currentChar)) {
                        customLetters.add(currentChar);
                        letters.put(currentChar, i);
                    }
                }
                quickSideBarView.setLetters(customLetters);
                mSelectPersonAdapter.setList(allPersonEntities);
                break;

            default:
                break;
        }
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        quickSideBarTipsView.setText(letter, position, y);
        //有该首字母, 才滑动
        if (letters.containsKey(letter)) {
            Integer pos = letters.get(letter);
            recyclerView.scrollToPosition(pos);
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // The tip is shown only while the side bar is being touched.
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    private void sendToPerson(PersonEntity data) {
        // A null item does nothing, and the screen stays open.
        if (data != null) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();

            // The caller reads the chosen PersonEntity under key personEntities with result code
            // 2. The zoom transition is set before finish so it applies to closing.
            bundle.putParcelable("personEntities", data);

            resultIntent.putExtras(bundle);
            CommentChooseFriendsActivity.this.setResult(2, resultIntent);
            CommentChooseFriendsActivity.this.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            CommentChooseFriendsActivity.this.finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CommentChooseFriendsActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mSelectPersonAdapter = new SelectPersonAdapter(context);
        // The tapped position is looked up in the adapter and the entry is sent back through
        // sendToPerson.
        mSelectPersonAdapter.setOnItemClickListener((view, postion) -> {
            sendToPerson(mSelectPersonAdapter.getListItem(postion));
        });
        recyclerView.setAdapter(mSelectPersonAdapter);
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(mSelectPersonAdapter);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addItemDecoration(new DividerDecoration(context));
    }

    @Override
    public void initData() {
        super.initData();
        // Request code 1 routes the response to case 1 of success through the inherited callback.
        SFactory.getImService().getAllFollowsList(callback,1);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_select_friend);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_quick_side_bar_default;
    }

}
