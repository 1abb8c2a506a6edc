/*
 * Shows the user's bonus records in a paged list together with the currently unclaimed bonus
 * amount, and opens GetBonusActivity to claim it. Responses come back through success and failure.
 * Key 1 carries the unclaimed amount, which sets the bonus field and whether the claim button is
 * enabled. List responses go through getList, which switches between the record layout and the
 * empty layout. Both requests are sent again in onResume, so the amount and the list are refreshed
 * each time the screen returns to the front.
 */
package com.ny.android.customer.fight.activity;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.MyBonusRecordAdapter;
import com.ny.android.customer.fight.entity.MatchRatingBonusRecordEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

public class MyBonusActivity extends BaseRecyclerActivity<MatchRatingBonusRecordEntity> {
    @BindView(R.id.bonus_empty_view) RelativeLayout emptyView;
    @BindView(R.id.fbh_bonus) TextView fbh_bonus;
    @BindView(R.id.fbh_get) TextView fbh_get;
    @BindView(R.id.statue_layout) LinearLayout statue_layout;
    /**
     * Last unclaimed amount read from the key 1 response; it is forwarded unchanged to
     * GetBonusActivity on click.
     */
    private double bonus;

    @Override
    public void success(int key, String json) {
        super.success(key, json);
        switch (key) {
            case 1:
                bonus = GsonUtil.getDouble(json, "value");
                // A zero or negative amount shows a fixed ¥0.00 and disables the claim button, so
                // getBonus can only fire after a positive amount has arrived.
                if (bonus > 0) {
                    fbh_bonus.setText(StringUtil.formatPriceStr(bonus));
                    fbh_get.setEnabled(true);
                } else {
                    fbh_bonus.setText("¥0.00");
                    fbh_get.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(int key, String json) {
        super.failure(key, json);
        switch (key) {
            case 1:
                // A failed amount request falls back to the same zero state as a non-positive
                // amount.
                fbh_bonus.setText("¥0.00");
                fbh_get.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseRecyclerAdapter<MatchRatingBonusRecordEntity> getAdapter() {
        return new MyBonusRecordAdapter(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records are requested with key 24 and the current pageNo, and the amount with key 1;
        // success, failure and getList later switch on these keys.
        SFactory.getMatchService().queryUserBonusRecords(callback, 24, pageNo);
        SFactory.getMatchService().queryUserUnGettedBonus(callback, 1);
    }

    @Override
    public void getData(int key) {
        SFactory.getMatchService().queryUserBonusRecords(callback, key, pageNo);
    }

    @Override
    public ArrayList<MatchRatingBonusRecordEntity> getList(int key, String json) {
        ArrayList<MatchRatingBonusRecordEntity> list = GsonUtil.from(json, new TypeToken<SingleResult<Pagination<MatchRatingBonusRecordEntity>>>() {}).value.list;
        // An empty or null page hides the status layout, shows the empty view and turns off
        // loading more; a non-empty page reverses all three.
        if (NullUtil.isNotNull(list)) {
            statue_layout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            refreshRecyclerView.setLoadingMoreEnabled(true);
        } else {
            statue_layout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            refreshRecyclerView.setLoadingMoreEnabled(false);
        }

        return list;
    }

    @Override
    public void initView() {
        super.initView();
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initData() {
        super.initData();
        SFactory.getMatchService().queryUserUnGettedBonus(callback, 1);
    }

    @OnClick(R.id.fbh_get)
    void getBonus() {
        ActivityUtil.startActivity(context, GetBonusActivity.class, "bonus", bonus);
    }

    @Override
    public int getTitleRes() {
        return R.string.my_bonus;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_bonus;
    }
}
