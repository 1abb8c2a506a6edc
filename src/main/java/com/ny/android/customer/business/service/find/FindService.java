package com.ny.android.customer.business.service.find;

import com.ny.android.customer.base.request.RequestCallback2;

/**
 * 发现相关服务接口
 */

public interface FindService {

    /**
     * 获取推荐数据列表
     */
    void getRecommendContent(RequestCallback2 callback, int tag,int pageNumber,String position,String cityCode);

    /**
     * 获取发现推荐新闻列表
     */
    void getFindRecommendContent(RequestCallback2 callback, int tag,int pageNumber,String position,String cityCode,int limit);
}
