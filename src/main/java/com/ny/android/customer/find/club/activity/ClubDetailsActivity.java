/*
 * Shows one club's details screen from the club id passed in the launching intent. initData sends
 * four service requests tagged with codes 1, 3, 4 and 5 through the shared callback, and success
 * uses that code to choose how to parse each reply. These fields are shared between the reply
 * handling and the tap handling: clubEntity, clubId and pictureEntities are written by success and
 * later read by onViewClicked. onViewClicked uses them to open the picture viewer, the map, the
 * price page or the commodity card list. The picture and map taps do nothing until their replies
 * have filled those fields.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.find.club.adapter.FunctionAdapter;
import com.ny.android.customer.find.main.activity.CommodityCardListActivity;
import com.ny.android.customer.find.main.entity.clubEntity.ClubDiscountEntity;
import com.ny.android.customer.find.main.entity.clubEntity.ClubNewEntity;
import com.ny.android.customer.find.main.entity.clubEntity.ClubPictureEntity;
import com.ny.android.customer.find.main.entity.clubEntity.ClubServiceEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;

/**
 * Club details screen; the layout comes from getContentViewId, and the views are wired by the
 * matching binding class.
 */
public class ClubDetailsActivity extends BaseActivity {

    @BindView(R.id.club_address)
    TextView crAddress;
    @BindView(R.id.club_name)
    TextView crName;
    @BindView(R.id.tv_total_price)
    TextView crPrice;

    @BindView(R.id.tag_ClubType)
    TextView tag_ClubType;
    @BindView(R.id.tag_topClubType)
    TextView tag_topClubType;
    @BindView(R.id.cr_img_rela)
    RelativeLayout crImgRela;
    @BindView(R.id.cr_img)
    ImageView crImg;
    /*****照片数量****/
    @BindView(R.id.cr_img_count)
    TextView crImgCount;

    /******营业时间******/
    @BindView(R.id.club_time)
    TextView club_time;

    /*****台球服务*******/
    @BindView(R.id.table_type_service)
    RecyclerView recyclerView;

    @BindView(R.id.find_title_bar_layout)
    View find_title_bar_layout;
    @BindView(R.id.cr_title)
    TextView cr_title;

    /**
     * Grid adapter for the club's service tiles; its list is replaced each time a detail reply
     * with code 1 parses.
     */
    private FunctionAdapter functionAdapter;

    /**
     * Starts as the intent extra and is then overwritten by the id in the detail reply; the
     * requests and the price page address read it.
     */
    private   String clubId;
    private   String clubName;

    /**
     * Null until a detail reply parses, so the map tap checks it before reading coordinates.
     */
    private  ClubNewEntity clubEntity;

