/*
 * Fetches the paged club list. It sends the device's latitude and longitude when CityUtil has
 * them, an optional keyword, the type and a city id. The two methods build identical parameters
 * and differ only in paging: one passes an explicit page size to putPagination, the other uses its
 * single-argument form.
 */
package com.ny.android.customer.business.impl.find;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.find.FindService;
import com.ny.android.customer.util.CityUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

/**
 * @ClassName: FindServiceImpl
 * @Description: 探索页面相关服务层实现类
 */
public class FindServiceImpl implements FindService {

    /**
     * 获取探索/推荐/全部/附近页内容
     */
    @Override
    public void getFindRecommendContent(RequestCallback2 callback, int requestCode, int pageNo
            , String keyword
            , String type
            , int size) {
        Params params = new Params();
        // Location and city are read from the callback's Context, so the callback must carry one.
        // lat and lng are each added only when present, and each is read twice.
        if (NullUtil.isNotNull(CityUtil.getLat(callback.getContext()))) {
            params.put("lat", CityUtil.getLat(callback.getContext()));
        }
        if (NullUtil.isNotNull(CityUtil.getLng(callback.getContext()))) {
            params.put("lng", CityUtil.getLng(callback.getContext()));
        }
        if (NullUtil.isNotNull(keyword)) {
            params.put("keyword", keyword);
        }
        // type is put unconditionally, while keyword is skipped when NullUtil.isNotNull rejects
        // it.
        params.put("type", type);
        // 没有当前城市时默认使用"3101"
        params.put("cityId", NullUtil.isNotNull(CityUtil.getCurrentCityCode(callback.getContext())) ? CityUtil.getCurrentCityCode(callback.getContext()) : "3101");
        // pageNo and size are both forwarded here; getRecommendContent below passes pageNo alone.
        params.putPagination(pageNo, size);
        OkHttpUtil.get(AppConfig.IP + "club/list", params, callback, requestCode);
    }

    /**
     * 获取探索/推荐/全部/附近页内容
     */
    @Override
    public void getRecommendContent(RequestCallback2 callback, int requestCode, int pageNo
            , String keyword
            , String type) {
        Params params = new Params();
        if (NullUtil.isNotNull(CityUtil.getLat(callback.getContext()))) {
            params.put("lat", CityUtil.getLat(callback.getContext()));
        }
        if (NullUtil.isNotNull(CityUtil.getLng(callback.getContext()))) {
            params.put("lng", CityUtil.getLng(callback.getContext()));
        }
        if (NullUtil.isNotNull(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("type", type);
        // 没有当前城市时默认使用"3101"
        params.put("cityId", NullUtil.isNotNull(CityUtil.getCurrentCityCode(callback.getContext())) ? CityUtil.getCurrentCityCode(callback.getContext()) : "3101");
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "club/list", params, callback, requestCode);
    }
}
