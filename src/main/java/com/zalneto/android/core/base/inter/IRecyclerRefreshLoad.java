/*
 * Contract for a paged list screen: request a page, supply its adapter, and turn one page's
 * response string into items.
 */
package com.zalneto.android.core.base.inter;

import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 单一Adapter并带刷新及加载更多功能
 */

public interface IRecyclerRefreshLoad<T> {

    void getData(int page);

    BaseRecyclerAdapter<T> getAdapter();

    ArrayList<T> getList(int page, String json);

}
