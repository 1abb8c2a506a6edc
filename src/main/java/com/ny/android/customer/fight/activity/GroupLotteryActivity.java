/*
 * Shows a two-tab screen: the current round's group ranking and the previous round's prize-winning
 * groups. initView sets up the tabs and the adapter, then sends four requests whose responses
 * reach success under request codes 1 to 4. Codes 1 and 3 fill the current and history lists, code
 * 2 stores the user's best ranking, and code 4 stores the bonus amount. crruentType records which
 * tab is showing, so each response redraws the header or list only when it belongs to that tab.
 * The tab listener redraws from the cached fields, so data that arrives for the hidden tab appears
 * when the user switches to it.
 */
package com.ny.android.customer.fight.activity;

import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.GroupLotteryAdapter;
import com.ny.android.customer.fight.entity.MatchGroupEntity;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.view.tablayout.SegmentTabLayout;
import com.zalneto.android.core.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class GroupLotteryActivity extends BaseActivity {
    @BindView(R.id.empty_view)
    ImageView empty_view;
    @BindView(R.id.segment_tab_layout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.gla_text)
    TextView glaText;
    @BindView(R.id.gla_count)
    TextView glaCount;
    @BindView(R.id.gla_lv)
    ListView glaLv;
    private GroupLotteryAdapter adapter;
    /**
     * Holds -1 when the server gives no ranking (zero or negative); otherwise it holds the ranking
     * shown in the header on the Rank tab.
     */
    private int bestRanking;
    /**
     * The raw bonus value from response 4, kept as an Object and formatted only when shown; it
     * stays null until a successful response carries a value.
     */
    private Object bonusCount;
    /**
     * The active tab, either "Rank" or "PrevRank", also passed to the adapter with the list. It
     * starts as "Rank" to match the first tab, so responses 1 and 2 can update the views before
     * any tab is tapped.
     */
    private String crruentType = "Rank";
    /**
     * Both lists only grow through addAll in success, and they keep their data across tab switches
     * so either tab can be redrawn without a new request.
     */
    ArrayList<MatchGroupEntity> currentList = new ArrayList<>();
    ArrayList<MatchGroupEntity> historyList = new ArrayList<>();

    @Override
    protected void success(int what, String data) {
        super.success(what, data);
        // The what codes match the request codes passed to the service in initView.
        switch (what) {
            case 1:
                TypeToken<SingleResult<Pagination<MatchGroupEntity>>> resultType3 = new TypeToken<SingleResult<Pagination<MatchGroupEntity>>>() {
                };
                SingleResult<Pagination<MatchGroupEntity>> Result3 = GsonUtil.from(data, resultType3);
                // The page is appended to the cached list whichever tab is visible, so a later
                // switch to the Rank tab can show it.
                currentList.addAll(Result3.value.list);
                // The list is redrawn only while the Rank tab is visible; otherwise the tab
                // listener shows it later.
                if (crruentType.equals("Rank")) {
                    if (NullUtil.isNotNull(currentList)){
                        empty_view.setVisibility(View.GONE);
                    }else {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                    adapter.setTypeData(currentList, crruentType);
                }
                break;
            case 2:
                SingleIntResult Result5 = GsonUtil.from(data, SingleIntResult.class);
                // For example, a value of 0 or -3 becomes -1 and shows the not-yet-entered text at
                // 25sp, while a value of 7 shows "7" at 45sp in white.
                if (Result5.value <= 0) {
                    bestRanking = -1;
                } else {
                    bestRanking = Result5.value;
                }
                if (crruentType.equals("Rank")) {
                    // This is the same header formatting as the Rank branch of the tab listener,
                    // and the two must stay in step.
                    if (bestRanking == -1) {
                        glaCount.setText("尚未参赛，暂无排名");
                        glaCount.setTextColor(Color.parseColor("#b05912"));
                        glaCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
                    } else {
                        glaCount.setText(String.valueOf(bestRanking));
                        glaCount.setTextColor(Color.parseColor("#ffffff"));
                        glaCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,45);
                    }
                }
                break;
            case 3:
                TypeToken<SingleResult<Pagination<MatchGroupEntity>>> resultType4 = new TypeToken<SingleResult<Pagination<MatchGroupEntity>>>() {
                };
                SingleResult<Pagination<MatchGroupEntity>> Result4 = GsonUtil.from(data, resultType4);
                historyList.addAll(Result4.value.list);
                if (crruentType.equals("PrevRank")) {
                    if (NullUtil.isNotNull(historyList)){
                        empty_view.setVisibility(View.GONE);
                    }else {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                    adapter.setTypeData(historyList, crruentType);
                }
                break;
            case 4:
                SingleResult<Object> Result6 = GsonUtil.from(data, new TypeToken<SingleResult<Object>>() {
                });
                // Only status 0 is used. Any other status leaves bonusCount and the header
                // unchanged.
                if (Result6.status == 0) {
                    // A null value keeps any earlier bonus instead of clearing it.
                    if (Result6.value != null) {
                        bonusCount = Result6.value;
                    }
                    if (crruentType.equals("PrevRank")) {
                        // Only the text is set here, because the tab listener already applied the
                        // color and size for this tab. A null bonus shows the fixed zero-amount
                        // string.
                        glaCount.setText(bonusCount == null ? "￥0.00" : StringUtil.formatPriceRemainStr(bonusCount));
                    }
                }
                break;
        }
    }

    @Override
    protected void failure(int what, String data) {
        super.failure(what, data);
    }

    @Override
    public void initView() {
        super.initView();
        // The translucent status bar flag exists only from KitKat (API 19), so older versions skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Positions 0 and 1 of this array are the cases handled in onTabSelect.
        segmentTabLayout.setTabData(new String[]{"本轮小组排名", "上轮获奖小组"});
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        glaText.setText("我的最高排名");
                        // The header is rebuilt from the cached bestRanking because response 2 may
                        // have arrived while the other tab was showing.
                        if (bestRanking == -1) {
                            glaCount.setText("尚未参赛，暂无排名");
                            glaCount.setTextColor(Color.parseColor("#b05912"));
                            glaCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
                        } else {
                            glaCount.setText(String.valueOf(bestRanking));
                            glaCount.setTextColor(Color.parseColor("#ffffff"));
                            glaCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,45);
                        }
                        crruentType = "Rank";
                        adapter.setTypeData(currentList, crruentType);
                        // Setting the adapter again makes the ListView rebuild its rows from the
                        // list that was just swapped in.
                        glaLv.setAdapter(adapter);
                        if (NullUtil.isNotNull(currentList)){
                            empty_view.setVisibility(View.GONE);
                        }else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        glaText.setText("我的奖金(元)");
                        // Shows the cached value, or zero while response 4 has not arrived.
                        glaCount.setText(bonusCount == null ? "￥0.00" : StringUtil.formatPriceRemainStr(bonusCount));
                        glaCount.setTextColor(Color.parseColor("#ffffff"));
                        glaCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,45);
                        crruentType = "PrevRank";
                        adapter.setTypeData(historyList, crruentType);
                        glaLv.setAdapter(adapter);
                        if (NullUtil.isNotNull(historyList)){
                            empty_view.setVisibility(View.GONE);
                        }else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The adapter is created before the requests below, because their responses call
        // adapter.setTypeData.
        adapter = new GroupLotteryAdapter(context);
        glaLv.setAdapter(adapter);
        // Both list queries use the same service method and differ only by the type string. Codes
        // 1 to 4 select the branch in success.
        SFactory.getMatchService().queryMatchGroups(callback, 1, "Rank");
        SFactory.getMatchService().getRatingHighestRankingCurrent(callback, 2);
        SFactory.getMatchService().queryMatchGroups(callback, 3, "PrevRank");
        SFactory.getMatchService().queryAccountMatchBonusPrevseason(callback, 4);
    }

    @Override
    public String getTitleStr() {
        return "小组开奖";
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.group_lottery_activity;
    }
}