    /**
     * Filled by the picture reply with code 3; while it is still null, the picture-count tap opens
     * nothing.
     */
    ArrayList<ClubPictureEntity> pictureEntities;
    @BindView(R.id.tv_confirm_order)
    TextView mTvConfirmOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.cr_close_remark)
    TextView cr_close_remark;

    @Override
    public void initView() {
        super.initView();
        int width = ScreenUtil.getScreenWidth(context);
        // The header image area takes the full width (-1 is match-parent) and a height of 0.613
        // times the screen width. For example, a 1080-pixel-wide screen gives 662 pixels, because
        // 662.04 is truncated by the int cast.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(-1, (int) (width*0.613));
        crImgRela.setLayoutParams(params);

        // mutate() gives this view its own copy of the background drawable, so alpha 0 makes the
        // title bar fully transparent without changing other users of the same resource.
        find_title_bar_layout.getBackground().mutate().setAlpha(0);

        functionAdapter=new FunctionAdapter(context);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own and moves with the
        // surrounding page instead.
        recyclerView.setNestedScrollingEnabled(false);
        // Bottom padding is 3% of the screen height; for example, 1920 pixels gives 57, since 57.6
        // is truncated.
        recyclerView.setPadding(0,0, 0, (int) (ScreenUtil.getScreenHeight(context)*0.03));
        // 竖向显示，一共4列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(functionAdapter);

        // Looks up the tapped service by its adapter position and branches on its type string.
        functionAdapter.setOnItemClickListener((view, position) -> {
            ClubServiceEntity model=functionAdapter.getList().get(position);
            switch (model.type){
                case "ChineseTable":
                case "AmericaTable":
                case "SnookerTable":
                case "Teacher":
                case "MealOrder":
                case "Parking":
                case "ExclusiveCard":
                case "VipCard":
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The request codes passed here are the what values that success switches on: 1 for
        // detail, 3 for pictures, 4 for discounts and 5 for services.
        SFactory.getClubService().getClubDetail(callback,1, clubId);
        SFactory.getClubService().getClubPicture(callback,3, clubId);
        SFactory.getClubService().getClubDiscount(callback,4, clubId);
        SFactory.getClubService().getClubService(callback,5, clubId);


    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // initData reads this value when it sends its requests, so it must already be set by then.
        clubId = intent.getStringExtra("clubId");
    }

    @Override
    public void success(int what, String result) {
        super.success(what, result);

        switch (what){
            case 1:
                // The detail reply is parsed straight into ClubNewEntity; if that yields null,
                // none of the views are touched.
                clubEntity=GsonUtil.from(result, ClubNewEntity.class);
                if (clubEntity!=null){
                    // Replaces the intent's id with the server's id, so later price-page links use
                    // the value from the reply.
                    clubId = clubEntity.id;
                    clubName = clubEntity.name;
                    crName.setText(clubName);
                    GlideUtil.displayOriginal(crImg, clubEntity.pic, R.drawable.img_clubdetail);
                    cr_title.setText(clubName);
                    crAddress.setText(clubEntity.address);
                    ShowUtil.setClubLevel(context,tag_ClubType,clubEntity.level);
                    ShowUtil.setClubType(context,tag_topClubType,clubEntity.type);
                    club_time.setText(clubEntity.businessHours);
                    // The service grid is filled from the detail reply's services list.
                    functionAdapter.setList(clubEntity.services);
                    crPrice.setText(clubEntity.favourableDesc);
                }
                break;
            case 3:
                // The picture reply is wrapped in SingleResult; its value list's size becomes the
                // count label, so 5 pictures show "5".
                SingleResult<ArrayList<ClubPictureEntity>> singleResultInvoiceRecord = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ClubPictureEntity>>>() {});
                pictureEntities=singleResultInvoiceRecord.value;
                if (NullUtil.isNotNull(pictureEntities)) {
                    crImgCount.setText(String.valueOf(pictureEntities.size()));
                }
                break;

            case 4:
                // The discount reply goes through the same SingleResult wrapper into a list of
                // ClubDiscountEntity.
                SingleResult<ArrayList<ClubDiscountEntity>> singleResultClubDiscountEntity = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ClubDiscountEntity>>>() {});
                ArrayList<ClubDiscountEntity> clubDiscountEntities=singleResultClubDiscountEntity.value;

                break;
        }
    }


    @Override
    protected void failure(int what, String result) {
        super.failure(what, result);
    }

    /**
     * One handler serves all five clickable views; the view id chooses the destination.
     */
    @OnClick({R.id.rl_nearest_club, R.id.cr_img_count,  R.id.ll_time_price_club, R.id.tv_confirm_order, R.id.cr_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_order:
                ActivityUtil.startActivity(context,CommodityCardListActivity.class);
                break;
            case R.id.cr_img_count://跳转到图片查看界面
                // Collects the image URLs in stored order and opens the zoom viewer at index 0,
                // the first picture.
                if(pictureEntities!=null&&pictureEntities.size()>=1){
                    ArrayList<String> list = new ArrayList<>();
                    for (ClubPictureEntity entity:pictureEntities) {
                        list.add(entity.imgUrl);
                    }
                    ActivityUtil.startZoomPicActivity(context,list,0);
                }
                break;
            case R.id.rl_nearest_club://跳转到地图位置界面
                // Coordinates arrive as strings and are parsed only when both are non-empty; for
                // example, "31.23" becomes 31.23 in the bundle.
                if(clubEntity!=null&&!TextUtils.isEmpty(clubEntity.lat)&&!TextUtils.isEmpty(clubEntity.lng)){
                    Bundle bundle=new Bundle();
                    bundle.putDouble("Lat", Double.parseDouble(clubEntity.lat));
                    bundle.putDouble("Lng", Double.parseDouble(clubEntity.lng));
                    bundle.putString("ClubName",clubEntity.name);
                    bundle.putString("ClubAddress",clubEntity.address);
                    ActivityUtil.startActivity(context,ClubMapActivity.class,bundle);
                }
                break;
            case R.id.ll_time_price_club: //跳转到价格说明界面
                // The price page address is the CLUB_PRICE base with the current clubId appended.
                ActivityUtil.startPublicNative_JsActivity(context,DeclareUrl.CLUB_PRICE+clubId,getString(R.string.price_info));
                break;
            case R.id.cr_back:
                onBackPressed();
            default:
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar fully translucent (alpha 0) and offsets the title bar so it sits
        // below the status bar over the header image.
        StatusBarUtil.setTranslucentForImageView(this, 0, find_title_bar_layout);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_details_layout;
    }


}
