/*
 * Shows the find page: a list of recommended clubs under a header with a banner, a second club
 * list and shortcut entries, plus a left drawer and a city selector. Network replies arrive keyed
 * by request code: success handles code 1 (banner) and code 10 (header list), and getList parses
 * the main page. The city lives in shared preferences under "previous" keys for the city in use
 * and "following" keys for the last located city. onReceiveLocation writes the following city, and
 * showCitySelect offers a switch when the two differ. initHeadView must create holder before
 * success, onResume or onPause touch it.
 */
package com.ny.android.customer.find.main.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseRecyclerFragment;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.find.club.activity.ClubAllListActivity;
import com.ny.android.customer.find.club.activity.ClubCooperationChannelActivity;
import com.ny.android.customer.find.club.activity.QrCodeScanActivity;
import com.ny.android.customer.find.main.activity.CommodityCardListActivity;
import com.ny.android.customer.find.main.activity.PlayerRankingsActivity;
import com.ny.android.customer.find.main.adapter.FindRecommendAdapter;
import com.ny.android.customer.find.main.entity.CloseDrawerEvent;
import com.ny.android.customer.find.main.entity.RefreshK8TipEvent;
import com.ny.android.customer.find.main.entity.clubEntity.ClubNewEntity;
import com.ny.android.customer.info.activity.ScoringRules_JsActivity;
import com.ny.android.customer.publics.banner.entity.BannerEntity;
import com.ny.android.customer.publics.city.db.util.CityTownDbUtil;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.CityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ScreenUtil;
import com.view.viewpager_indicator.MZBannerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.PermissionRequest;

/**
 * Acts as its own Baidu location listener, so fixes from mLocClient are delivered to
 * onReceiveLocation.
 */
public class FindFragment extends BaseRecyclerFragment<ClubNewEntity> implements BDLocationListener {

    @BindView(R.id.find_msg) TextView find_msg;
    @BindView(R.id.find_message_img_layout) FrameLayout find_message_img_layout;
    @BindView(R.id.find_part_in_activity) FrameLayout find_part_in_activity;
    @BindView(R.id.find_empty_network) RelativeLayout find_empty_network; //当前页面没有网络图标显示布局
    @BindView(R.id.find_select_city) TextView find_select_city;
    @BindView(R.id.find_title) TextView find_title;
    @BindView(R.id.find_title_bar_layout) RelativeLayout find_title_bar_layout;
    /**
     * initView locks the drawer closed, so it never opens by swipe; it is closed by
     * CloseDrawerEvent and by several click cases.
     */
    @BindView(R.id.find_drawer_layout) DrawerLayout drawer_layout;
    
    /**
     * Created in initHeadView; success, onResume and onPause dereference it without a null check.
     */
    private FindHeadHolder holder;
    /**
     * Replaced wholesale by each banner reply.
     */
    private ArrayList<BannerEntity> bannerEntities = new ArrayList<>();
    private double mCurrentLat = 0.0;       //此处设置开发者获取到的经纬度
    private double mCurrentLon = 0.0;
    /**
     * City code the list was last loaded for; initData reloads only when the saved previous code
     * is empty, or mCityId is empty, or the two differ.
     */
    private String mCityId;
    /**
     * Gates the exchange-shop entry in moreClub; starts true and is recomputed from the city name
     * by setCityInfo and initView.
     */
    private boolean isShangHai= true;
    /**
     * Size of the measure view read after layout; it stays zero until then, and the tip event is
     * posted only once the height is positive.
     */
    private int K8Tip_w;
    private int K8Tip_h;

