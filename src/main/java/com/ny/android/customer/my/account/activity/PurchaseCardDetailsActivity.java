/*
 * Purchase detail screen for either a VIP membership or an exclusive card, selected by the
 * favourableType intent extra ("Vip" or "Card"). initIntentData stores the extras, and initView
 * and initData then branch on favourableType. The product request (code 1) fills the card image,
 * name, privileges list and price. For "Vip", a club list request (code 2) fills the nearest-club
 * row and the count of usable clubs. For "Card", the club row is filled from the extras instead.
 * Click handlers reuse these stored entities to open the club map, the applicable club list or
 * order confirmation.
 */
package com.ny.android.customer.my.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.activity.ClubMapActivity;
import com.ny.android.customer.find.club.activity.OrderConfirmationActivity;
import com.ny.android.customer.find.club.adapter.MemberBenefitsAdapter;
import com.ny.android.customer.find.main.entity.clubEntity.ClubTotalCountEntity;
import com.ny.android.customer.find.store.entity.ProductEntity;
import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * 购卡详情
 */
public class PurchaseCardDetailsActivity extends BaseActivity {
    /**
     * Product from the code-1 reply; it stays null until that reply arrives, and the buy button
     * does nothing before then.
     */
    private ProductEntity productEntity;
    /**
     * Club list reply for "Vip"; its first list entry is treated as the nearest club, both on
     * screen and in the map click.
     */
    private ClubTotalCountEntity clubTotalCountEntity;
    /**
     * 详情-为空   卡-不为空
     */
    private String clubId = null;
    /**
     * 传入的favourableType
     */
    private String favourableType;
    /**
     * 卡-球馆名称
     */
    private String ClubName = null;
    /**
     * 卡-球馆地址
     */
    private String ClubAddress = null;
    /**
     * 卡距离球馆的距离
     */
    private double distance;
    /**
     * 卡-球馆纬度
     */
    private double Lat;
    /**
     * 卡-球馆经度
     */
    private double Lng;

    /**
     * Created in initView and filled in success(), so initView must run before the code-1 reply is
     * handled.
     */
    MemberBenefitsAdapter memberBenefitsAdapter;

    @BindView(R.id.card_img)
    ImageView mCardImg;
    @BindView(R.id.card_name)
    TextView mCardName;
    @BindView(R.id.card_privileges)
    TextView mCardPrivileges;

