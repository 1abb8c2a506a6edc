/*
 * Lets the user put together a challenge invitation: pick a venue, a start time, a table type and
 * a game type, add an optional message, then send it through WeChat. The venue comes back from
 * SportsPavilionActivity through onActivityResult, the time comes from a TimePickerView, and the
 * two types come from drop-down popups; each choice is kept in a field. Tapping go opens a bottom
 * popup whose WeChat button calls saveInvite, which checks the four choices and posts the
 * challenge with request code 1. success then reads the integer the server returns and passes it
 * to shareToWX, which shares it as a WeChat mini-program and offers a way back to the main screen.
 */
package com.ny.android.customer.fight.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.afollestad.materialdialogs.DialogAction;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.main.activity.SportsPavilionActivity;
import com.ny.android.customer.publics.share.business.ShareUtil;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ScreenUtil;
import com.view.pickerview.TimePickerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class InvitingActivity extends BaseActivity {
    @BindView(R.id.public_cover_view)
    View public_cover_view;
    @BindView(R.id.invite_date)
    TextView inviteDate;
    @BindView(R.id.invite_edit)
    EditText inviteEdit;
    @BindView(R.id.invite_count)
    TextView inviteCount;
    @BindView(R.id.invite_area)
    TextView inviteArea;
    @BindView(R.id.invite_rule)
    TextView invite_rule;
    @BindView(R.id.invite_rule_arrow)
    ImageView invite_rule_arrow;
    @BindView(R.id.invite_table_type)
    TextView invite_table_type;
    @BindView(R.id.invite_table_type_arrow)
    ImageView invite_table_type_arrow;
    /**
     * Holds whichever popup was opened last. The item and button handlers dismiss it through this
     * field, and the drop-down methods close a showing one before they replace it.
     */
    private PopupWindow popupWindow;
    private String clubId;
    private String clubName;
    /**
     * The chosen time in yyyy-MM-dd HH:mm:ss form, sent with the request; it is set together with
     * dateRocard and the inviteDate label.
     */
    private String upDateStr;
    /**
     * The last picked date, used to reopen the picker on that date; it is null until the first
     * pick.
     */
    private Date dateRocard;
    private String tempId;
    /**
     * Both name lists are rebuilt each time their drop-down opens, and the selection handlers read
     * the chosen label from them by position.
     */
    private ArrayList<String> typeNames;
    private ArrayList<String> gameNames;
    /**
     * Each flag is set to true once a type is picked from its drop-down, and saveInvite refuses to
     * send until both are true. No code in this class sets them back to false.
     */
    private boolean isSelectTableType = false;
    private boolean isSelectGameType = false;
    private TimePickerView timePickerView;

    @Override
    protected void success(int what, String data) {
        super.success(what, data);
        switch (what) {
            case 1:
                // The integer from the response's value field is turned into text and passed to
                // the mini-program share.
                int value = GsonUtil.getInt(data, "value");
                shareToWX(value);
                break;
        }
    }

    /**
     * On completion it shows a toast and then a dialog. That dialog's positive button pops the
     * activity stack back to SNKMainActivity, and this callback does nothing for any other button.
     * An error is only logged.
     */
    public void shareToWX(int value) {
        ShareUtil.shareWXSmallProject(String.valueOf(value), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                SToast.showShort(context, "邀请发送成功");
                DialogUtil.instanceMaterialDialog(context, true, "等待好友应战中，是否继续挑战其他", R.string.back_k8, R.string.continue_challenge, (dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                SLog.d("分享错误");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                SToast.showShort(context, "邀请发送取消");
            }
        });
    }

    @Override
    protected void failure(int what, String data) {
        super.failure(what, data);
    }

    @OnClick({R.id.invite_area_layout, R.id.invite_table_type_layout, R.id.invite_go, R.id.invite_rule_layout, R.id.invite_date_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_table_type_layout:
                // The lambda runs when an item is tapped. It records the label, closes the popup
                // through the shared field and hides the arrow icon.
                showSelect(view, ((adapterView, view1, position, id) -> {
                    isSelectTableType = true;
                    invite_table_type.setText(typeNames.get(position));
                    popupWindow.dismiss();
                    invite_table_type_arrow.setVisibility(View.GONE);
                }));
                break;
            case R.id.invite_rule_layout:
                showGameSelect(view, ((adapterView, view1, position, id) -> {
                    isSelectGameType = true;
                    invite_rule.setText(gameNames.get(position));
                    popupWindow.dismiss();
                    invite_rule_arrow.setVisibility(View.GONE);
                }));
                break;
            case R.id.invite_go:
                showInviteMode(view);
                break;
            case R.id.invite_area_layout:
                Bundle FormApplyAty = new Bundle();
                FormApplyAty.putBoolean("IsFromInvite", true);
                // The request uses code 1 and the IsFromInvite flag; the chosen venue comes back
                // through onActivityResult with result code 1.
                ActivityUtil.startActivityForResult(context, SportsPavilionActivity.class, 1, FormApplyAty);
                break;
            case R.id.invite_date_layout:
                // The picker opens on the last chosen date, or one hour from now the first time.
                final Calendar selectedDate = Calendar.getInstance();
                if (NullUtil.isNotNull(dateRocard)) {
                    selectedDate.setTime(dateRocard);
                } else {
                    selectedDate.add(Calendar.HOUR, 1);
                }

                // The allowed range runs from one hour to three months after opening. For example,
                // opening at 10:00 allows times from 11:00 that day up to the same date and hour
                // three months later.
                final Calendar startDate1 = Calendar.getInstance();
                startDate1.add(Calendar.HOUR, 1);
                final Calendar endDate1 = Calendar.getInstance();
                endDate1.add(Calendar.MONTH, 3);
                timePickerView = new TimePickerView.Builder(context, (date, v1) -> {
                    dateRocard = date;
                    // The label shows MM-dd, the weekday and HH:mm, while upDateStr keeps the full
                    // timestamp with seconds for the request.
                    inviteDate.setText(MessageFormat.format("{0} {1} {2}", DateUtil.getFormat(date, "MM-dd"), DateUtil.getWeekOfDate(date), DateUtil.getFormat(date, "HH:mm")));
                    upDateStr = DateUtil.getFormat(date, "yyyy-MM-dd HH:mm:ss");
                }).setTitleText(getString(R.string.choice_time)).setType(new boolean[]{true, true, true, true, true, false}).isCyclic(false).setDate(selectedDate).setRangDate(startDate1, endDate1).build();
                // The picker is kept in a field so onBackPressed can close it.
                timePickerView.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is handled. Any other result, such as backing out
        // with the canceled code 0, leaves the previous venue as it was.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                    clubId = data.getStringExtra("clubId");
                    clubName = data.getStringExtra("name");
                    inviteArea.setText(clubName);
                    break;
            }
        }
    }

    public void showInviteMode(View v) {
        // The cover view is dimmed to 0.8 alpha while the popup is open, and the dismiss listener
        // restores it to 1. Every path that closes the popup therefore undoes the dimming.
        ScreenUtil.setCoverViewAlpha(public_cover_view, 0.8f);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_invite, null);
        view.findViewById(R.id.pop_weChat).setOnClickListener(view1 -> {
            // saveInvite runs its checks first, and the popup closes whether or not the request
            // was sent.
            saveInvite(1);
            popupWindow.dismiss();
        });
        view.findViewById(R.id.pop_cancel).setOnClickListener(view1 -> popupWindow.dismiss());
        // The final true makes the popup focusable, so the back key and outside taps close it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popu_animation_translate_top_bottom_500);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.drawable.screen_background_dark_transparent));
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> ScreenUtil.setCoverViewAlpha(public_cover_view, 1f));
    }

    /**
     * Checks, in order, the venue, the date label, the table type and the game type, and shows a
     * toast for the first one missing. Only when all four pass does it send request 1 with the
     * venue id, the message, upDateStr and the two chosen labels as text. Only a what of 1 sends
     * anything.
     */
    private void saveInvite(int what) {
        if (!NullUtil.isNotNull(clubId)) {
            SToast.showShort(context, "请选择球馆");
        } else if (!NullUtil.isNotNull(inviteDate.getText().toString())) {
            SToast.showShort(context, "请选择时间");
        } else if (!isSelectTableType) {
            SToast.showShort(context, "请选择挑战的球台类型");
        } else if (!isSelectGameType) {
            SToast.showShort(context, "请选择挑战的比赛类型");
        } else {
            switch (what) {
                case 1:
                    SFactory.getMatchService().getMatchRatingChallengeAdd(callback, 1, clubId, inviteEdit.getText().toString(), upDateStr, invite_table_type.getText().toString(), invite_rule.getText().toString());
                    break;
            }
        }
    }

    /**
     * Builds a drop-down as wide as the clicked row that lists the two table-type labels, and the
     * caller's listener handles the tap. showGameSelect does the same for the game-type labels.
     */
    private void showSelect(View v, AdapterView.OnItemClickListener listener) {
        // A popup that is showing is closed first, so at most one popup is open through the shared
        // field.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The list is inflated with the root as parent but not attached, so the XML layout params
        // apply while the popup owns the view.
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.public_listview, (ViewGroup) v.getRootView(), false);
        listView.setSelector(R.drawable.bg_transparency);
        listView.setBackgroundResource(R.drawable.bg_frame_left_right_bottom_orange_xml);
        listView.setDividerHeight(0);
        popupWindow = new PopupWindow(listView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimationTopToBottom);
        popupWindow.showAsDropDown(v, 0, 0);
        popupWindow.setOnDismissListener(() -> {
        });

        typeNames = new ArrayList<>();
        typeNames.add("中式台");
        typeNames.add("美式台");
        ArrayAdapter<String> clubTableTypeAdapter = new ArrayAdapter<String>(context, R.layout.invite_table_type_item, R.id.invite_type_name, typeNames);
        listView.setAdapter(clubTableTypeAdapter);
        listView.setOnItemClickListener(listener);
    }

    private void showGameSelect(View v, AdapterView.OnItemClickListener listener) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.public_listview, (ViewGroup) v.getRootView(), false);
        listView.setSelector(R.drawable.bg_transparency);
        listView.setBackgroundResource(R.drawable.bg_frame_left_right_bottom_orange_xml);
        listView.setDividerHeight(0);
        popupWindow = new PopupWindow(listView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimationTopToBottom);
        popupWindow.showAsDropDown(v, 0, 0);
        popupWindow.setOnDismissListener(() -> {
        });

        gameNames = new ArrayList<>();
        gameNames.add("欢乐K8");
        gameNames.add("搏金K8");
        ArrayAdapter<String> clubTableTypeAdapter = new ArrayAdapter<String>(context, R.layout.invite_table_type_item, R.id.invite_type_name, gameNames);
        listView.setAdapter(clubTableTypeAdapter);
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Keeps the counter in the form n/140 after each edit. For example, 12 characters give
        // "12/140" and an empty field gives "0/140".
        inviteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (NullUtil.isNotNull(content)) {
                    inviteCount.setText(MessageFormat.format("{0}/140", content.length()));
                } else {
                    inviteCount.setText("0/140");
                }
            }
        });
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        tempId = intent.getStringExtra("tempId");
    }

    @Override
    public String getTitleStr() {
        return "编辑战书";
    }

    @Override
    public int getContentViewId() {
        return R.layout.inviting;
    }

    @Override
    public void onBackPressed() {
        if (timePickerView != null && timePickerView.isShowing()) {
            timePickerView.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