    @Override
    public void success(int code, String json) {
        // The base class handles the reply first; codes not listed below get no header-specific
        // handling.
        super.success(code, json);
        switch (code) {
            case 1: {
                // Code 1 carries a SingleResult whose value is the banner list; a list that
                // NullUtil.isNotNull rejects hides the whole banner container instead of showing
                // an empty pager.
                bannerEntities = GsonUtil.from(json, new TypeToken<SingleResult<ArrayList<BannerEntity>>>() {}).value;
                if (NullUtil.isNotNull(bannerEntities)) {
                    holder.rl_banner.setVisibility(View.VISIBLE);
                    // Pages use the banner view's own padding holder; the indicator is hidden and
                    // autoplay starts at once.
                    holder.mNormalBanner.setPages(bannerEntities, MZBannerView.BannerPaddingViewHolder::new);
                    holder.mNormalBanner.setIndicatorVisible(false);
                    holder.mNormalBanner.start();
                } else {
                    holder.rl_banner.setVisibility(View.GONE);
                }
            }
            break;
            case 10: {
                // Code 10 is the header's club list, requested in getData with page 1; its list
                // replaces the header adapter's content.
                Pagination<ClubNewEntity> result = GsonUtil.from(
                        json, new TypeToken<SingleResult<Pagination<ClubNewEntity>>>() {}).value;
                ArrayList<ClubNewEntity> pageList = result.list;
                k8FindAdapter.setList(pageList);
            }
            break;
            default:
                break;
        }
    }

    //定位监听
    @Override
    public void onReceiveLocation(BDLocation location) {

        // A null fix stops the client, which otherwise keeps reporting at the 5000 ms scan span
        // set in initLocation.
        if (location == null) {
            stopLocation();
            SToast.showString(context,R.string.location_failure);
            return;
        }
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();

        String cityName = location.getCity();//查询定位的城市
        if (NullUtil.isNotNull(cityName)) {
            //判断切换的城市列表是否有上海（因默认设置上海）
            if (cityName.contains("上海")){
                // If the located name contains the default city's text, the default code and name
                // are saved as the city in use right away.
                setCityInfo("3101","上海市");
            }
            //判断是不是第一次定位
            String localCityId = SharedPreferenceUtil.getCityInfo(context, "city_code_following", "3101");
            if (NullUtil.isNotNull(localCityId)) {
                if (NullUtil.isNotNull(cityName)) {
                    //以上海、南京为例：如果定位到上海、南京
                    String cityCode2 = CityTownDbUtil.getInstance().getCityCodeByName(cityName);

                    //说明当前有此城市数据
                    if (NullUtil.isNotNull(cityCode2)) {
                        // showCitySelect compares the "following" code with the "previous" code
                        // to decide whether to prompt, and offers the name.
                        SharedPreferenceUtil.setCityInfo(context,"city_code_following",cityCode2);
                        SharedPreferenceUtil.setCityInfo(context,"city_name_following",cityName);

                    } else {
                        // A city with no code in the local table is not offered: the "following"
                        // city falls back to the one in use.
                        SharedPreferenceUtil.setCityInfo(context,"city_code_following",SharedPreferenceUtil.getCityInfo(context,"city_code_previous","3101"));
                        SharedPreferenceUtil.setCityInfo(context,"city_name_following",SharedPreferenceUtil.getCityInfo(context,"city_name_previous","上海市"));
                    }
                }
            } else {
                //此时说明是第一次定位，将城市信息默认为上海
                setCityInfo("3101","上海市");
            }

            // Debug log of the fix's address parts and coordinates.
            SLog.e(" \n getCity："+location.getCity()+
                    " \n getDistrict："+ location.getDistrict()+
                    " \n getStreet："+location.getStreet()+
                    " \n getAddrStr："+location.getAddrStr()+
                    " \n getLatitude："+String.valueOf(location.getLatitude())+
                    " \n getLongitude："+String.valueOf(location.getLongitude()));

            // Coordinates are saved as strings, and the following keys are written before
            // showCitySelect reads them; the client is then stopped, so each initLocation call
            // acts on one usable fix.
            CityUtil.setLat(context,String.valueOf(location.getLatitude()));
            CityUtil.setLng(context,String.valueOf(location.getLongitude()));
            showCitySelect();
            stopLocation();

        } else {
            stopLocation();
            SToast.showString(context,R.string.location_failure);
        }
    }

