/*
 * Shows a club's location on a Baidu map and plans a walking, transit or driving route to it from
 * the user's position. The destination comes from the intent's Lat/Lng extras. The start point is
 * first the coordinates stored by CityUtil, then is replaced by each fix the LocationClient
 * delivers every two seconds. Once location is set up, a tap on one of the three radio buttons
 * clears the map and starts the matching RoutePlanSearch, and the matching result callback draws
 * the first route line as an overlay. The bus button is clicked from code at start, so a transit
 * route is requested first.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ny.android.customer.R;
import com.ny.android.customer.my.ease.ui.EaseBaseActivity;
import com.ny.android.customer.util.CityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;

/**
 * 球场地址 地图
 */
public class ClubMapActivity extends EaseBaseActivity implements BDLocationListener, BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {

    /**
     * Its lifecycle and saved state are forwarded from the activity's own callbacks further down.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;

    /**
     * Map controller taken from mMapView in initView; the location dot, overlays and listeners all
     * go through it.
     */
    BaiduMap mBaiduMap;

    // 定位相关
    LocationClient mLocClient;

    @BindView(R.id.drive)
    RadioButton typeDrive;
    @BindView(R.id.bus)
    RadioButton typeBus;
    @BindView(R.id.walk)
    RadioButton typeWalk;

    //本机保存的经纬度
    private String mineLat;
    /**
     * The stored start point is used only when both strings are present; see initIntentData.
     */
    private String mineLon;

