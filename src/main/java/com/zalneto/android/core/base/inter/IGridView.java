/*
 * Contract for a paged grid screen: request a page, supply its adapter, turn a string into items
 * and handle a tap by position.
 */
package com.zalneto.android.core.base.inter;

import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.util.ArrayList;

public interface IGridView<T> {

    void getData(int page);

    BaseDyeAdapter<T> getAdapter();

    ArrayList<T> getList(String value);

    /**
     * 点击每一个item
     */
    void onGridItemClick(int position);

}