    /**
     * Called through the event bus, because isRegistEventBus returns true; it closes the left
     * drawer only when the drawer is bound and open.
     */
    @Subscribe
    public void refreshData(CloseDrawerEvent event) {
        if (NullUtil.isNotNull(drawer_layout)) {
            if (drawer_layout.isDrawerOpen(Gravity.LEFT)) {
                drawer_layout.closeDrawer(Gravity.LEFT);
            }
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    //初始化BDLocationListener监听器
    LocationClient mLocClient;

    FindRecommendAdapter k8FindAdapter;

    /**
     * Package-private so the generated PermissionsDispatcher wrapper can call it. Each call stops
     * the previous client, then builds a new one in mLocClient.
     */
    void initLocation(){
        // Stopping first keeps at most one client running when location is requested again, as
        // initData and the city selector both do.
        stopLocation();
        //声明LocationClient类
        mLocClient = new LocationClient(context);
        //注册监听函数
        mLocClient.registerLocationListener(this);
        //定位初始化
        LocationClientOption option = new LocationClientOption();
        option.setAddrType("all");
        // onReceiveLocation reads getCity, which needs address results enabled here; otherwise the
        // city name is empty and the failure toast shows.
        option.setIsNeedAddress(true);
        // Results use bd09ll, Baidu's latitude/longitude system, and those are the values CityUtil
        // stores.
        option.setCoorType("bd09ll");// 设置定位结果类型
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // With a 5000 ms scan span the client keeps reporting until stopLocation or onPause stops
        // it.
        option.setScanSpan(5000);
        option.setPriority(2);// 网络定位优先
        option.setOpenGps(true);
        option.disableCache(true);// 禁止启用缓存定位

        mLocClient.setLocOption(option);
        mLocClient.start();//开始定位
    }

    /**
     * Accepts a null client and always leaves mLocClient null, so calling it again does nothing
     * more.
     */
    private void stopLocation() {
        //退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = null;
    }

    /**
     * Example: previous "3101" and following "3201" differ, so a dialog offers the following name,
     * and confirming saves it as previous and reloads; equal codes show nothing. If previous is
     * empty while following is set, following is saved without asking.
     */
    private void showCitySelect(){
        //上一次定位所在的地点
        String cityIdPre = SharedPreferenceUtil.getCityInfo(context,"city_code_previous","3101");
        //当前定位的地点
        String cityIdFol = SharedPreferenceUtil.getCityInfo(context,"city_code_following","3101");
        String cityNameFol = SharedPreferenceUtil.getCityInfo(context,"city_name_following","上海市");
        if (NullUtil.isNotNull(cityIdFol) && NullUtil.isNotNull(cityIdPre)) {
            if (!cityIdPre.equals(cityIdFol)) {
                //如果有两个城市同时存在，判断是否为一个城市，即是否为不同的城市
                DialogUtil.instanceMaterialDialog(context,true, "当前定位到" + cityNameFol + "，是否要切换到该城市？",
                        (materialDialog, dialogAction) -> {
                            // The dialog callback receives every action; only the positive one
                            // switches the city.
                            if (dialogAction == DialogAction.POSITIVE) {
                                setCityInfo(cityIdFol, cityNameFol);
                                refresh();
                            }
                        });
            }
        } else if (NullUtil.isNotNull(cityIdFol) && !NullUtil.isNotNull(cityIdPre)) {
            //当前定位城市存在但上一次城市为空，直接保存当前定位城市
            setCityInfo(cityIdFol, cityNameFol);
        }
    }

    //设置城市信息
    private void setCityInfo(String cityIdFol,String cityNameFol){
        // Both id and name must pass NullUtil.isNotNull; otherwise neither the preferences, the
        // label nor isShangHai change.
        if (NullUtil.isNotNull(cityIdFol) && NullUtil.isNotNull(cityNameFol)) {
            SharedPreferenceUtil.setCityInfo(context,"city_code_previous",cityIdFol);
            SharedPreferenceUtil.setCityInfo(context,"city_name_previous",cityNameFol);
            find_select_city.setText(cityNameFol);
            // Example: a name containing 上海 or 延边自治州 gives true; any other name gives false, and
            // the exchange-shop entry then shows the unsupported-area toast.
            isShangHai =  cityNameFol.contains("上海") || cityNameFol.contains("延边自治州");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the permissions dispatcher, which then runs the pending initLocation
        // or scan call or the matching denied handler.
        FindFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void initData() {
        super.initData();
        // These reads default to empty, unlike the others, so a city that was never saved counts
        // as changed and triggers a reload.
        String cityInfoId = SharedPreferenceUtil.getCityInfo(context, "city_code_previous", "");
        String cityInfoName = SharedPreferenceUtil.getCityInfo(context, "city_name_previous", "");

        // Example: initView seeds mCityId with "3103"; a saved previous code "3101" differs, so
        // mCityId becomes "3101", the label updates and the list reloads. Equal non-empty codes
        // skip the reload.
        if (TextUtils.isEmpty(mCityId) || TextUtils.isEmpty(cityInfoId) || !mCityId.equals(cityInfoId)) {
            mCityId = cityInfoId;
            setCityInfo(mCityId, cityInfoName);
            refresh();
        }
        // Location is requested on every initData, after any reload has started.
        FindFragmentPermissionsDispatcher.initLocationWithPermissionCheck(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Seeded from the following key, defaulting to "3103", so the first initData compares the
        // saved previous code against it.
        mCityId = SharedPreferenceUtil.getCityInfo(context, "city_code_following", "3103");

        //无网络布局，点击刷新
        find_empty_network.setOnClickListener(view -> {
            showProgress();
            refresh();
        });

        String cityNameFol = SharedPreferenceUtil.getCityInfo(context, "city_name_previous", "上海市");
        find_select_city.setText(cityNameFol);
        isShangHai =  cityNameFol.contains("上海") || cityNameFol.contains("延边自治州");

        // Sets the drawer's edge size from the 0.8 factor; the lock below still stops swipe
        // opening.
        ShowUtil.setDrawerLeftEdgeSize(context, drawer_layout, (float) 0.8);

        //禁止侧边栏的滑动事件
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onLoadMoreNoData() {
        super.onLoadMoreNoData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the autoplay that onPause paused.
        if (null != holder.mNormalBanner) {
            holder.mNormalBanner.start();
        }



        // Re-sends the measured size only for logged-in users and only after layout has given the
        // header a positive height.
        if (UserUtil.isLogin() && K8Tip_h > 0) {
            EventBus.getDefault().post(new RefreshK8TipEvent(K8Tip_w, K8Tip_h));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != holder.mNormalBanner) {
            holder.mNormalBanner.pause();
        }
        // Location stops when the fragment pauses; only the next initLocation call creates a new
        // client.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = null;
    }

    void startScanQrCodeActivity() {
        // Opens the scanner with request code 5; the dispatcher calls this once camera permission
        // is granted.
        ActivityUtil.startActivityForResult(context, QrCodeScanActivity.class, 5);
    }

    @SuppressLint("NoCorrespondingNeedsPermission")
    void startAgainScanQrCodeActivity(PermissionRequest request) {
        // Rationale dialog: every action, not only confirm, continues the permission request.
        DialogUtil.instanceMaterialDialog(context,true, "需要再次访问相机权限吗？",
                (materialDialog, dialogAction) -> request.proceed());
    }

    void onCameraDenied() {
        DialogUtil.instanceMaterialDialog(context,true, "请授权本应用的相机权限，才能使用扫一扫哦",
                (materialDialog, dialogAction) -> {
                });
    }

    void onCameraNeverAskAgain() {
        DialogUtil.instanceMaterialDialog(context,true, "请确认授权管理中，是否将本应用的相机权限打开",
                (materialDialog, dialogAction) -> {
                    // Only the positive action opens the scanner, with the same request code 5.
                    if (DialogAction.POSITIVE == dialogAction) {
                        ActivityUtil.startActivityForResult(context, QrCodeScanActivity.class, 5);
                    }
                });
    }

    @Override
    public BaseRecyclerAdapter<ClubNewEntity> getAdapter() {
        // The main list gets its own adapter instance, separate from k8FindAdapter in the header.
        return new FindRecommendAdapter(context);

    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        ClubNewEntity listItem = getListItem(position);
        // Placeholder items made in getList have isEmpty 1 and open nothing; every other item
        // opens club detail by id.
        if (listItem.isEmpty != 1) {
            ClubNewEntity clubEntity = getListItem(position);
            ActivityUtil.startClubDetailActivity(context, clubEntity.id);
        }
    }

    @Override
    public void getData(int code) {
        // Code 24 loads the banner, answered under code 1, and the main page for pageNo; getList
        // checks for code 24 when that page comes back empty.
        if (code == 24) {

            SFactory.getBannerService().getBanners(callback, 1);


            SFactory.getFindService().getFindRecommendContent(callback, code, pageNo, null, "Recommend", 4);

            if (UserUtil.isLogin() && K8Tip_h > 0) {
                EventBus.getDefault().post(new RefreshK8TipEvent(K8Tip_w, K8Tip_h));
            }
        }

        // The header list is requested on every call, whatever the code, with page 1 and reply
        // code 10, which success handles.
        SFactory.getFindService().getRecommendContent(callback, 10, 1, null, "Sport");
    }

    @Override
    public void failure(int code, String json) {
        super.failure(code, json);
    }

    @Override
    public ArrayList<ClubNewEntity> getList(int code, String json) {
        // Parses the page; load-more is turned off on every path below.
        ArrayList<ClubNewEntity> pageList = GsonUtil.from(
                json, new TypeToken<SingleResult<Pagination<ClubNewEntity>>>(){}).value.list;

        refreshRecyclerView.setLoadingMoreEnabled(false);   //屏蔽加载更多

        if (NullUtil.isNotNull(pageList)) {
            refreshRecyclerView.setLoadingMoreEnabled(false);

        } else if (24 == code) {
            SharedPreferenceUtil.get(context, "club_recommend_hint" + CityUtil.getCurrentCityCode(context), false);

            refreshRecyclerView.setLoadingMoreEnabled(false);
            //列表为空时放入一个空占位项
            ArrayList<ClubNewEntity> emptyList = new ArrayList<>();
            ClubNewEntity clubNewEntity = new ClubNewEntity();
            clubNewEntity.isEmpty = 1;
            emptyList.add(clubNewEntity);
            pageList = emptyList;


        } else {
            refreshRecyclerView.setLoadingMoreEnabled(false);
        }

        return pageList;
    }

    @OnClick({2131755272, 2131755748, 2131755749, 2131755743, 2131755741, 2131755744, 2131755747})
    public void onViewClicked(View view) {
        // Dispatches title-bar and drawer clicks by view id.
        switch (view.getId()) {
            case R.id.tv_club_address:
                // Closes the drawer, resets the city to the default code and name, then reloads.
                drawer_layout.closeDrawer(Gravity.LEFT);
                setCityInfo("3101","上海市");
                onRefresh();
                break;
            case R.id.rl_find_title:
            case R.id.find_select_city:
                // Tapping the title or the city runs location again through the permission check,
                // which may lead to the switch prompt.
                FindFragmentPermissionsDispatcher.initLocationWithPermissionCheck(this);
                break;
            case R.id.find_message_img_layout: {
                // The scanner needs a logged-in user with a bound phone; otherwise the tap does
                // nothing here.
                if (UserUtil.isLogin(context)) {
                    if (UserUtil.isBindPhone(context)) {
                        FindFragmentPermissionsDispatcher.startScanQrCodeActivityWithPermissionCheck(this);
                    }
                }
                break;
            }
            case R.id.ll_close:
                drawer_layout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.club_cooperation_channel:
                drawer_layout.closeDrawer(Gravity.LEFT);
                ActivityUtil.startActivity(context, ClubCooperationChannelActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        //退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = null;
        super.onDestroy();
    }

    @Override
    public int getHeadViewLayoutId() {
        return R.layout.find_header;
    }

    @Override
    public void initHeadView(View headview) {
        super.initHeadView(headview);
        // Must run before any banner reply or lifecycle call dereferences holder.
        holder = new FindHeadHolder(headview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.find_header_rcy_master.setLayoutManager(linearLayoutManager);

        k8FindAdapter = new FindRecommendAdapter(context);
        // Header items open club detail by id; unlike onListItemClick, there is no placeholder
        // check here.
        k8FindAdapter.setOnItemClickListener((view, position) -> {
            ClubNewEntity clubEntity = k8FindAdapter.getListItem(position);
            ActivityUtil.startClubDetailActivity(context, clubEntity.id);
        });
        holder.find_header_rcy_master.setAdapter(k8FindAdapter);

        holder.ll_recommended_club.setOnClickListener(v -> ActivityUtil.startActivity(context, ClubAllListActivity.class));

        //设置banner的宽高比例
        holder.rl_banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (ScreenUtil.getScreenWidth(context) * 0.626)));



        //布局完成后记录测量视图的宽高，用于K8提示
        holder.view_measure.post(new Runnable() {
            @Override
            public void run() {
                K8Tip_w = holder.view_measure.getWidth();
                K8Tip_h = holder.view_measure.getHeight();
                SLog.e("w-->" + K8Tip_w + "\n"  +  "h-->" + K8Tip_h);}});
    }

    @Override
    public boolean isSupportLoadmore() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.find;
    }

    /**
     * Inner class, so moreClub can use the fragment's context and isShangHai; its fields are
     * filled by the ViewBinding class.
     */
    class FindHeadHolder extends RecyclerViewHolder {
        public FindHeadHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.banner_normal) MZBannerView mNormalBanner;
        @BindView(R.id.find_header_rcy_master) RecyclerView find_header_rcy_master;
        @BindView(R.id.rl_banner) RelativeLayout rl_banner; //banner显示与否的布局
        @BindView(R.id.ll_recommended_club) LinearLayout ll_recommended_club;
        @BindView(R.id.view_measure) LinearLayout view_measure;
        @BindView(R.id.ll_K8club) LinearLayout ll_K8club;

        @OnClick({R.id.find_header_buyorder_tables,//风云榜
                R.id.find_header_treasure,//奖励政策
                R.id.find_header_revise_tables,
                R.id.find_header_member})
        void moreClub(View view) {
            // Each header entry opens its own screen; the ids come from the holder's click
            // binding.
            switch (view.getId()) {
                case R.id.find_header_buyorder_tables:
                    //风云榜
                    ActivityUtil.startActivity(context, PlayerRankingsActivity.class);
                    break;
                case R.id.find_header_treasure:
                    //奖励政策
                    ActivityUtil.startActivity(context, ScoringRules_JsActivity.class);
                    break;
                case R.id.find_header_member:
                    //赏金任务
                    ActivityUtil.startWebActivity(context, DeclareUrl.DECLARE_Bounty_Missions,"赏金任务");
                    break;
                case R.id.find_header_revise_tables:
                    //仅支持的地区可进入兑换商城
                    if(isShangHai){
                    ActivityUtil.startActivity(context, CommodityCardListActivity.class);
                    }else{
                        SToast.showShort(context,getString(R.string.area_no_support_function));
                    }
                    break;
            }
        }
    }
}