    RoutePlanSearch mSearch;    // 搜索模块，也可去掉地图模块独立使用
    /**
     * One overlay per travel mode; removeOverlayFromMap clears all three before a result is drawn,
     * so a new route never sits beside another mode's route.
     */
    WalkingRouteOverlay walkingRouteOverlay;
    DrivingRouteOverlay drivingRouteOverlay;
    TransitRouteOverlay transitRouteOverlay;
    /**
     * Destination point, the club; set once in initIntentData.
     */
    private LatLng latlng;
    /**
     * Latest fix from onReceiveLocation; stays 0.0 until the first fix, so a route started with no
     * fix and no stored coordinates starts at (0, 0).
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    //起点坐标
    private LatLng start_latlng;

    @Override
    public int getContentViewId() {
        return R.layout.club_map;
    }

    @Override
    public void initView() {
        super.initView();
        // initLocation uses mBaiduMap, so it has to be fetched before the permission check can
        // call initLocation.
        mBaiduMap = mMapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // When the location permission is already granted this calls initLocation at once;
        // otherwise it asks for it and the answer arrives in onRequestPermissionsResult.
        ClubMapActivityPermissionsDispatcher.initLocationWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission answer to the dispatcher, which runs initLocation only if the
        // permission was granted.
        ClubMapActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //初始化经纬度
    void initLocation() {
        // 定位初始化
        mLocClient = new LocationClient(context);
        // Each fix arrives in onReceiveLocation, which moves the start point and the location dot.
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setCoorType("bd09ll");    //设置坐标类型
        option.setIsNeedLocationDescribe(true);//返回的定位结果包含地址信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setScanSpan(2000);//设置发起定位请求的间隔时间为2000ms
        option.setPriority(2);
        option.setOpenGps(true);
        // With the cache disabled, each request yields a fresh fix instead of a cached one.
        option.disableCache(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

        // Map taps only close an open info window; see onMapClick.
        mBaiduMap.setOnMapClickListener(this);
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        // Fires onClick for the bus button, so the first request is a transit route; mSearch and
        // latlng must already be set, and the start is the stored coordinates, or (0, 0) if there
        // are none and no fix has come yet.
        typeBus.performClick();
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // A missing extra gives 0, so the destination falls back to (0, 0).
        double lat = intent.getDoubleExtra("Lat", 0);
        double lng = intent.getDoubleExtra("Lng", 0);
        mineLat = CityUtil.getLat(context);
        mineLon = CityUtil.getLng(context);
        if (NullUtil.isNotNull(mineLat) && (NullUtil.isNotNull(mineLon))) {
            // Double.parseDouble throws NumberFormatException if either stored string is not a
            // number; when either is absent, start_latlng stays null until a fix or a route tap
            // sets it.
            start_latlng = new LatLng(Double.parseDouble(mineLat), Double.parseDouble(mineLon));
        }
        latlng = new LatLng(lat, lng);
    }

    /**
     * Removes every route overlay drawn so far; the null checks cover modes that have not yet
     * returned a route.
     */
    private void removeOverlayFromMap() {
        if (transitRouteOverlay != null) {
            transitRouteOverlay.removeFromMap();
        }
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
        }
        if (walkingRouteOverlay != null) {
            walkingRouteOverlay.removeFromMap();
        }
    }

    //步行规划
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // Old routes go first so the new one is drawn alone; the progress dialog opened in onClick
        // is closed whatever the outcome.
        removeOverlayFromMap();
        dismissProgressIrrevocable();

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            SToast.showShort(context, "抱歉，未找到结果");
        }
        // The null-safe comparison lets a null result fall through, so only a non-null result with
        // NO_ERROR reaches the drawing code.
        if ((result != null ? result.error : null) == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first returned route line is drawn, and zoomToSpan fits the map to it.
            if (result.getRouteLines().size() >= 1) {
                walkingRouteOverlay = new WalkingRouteOverlay(mBaiduMap);
                // Marker taps now go to this overlay, replacing whichever route overlay had them
                // before.
                mBaiduMap.setOnMarkerClickListener(walkingRouteOverlay);
                walkingRouteOverlay.removeFromMap();
                walkingRouteOverlay.setData(result.getRouteLines().get(0));
                walkingRouteOverlay.addToMap();
                walkingRouteOverlay.zoomToSpan();
            } else {
                // Reached when the search succeeds but returns no lines.
                Log.d("route result", "结果数<0");
            }

        }

    }

    //公交规划
    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        // Same flow as the walking result, drawn with a transit overlay.
        removeOverlayFromMap();
        dismissProgressIrrevocable();

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            SToast.showShort(context, "抱歉，未找到结果");
        }
        if ((result != null ? result.error : null) == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() >= 1) {
                transitRouteOverlay = new TransitRouteOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(transitRouteOverlay);
                transitRouteOverlay.removeFromMap();
                transitRouteOverlay.setData(result.getRouteLines().get(0));
                transitRouteOverlay.addToMap();
                transitRouteOverlay.zoomToSpan();
            } else {
                Log.d("route result", "结果数<0");
            }

        }
    }

    //驾车规划
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Same flow as the walking result, drawn with a driving overlay.
        removeOverlayFromMap();
        dismissProgressIrrevocable();

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            SToast.showShort(context, "抱歉，未找到结果");
        }
        if ((result != null ? result.error : null) == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() >= 1) {
                drivingRouteOverlay = new DrivingRouteOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(drivingRouteOverlay);
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.setData(result.getRouteLines().get(0));
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
            } else {
                Log.d("route result", "结果数<0");
            }

        }
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        // Only closes the progress dialog and reports failure; nothing is drawn for this result
        // type.
        dismissProgressIrrevocable();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            SToast.showShort(context, "抱歉，未找到结果");
        }

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    //地图poi点击事件
    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Logs the tapped point's name, uid and position; returning true marks the tap as handled.
        SLog.e("getName()-->" + poi.getName() + "\ngetUid-->" + poi.getUid() + "\ngetPosition-->" + poi.getPosition());
        return true;
    }

    //地图点击
    @Override
    public void onMapClick(LatLng point) {
        // A plain tap on the map closes any open info window.
        mBaiduMap.hideInfoWindow();
    }

    @OnClick({R.id.walk, R.id.bus, R.id.drive})
    void onClick(View v) {
        // Without the location permission initLocation never ran, so there is no route search.
        if (mSearch == null) {
            return;
        }
        // A stored start point or an earlier fix is kept; the fallback uses the current-fix
        // fields, which are still (0, 0) before the first fix.
        if (!(NullUtil.isNotNull(start_latlng))) {//获取不到经纬度时使用定位到的坐标
            start_latlng = new LatLng(mCurrentLat, mCurrentLon);
        }
        //清除地图
        mBaiduMap.clear();
        //起点终点坐标
        PlanNode stNode = PlanNode.withLocation(start_latlng);
        PlanNode enNode = PlanNode.withLocation(latlng);
        // Blocks the screen until the matching result callback calls dismissProgressIrrevocable.
        showProgressIrrevocable();

        // 实际使用中请对起点终点城市进行正确的设定
        switch (v.getId()) {
            case R.id.walk:
                mSearch.walkingSearch((new WalkingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));
                break;
            case R.id.bus:
                // Transit search runs in the located city, the start point's.
                mSearch.transitSearch((new TransitRoutePlanOption())
                        .from(stNode)
                        .city(SharedPreferenceUtil.getCityInfo(context, "city_name_following", "上海市"))
                        .to(enNode));
                break;
            case R.id.drive:
                mSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));
                break;

        }
    }

    //定位后响应事件
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix, or one that arrives after onDestroy has cleared mMapView, is ignored.
        if (bdLocation == null || mMapView == null) {
            return;
        }
        // Every fix replaces the start point, so later route taps start from the latest position
        // instead of the stored coordinates.
        start_latlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        mCurrentLat = bdLocation.getLatitude();
        mCurrentLon = bdLocation.getLongitude();
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // Moves the location dot on the layer enabled in initView; accuracy sets the radius of the
        // circle around it.
        mBaiduMap.setMyLocationData(locData);
        // Only the first fix centres the map on the user at zoom 18; later fixes move the dot
        // without moving the camera, so a route's zoomToSpan view stays.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Cleared by the first fix, so the camera is centred only once for each activity instance.
     */
    boolean isFirstLoc = true;// 是否首次定位

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and must get each lifecycle call from the activity; this
        // method, onResume and onPause forward them.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity without calling the superclass handler.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时销毁定位
        if (mLocClient != null) {
            // Stops the location client first so no more fixes are requested for a map that is
            // being torn down.
            mLocClient.stop();
            mLocClient = null;
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        if (mSearch != null) {
            // Releases the route search; it is still null here if initLocation never ran.
            mSearch.destroy();
            mSearch = null;
        }

    }
}