    @BindView(R.id.ll_nearest_club)
    LinearLayout mLlNearestClub;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.club_name)
    TextView mClubName;
    @BindView(R.id.club_address)
    TextView mClubAddress;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;

    @BindView(R.id.ll_applicabled_club)
    LinearLayout mLlApplicabledClub;
    @BindView(R.id.tv_applicabled_club_num)
    TextView tv_applicabled_club_num;

    @BindView(R.id.rv_member_benefits)
    RecyclerView recyclerView;

    @BindView(R.id.ll_card_hide)
    LinearLayout ll_card_hide;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @Override
    protected void success(int requestCode, String result) {
        super.success(requestCode, result);
        switch (requestCode) {
            case 1:  // 会员详情数据
                // The SingleResult value is cast to ProductEntity; a missing value leaves
                // productEntity null and the block below is skipped.
                productEntity = (ProductEntity) GsonUtil.from(result, new TypeToken<SingleResult<ProductEntity>>() {
                }).value;
                if (NullUtil.isNotNull(productEntity)) {
                    GlideUtil.displayOriginalRound(mCardImg, productEntity.cover, R.drawable.img_default_public_max, 10);
                    mCardName.setText(productEntity.productName);
                    mCardPrivileges.setText(HtmlUtil.getTextFromHtml(productEntity.abstractText));
                    mTvTotalPrice.setText(StringUtil.formatPriceRemainStr(productEntity.price));

                    // 将 privileges 里的所有元素添加到适配器
                    if (productEntity.privileges.size() > 0) {
                        memberBenefitsAdapter.setList(productEntity.privileges);
                    }
                }
                break;
            case 2:  //分页获取可使用某活动的门店列表  会员时需要判断距我最近距离
                clubTotalCountEntity = (ClubTotalCountEntity) GsonUtil.from(result, new TypeToken<SingleResult<ClubTotalCountEntity>>() {
                }).value;
                if (NullUtil.isNotNull(clubTotalCountEntity)) {
                    // An empty list leaves the placeholder texts untouched, including the club
                    // count.
                    if (clubTotalCountEntity.list.size() > 0){
                        tv_tag.setText("离我最近");
                        mClubName.setText(clubTotalCountEntity.list.get(0).name);
                        mClubAddress.setText(clubTotalCountEntity.list.get(0).address);
                        // A distance of exactly 0 hides the label rather than showing "距离0.0 km".
                        if (clubTotalCountEntity.list.get(0).distance == 0) {
                            mTvDistance.setVisibility(View.GONE);
                        } else {
                            mTvDistance.setVisibility(View.VISIBLE);
                            // Formatting nests two steps: for example, a distance of 1.26 is first
                            // turned into "1.3" by "%.1f", giving "距离1.3 km" (in a locale that
                            // uses a period as the decimal separator).
                            mTvDistance.setText(String.format(Locale.getDefault(), "距离%s km", String.format(Locale.getDefault(), "%.1f", clubTotalCountEntity.list.get(0).distance)));
                        }
                        // totalCount is the server-side total, not the size of the page just
                        // returned.
                        tv_applicabled_club_num.setText(MessageFormat.format("{0}家", clubTotalCountEntity.totalCount));
                    }
                }
                break;
        }
    }

    @Override
    protected void failure(int requestCode, String msg) {
        super.failure(requestCode, msg);
    }

    /**
     * One handler serves all three views and branches on the clicked id.
     */
    @OnClick({R.id.ll_nearest_club, R.id.ll_applicabled_club, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_applicabled_club:  // 适用球馆
                Bundle bundle_applicabled = new Bundle();
                // The applicable-club list gets the same favourableType, so it can filter clubs by
                // card or membership.
                bundle_applicabled.putString("favourableType", favourableType);
                bundle_applicabled.putString("title", "适用球馆");
                ActivityUtil.startActivity(context, ExclusiveCardListActivity.class, bundle_applicabled);
                break;
            case R.id.ll_nearest_club:  // 专属/会员

                // favourableType must be set; a switch on a null String throws
                // NullPointerException. Any value other than "Card" or "Vip" makes this click do
                // nothing.
                switch (favourableType) {
                    case "Card":  // 专属
                        Bundle bundle_Card = new Bundle();
                        // For "Card", the map uses the club data passed in through the intent
                        // extras, not server data.
                        bundle_Card.putDouble("Lat", Lat);
                        bundle_Card.putDouble("Lng", Lng);
                        bundle_Card.putString("ClubName", ClubName);
                        bundle_Card.putString("ClubAddress", ClubAddress);
                        ActivityUtil.startActivity(context, ClubMapActivity.class, bundle_Card);
                        break;
                    case "Vip":  // 会员
                        // The map opens only after the club reply has arrived with at least one
                        // club; earlier taps are ignored.
                        if (NullUtil.isNotNull(clubTotalCountEntity) && clubTotalCountEntity.list.size() > 0) {
                            Bundle bundle_nearest = new Bundle();
                            // Coordinates arrive as strings and are parsed here; a non-numeric
                            // value makes Double.parseDouble throw NumberFormatException.
                            bundle_nearest.putDouble("Lat", Double.parseDouble(clubTotalCountEntity.list.get(0).lat));
                            bundle_nearest.putDouble("Lng", Double.parseDouble(clubTotalCountEntity.list.get(0).lng));
                            bundle_nearest.putString("ClubName", clubTotalCountEntity.list.get(0).name);
                            bundle_nearest.putString("ClubAddress", clubTotalCountEntity.list.get(0).address);
                            ActivityUtil.startActivity(context, ClubMapActivity.class, bundle_nearest);
                        }
                        break;
                }
                break;
            case R.id.tv_buy:
                if (NullUtil.isNotNull(productEntity)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", productEntity.productId);
                    bundle.putString("productName", productEntity.productName);
                    bundle.putDouble("price", productEntity.price);
                    // clubId comes from the intent and is null when none was passed, for example
                    // in the "Vip" flow opened from the wallet.
                    bundle.putString("clubId", clubId);
                    ActivityUtil.startActivity(context, OrderConfirmationActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The product request runs for both types; only the club setup below differs by type.
        SFactory.getClubService().getAccountProductVirtual(callback, 1, favourableType);  //顶部商品详情数据
        switch (favourableType) {
            case "Card":  //获取卡
                // For "Card", the club row is filled synchronously from intent extras, so no
                // code-2 request is made.
                tv_tag.setText("购卡球馆");
                mClubName.setText(ClubName);
                mClubAddress.setText(ClubAddress);
                if (distance == 0) {
                    mTvDistance.setVisibility(View.GONE);
                } else {
                    mTvDistance.setVisibility(View.VISIBLE);
                    mTvDistance.setText(String.format(Locale.getDefault(), "距离%s km", String.format(Locale.getDefault(), "%.1f", distance)));
                }
                break;
            case "Vip": //获取会员服务
                // Request code 2 routes the club list reply to the nearest-club branch in
                // success().
                SFactory.getFindService().getFindRecommendContent(callback, 2, 1, null, "All", 1); //更多球馆
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();

        memberBenefitsAdapter = new MemberBenefitsAdapter(context);
        // Nested scrolling is turned off so the list scrolls with its parent; a fixed size skips
        // layout passes when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(memberBenefitsAdapter);

        // ll_card_hide holds the VIP-only rows; an unrecognised favourableType leaves its
        // visibility as set in the layout.
        switch (favourableType) {
            case "Card":  //选中卡  需要隐藏会员-离我最近  适用球馆
                ll_card_hide.setVisibility(View.GONE);
                break;
            case "Vip":  //选中会员服务
                ll_card_hide.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_purchase_card_details;
    }

    @Override
    public String getTitleStr() {
        return "购买详情";
    }

    @Override
    public void initIntentData(Intent bundle) {
        super.initIntentData(bundle);
        // Every field read later by initView, initData and the click handlers is set here. Missing
        // doubles default to 0.0, and a distance of 0.0 hides the distance label.
        favourableType = bundle.getStringExtra("favourableType");
        clubId = bundle.getStringExtra("clubId");
        ClubName = bundle.getStringExtra("ClubName");
        ClubAddress = bundle.getStringExtra("ClubAddress");
        Lat = bundle.getDoubleExtra("Lat",0.0);
        Lng = bundle.getDoubleExtra("Lng",0.0);
        distance = bundle.getDoubleExtra("distance",0.0);
    }
}
