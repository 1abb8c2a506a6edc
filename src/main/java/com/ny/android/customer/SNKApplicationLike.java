/*
 * Acts as the Tinker application delegate: when the base context attaches it installs MultiDex and
 * then hot-patch support, and onCreate sets up configuration, database, event bus, statistics,
 * sharing, maps, messaging, storage folders and a city import. Configuration comes first because
 * later steps read AppConfig's debug and statistics flags. The private init helpers wrap their
 * calls in try blocks that print and swallow exceptions, so a failure in one does not stop the
 * steps after it. The folder setup and the city import each run only while their shared-preference
 * flag still reads its default of true.
 */
package com.ny.android.customer;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;

import butterknife.ButterKnife;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.meituan.android.walle.WalleChannelReader;
import com.mob.MobSDK;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.publics.city.db.util.CityAreaDbUtil;
import com.ny.android.customer.publics.city.db.util.CityProvinceDbUtil;
import com.ny.android.customer.publics.city.db.util.CityTownDbUtil;
import com.ny.android.customer.publics.city.entity.CityAreaEntity;
import com.ny.android.customer.publics.city.entity.CityEntity;
import com.ny.android.customer.publics.city.entity.CityProvinceEntity;
import com.ny.android.customer.publics.city.entity.CityTownEntity;
import com.ny.android.customer.tinker.MyLogImp;
import com.ny.android.customer.tinker.SNKTinkerApplicationContext;
import com.ny.android.customer.tinker.SNKTinkerManager;
import com.ny.android.customer.util.CityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.SLog;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SNKApplicationLike extends DefaultApplicationLike {

    private static final String TAG = "Tinker.SampleApplicationLike";

    public SNKApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        // All launch arguments go straight to DefaultApplicationLike unchanged.
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // you must install multiDex whatever tinker is installed!
        MultiDex.install(base);

        // 安装tinker
        SNKTinkerApplicationContext.application = getApplication();

        // Both static fields get the same Application, so code reading either sees this process's
        // application.
        SNKTinkerApplicationContext.context = getApplication();

        // The manager receives this delegate before installTinker is called with it below.
        SNKTinkerManager.setTinkerApplicationLike(this);

        SNKTinkerManager.initFastCrashProtect();

        SNKTinkerManager.setUpgradeRetryEnable(true);

        // The log implementation is set ahead of installTinker, so messages written during
        // installation go through MyLogImp.
        TinkerInstaller.setLogIml(new MyLogImp());
        SNKTinkerManager.installTinker(this);
        Tinker.with(getApplication());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the helpers below, since initEventBus, initStatistics and the
        // ButterKnife line read AppConfig.isDebug or AppConfig.isUmengStatistics.
        AppConfig.initConfig(false, 2, false, true, 15);
        // DBFlow is initialized before initCityData at the end of onCreate starts writing city
        // rows.
        initDbFlow();
        initEventBus();
        initStatistics();
        initShareSDK();
        SDKInitializer.initialize(getApplication());
        //用此方法设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
        ButterKnife.setDebug(AppConfig.isDebug);
        // Runs outside any try block, so an exception here ends onCreate before the folders and
        // city data are set up.
        ImHelper.getInstance().init(getApplication());
        initFile();
        initCityData();
    }

    private void initDbFlow() {
        try {
            FlowManager.init(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initShareSDK() {
        try {
            MobSDK.init(getApplication(), "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEventBus() {
        try {
            EventBus.builder().throwSubscriberException(AppConfig.isDebug).installDefaultEventBus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initStatistics() {
        // The channel is read before the try block and is logged and passed to UMConfigure as the
        // channel name.
        String channel = WalleChannelReader.getChannel(getApplication());
        SLog.d(" Channel :" + channel);
        try {
            // When the statistics flag is false, the channel is still read and logged but no
            // statistics SDK is configured.
            if (AppConfig.isUmengStatistics) {
                UMConfigure.init(getApplication(), "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);
                //第一个参数是上下文，第三个参数channel是渠道
                UMConfigure.setLogEnabled(AppConfig.isDebug);
                UMConfigure.setEncryptEnabled(true);
                //会话统计使用普通类型
                MobclickAgent.setScenarioType(getApplication(), MobclickAgent.EScenarioType.E_UM_NORMAL);
                //禁止默认的页面统计方式，这样将不会再自动统计Activity
                MobclickAgent.openActivityDurationTrack(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFile() {
        try {
            // 初始化程序数据文件
            boolean firstPress = SharedPreferenceUtil.get(getApplication(), "first_load_app", true);
            if (firstPress) {
                FileUtil.createDirFile(FileUtil.DOWNLOAD_PATH_SNK);
                FileUtil.createDirFile(FileUtil.IMG_PATH_PICTURE);
                FileUtil.createDirFile(FileUtil.IMG_PATH_PERM);
                FileUtil.createDirFile(FileUtil.IMG_PATH_TMEP);
                FileUtil.createDirFile(FileUtil.IMG_PATH_HEADER);
                FileUtil.createDirFile(FileUtil.VEDIO_PATH_SNK);
                FileUtil.createDirFile(FileUtil.IMG_PATH_SNK_VEDIO_COVER);
                FileUtil.createDirFile(FileUtil.AUDIO_PATH_SNK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initCityData() {
        try {
            // 首次启动时将城市数据写入数据库
            boolean firstPress = SharedPreferenceUtil.get(getApplication(), "first_load_location_city", true);
            if (firstPress) {
                // The import runs on a new thread so that reading and saving every city row does
                // not block onCreate on the main thread.
                new Thread(() -> {
                    // Three lists are loaded before any row is saved: provinces, then towns, then
                    // areas.
                    ArrayList<CityEntity> provinces = CityUtil.getCityEntityList(getApplication(), CityUtil.CITY_PROVINCE);
                    ArrayList<CityEntity> towns = CityUtil.getCityEntityList(getApplication(), CityUtil.CITY_CITY);
                    ArrayList<CityEntity> areas = CityUtil.getCityEntityList(getApplication(), CityUtil.CITY_COUNTRY);


                    for (CityEntity cityEntity : provinces) {
                        // Province rows keep id, name and code; the town and area rows below also
                        // carry p_code.
                        CityProvinceDbUtil.getInstance().saveCityProvince(new CityProvinceEntity(cityEntity.id, cityEntity.name, cityEntity.code));
                    }
                    for (CityEntity cityEntity : towns) {
                        CityTownDbUtil.getInstance().saveCityTown(new CityTownEntity(cityEntity.id, cityEntity.name, cityEntity.code, cityEntity.p_code));
                    }
                    for (CityEntity cityEntity : areas) {
                        CityAreaDbUtil.getInstance().saveCityArea(new CityAreaEntity(cityEntity.id, cityEntity.name, cityEntity.code, cityEntity.p_code));
                    }
                    // The flag is cleared only once every row is saved, so an import cut short
                    // runs again on a later launch.
                    SharedPreferenceUtil.set(getApplication(), "first_load_location_city", false);
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }

}
