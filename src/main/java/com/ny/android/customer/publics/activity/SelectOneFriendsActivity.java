/*
 * Lets the user pick one followed user, then opens a chat with that user, forwarding a message or
 * sending an image first. initData asks for the follows list with code 1. success turns each entry
 * that has a nickname into a PersonEntity with its pinyin, then initFriendsData sorts by initials,
 * builds the side-bar letters and their first positions, and fills the adapter. An empty list
 * closes the screen. A tap asks for confirmation, then sendMsg reads the "msgId" and "imgPath"
 * extras and opens the chat.
 */
package com.ny.android.customer.publics.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.ease.ui.EaseChatActivity;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.social.adapter.SelectPersonSingleAdapter;
import com.ny.android.customer.my.social.entity.PersonEntity;
import com.ny.android.customer.my.social.entity.UserInfoEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.PingYinUtil;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.divider.DividerDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

@SuppressLint("UseValueOf")
public class SelectOneFriendsActivity extends BaseActivity implements OnQuickSideBarTouchListener {
    private SelectPersonSingleAdapter selectPersonSingleAdapter;
    /**
     * Clicks look up this list by adapter position, so it must be the same sorted list passed to
     * the adapter in initFriendsData.
     */
    public ArrayList<PersonEntity> allPersonEntities = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Maps each initial to the first list position that has it, for side-bar scrolling.
     */
    HashMap<String, Integer> letters = new HashMap<>();
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView quickSideBarTipsView;
    /**
     * The distinct initials in sorted order, shown on the side bar.
     */
    private ArrayList<String> customLetters = new ArrayList<>();
    //根据拼音首字母进行排序
    private Comparator<PersonEntity> comparator = (lhs, rhs) -> {
        String mlhs = lhs.personInitials;
        String mrhs = rhs.personInitials;
        int num = mlhs.compareTo(mrhs);
        if (num == 0) {
            num = mlhs.compareTo(mrhs);
        }
        return num;
    };

    @Override
    public void success(int apiCode, final String json) {
        switch (apiCode) {
            case 1:
                // Code 1 matches the getAllFollowsList call in initData.
                Pagination<UserInfoEntity> mMemberInfoPageEntity = GsonUtil.from(json, new TypeToken<Pagination<UserInfoEntity>>() {
                });
                for (UserInfoEntity info : mMemberInfoPageEntity.list) {
                    // Entries without a nickname are dropped, since the pinyin used for sorting
                    // comes from the nickname.
                    if (NullUtil.isNotNull(info.nickname)) {
                        PersonEntity entity = new PersonEntity(info.nickname, info.address, PingYinUtil.chineneToSpell(this, info.nickname), info.avatar, info.userId, info.billiardTypeId, info.gender, info.billiardSkillLevel, info.grade);
                        allPersonEntities.add(entity);
                    }
                }
                initFriendsData();
                break;
        }
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        quickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter)) {
            recyclerView.scrollToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // The tip is visible only while the side bar is being touched.
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void initData() {
        SFactory.getImService().getAllFollowsList(callback, 1);
        selectPersonSingleAdapter = new SelectPersonSingleAdapter(context);
        // The position indexes allPersonEntities directly, which works because that same list is
        // passed to the adapter.
        selectPersonSingleAdapter.setOnItemClickListener((view, position) -> onItemClickEvent(allPersonEntities.get(position)));
        recyclerView.setAdapter(selectPersonSingleAdapter);
        //为RecyclerView添加头
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(selectPersonSingleAdapter);
        recyclerView.addItemDecoration(headersDecor);
        //添加分割线
        recyclerView.addItemDecoration(new DividerDecoration(context));
    }

    private void initFriendsData() {
        // With no followers to show, the screen closes and a toast explains why.
        if (allPersonEntities == null || allPersonEntities.size() == 0) {
            finish();
            SToast.showShort(this, getResources().getString(R.string.no_friends));
        } else {
            Collections.sort(allPersonEntities, comparator);//根据拼音首字母进行排序
            // e.g. sorted initials A, A, B, D give customLetters [A, B, D] and letters {A:0, B:2,
            // D:3}; the " " placeholder for i = 0 makes the first person start a group.
            for (int i = 0; i < allPersonEntities.size(); i++) {
                String currentStr = allPersonEntities.get(i).personInitials;
                String previewStr = (i - 1) >= 0 ? allPersonEntities.get(i - 1).personInitials : " ";
                if (!previewStr.equals(currentStr)) {
                    customLetters.add(currentStr);
                    letters.put(currentStr, i);
                }
            }
            quickSideBarView.setLetters(customLetters);
            selectPersonSingleAdapter.setList(allPersonEntities);
        }
    }


    private void onItemClickEvent(final PersonEntity entity) {
        // The dialog names the chosen person; only the positive button sends.
        DialogUtil.instanceMaterialDialog(context, true, getString(R.string.tips_send_msg_to) + entity.personName,
                (dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        sendMsg(entity);
                    }
                });
    }

    /**
     * Either extra may be present, or both: msgId pops EaseChatActivity and adds forward_msg_id to
     * the chat bundle, and imgPath sends an image message right away. In every case the chat opens
     * for the chosen userId and this screen finishes.
     */
    private void sendMsg(PersonEntity personEntity) {
        if (personEntity != null) {
            String msgId = getIntent().getStringExtra("msgId");
            String imgPath = getIntent().getStringExtra("imgPath");
            Bundle bundle = new Bundle();

            if (NullUtil.isNotNull(msgId)) {
                ActivityStackUtil.getInstanse().popActivity(EaseChatActivity.class);
                bundle.putString("forward_msg_id", msgId);
                ImHelper.getInstance().saveUserInfo(String.valueOf(personEntity.userId), personEntity.personHead, personEntity.personName);
            }
            if (NullUtil.isNotNull(imgPath)) {
                ImHelper.getInstance().saveUserInfo(String.valueOf(personEntity.userId), personEntity.personHead, personEntity.personName);
                // send the image to the selected friend
                EMMessage message = EMMessage.createImageSendMessage(imgPath, false, String.valueOf(personEntity.userId));
                // The image is sent only if a message object was created; otherwise the chat still
                // opens without it.
                if (message != null) {
                    ImHelper.getInstance().setAttribute(message, String.valueOf(personEntity.userId));
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            bundle.putString("userId", String.valueOf(personEntity.userId));
            ActivityUtil.startActivity(context, EaseChatActivity.class, bundle);
            finish();
        }
    }

    @Override
    public int getMenuTextRes() {
        return 0;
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
