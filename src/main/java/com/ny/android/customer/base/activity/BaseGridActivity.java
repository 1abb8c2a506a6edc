/*
 * Shows a single-page grid. initView applies the column count and dp spacing and attaches the
 * adapter from getAdapter. initData and onRefresh call getData with request code 24. success for
 * that code caches the raw response, parses it with getList and replaces the adapter's rows. There
 * is no paging or empty view here, and other codes only reach the superclass.
 */
package com.ny.android.customer.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.inter.IGridView;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * 封装gridview
 */
public abstract class BaseGridActivity<T> extends BaseActivity implements IGridView<T> {

    @BindView(R.id.gridview)
    GridView gridView;
    /**
     * The adapter is created once in initView from getAdapter, and the list methods below delegate
     * to it.
     */
    private BaseDyeAdapter<T> adapter;

    @Override
    protected void success(int code, String response) {
        super.success(code, response);
        switch (code) {
            case 24:
                try {
                    savaCacheData(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The grid is cleared first, so an empty or null response leaves it empty.
                ArrayList<T> list = getList(response);
                clear();
                if (NullUtil.isNotNull(list)) {
                    adapter.setList(list);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A grid already filled by @BindView is kept; it is looked up by id only when still null.
        if (gridView == null) {
            gridView = (GridView) findViewById(R.id.gridview);
        }
        gridView.setNumColumns(getColumnsNum());
        // Spacing is applied only when both values are positive. The same pixel sizes also become
        // padding, so with the default 10 dp the outer edges get the same gap as between cells.
        if (getVerticalSpacing() > 0 && getHorizontalSpacing() > 0) {
            int spacingY = DipUtil.dip2px(context, getVerticalSpacing());
            int spacingX = DipUtil.dip2px(context, getHorizontalSpacing());
            gridView.setVerticalSpacing(spacingY);
            gridView.setHorizontalSpacing(spacingX);
            gridView.setPadding(spacingX, spacingY, spacingX, spacingY);
        }
        if (adapter == null) {
            adapter = getAdapter();
        }
        gridView.setAdapter(adapter);
        if (isSetItemClick()) {
            // The click handler receives just the grid position.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    onGridItemClick(position);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        getData(24);
    }

    public void onRefresh() {
        // The same first page is fetched again, with no refresh indicator.
        getData(24);
    }

    /**
     * 获取列数,子类可以重写改变
     */
    public int getColumnsNum() {
        return 3;
    }

    /**
     * 是否设置条目的点击事件,子类可以重写改变
     */
    public boolean isSetItemClick() {
        return true;
    }

    /**
     * 获取从上到下每个图标间的间距，子类可以重写改变
     */
    public int getVerticalSpacing() {
        return 10;
    }

    /**
     * 获取从左到右每个图标间的间距，子类可以重写改变
     */
    public int getHorizontalSpacing() {
        return 10;
    }

    public void set(int location, T element) {
        adapter.set(location, element);
    }

    public T getListItem(int location) {
        return adapter.getListItem(location);
    }

    public ArrayList<T> getList() {
        return adapter.getList();
    }

    public void clear() {
        adapter.clear();
    }
}
