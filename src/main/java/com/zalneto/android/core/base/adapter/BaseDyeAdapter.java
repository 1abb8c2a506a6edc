/*
 * Backs a ListView with an ArrayList of T. Subclasses supply the row layout id, build a ViewHolder
 * for a fresh row and fill it in setView. getView inflates a row only when no recycled view is
 * given, and stores the holder as the view's tag. On reuse it reads the holder back, so each
 * holder is built once per row view. Every list mutator changes the list and then calls
 * notifyDataSetChanged so the ListView redraws.
 */
package com.zalneto.android.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalneto.android.core.R;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * <p>
 * 描述：ListView适配器画染类
 */

//T列表的bean实体
public abstract class BaseDyeAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater mInflater;

    /**
     * Starts empty, but the two-argument constructor replaces it with the caller's own list
     * object, so later changes made through either reference are seen by both.
     */
    private ArrayList<T> list = new ArrayList<>();//当前设置数据的集合

    /**
     * 初始化ViewHolder
     *
     * @param view
     * @return
     */
    protected abstract ViewHolder getHolder(View view);

    /**
     * 设置内容view 必须
     *
     * @return
     */
    protected abstract int getContentViewId();

    /**
     * 给控件设置数据
     *
     * @param viewHolder 当前viewHolder对象
     * @param position   当前位置
     * @param t   对应集合中的实体
     */
    protected abstract void setView(ViewHolder viewHolder, int position, T t);

    public BaseDyeAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 构造
     *
     * @param context 上下文对象
     * @param list    设置的list对象
     */
    public BaseDyeAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The ListView takes the row count from here; it must match the list so getView never asks
        // getListItem for a position past the end.
        return NullUtil.isNotNull(list) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return NullUtil.isNotNull(list) ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder     = null;
        View       viewCache = convertView;
        if (viewCache != null) {
            // A recycled view already carries the holder set in the else branch, so this tag cast
            // only holds for views this adapter inflated.
            holder = (ViewHolder) viewCache.getTag();
        } else {
            convertView = mInflater.inflate(getContentViewId(), parent, false);
            holder = getHolder(convertView);
            convertView.setTag(holder);
            // The background is set only when a row is inflated, and a recycled row keeps it. With
            // isSetRippleBg true and setRippleBg returning 0 (the default), the library ripple
            // drawable is used; otherwise the subclass's resource id is used.
            if (isSetRippleBg()) {
                if (setRippleBg() != 0) {
                    convertView.setBackgroundResource(setRippleBg());
                } else {
                    convertView.setBackgroundResource(R.drawable.ripple_list_item_bg);
                }
            }
        }
        // Binding happens on both paths, fresh and recycled, so setView must reset every view it
        // touches or old values show through.
        setView(holder, position, getListItem(position));
        return convertView;
    }

    /**
     * @description 替换集合
     * @params list 集合
     */
    public void setList(ArrayList<T> list) {
        this.list.clear();
        addList(list);
    }

    /**
     * @description 添加集合
     * @params list 集合
     */
    public void addList(ArrayList<T> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * @description 添加单个对象
     * @params t 对象
     */
    public void add(T t) {
        // Inserts at index 0, so the newest item shows first and every other item moves down one
        // position.
        list.add(0, t);
        notifyDataSetChanged();
    }

    /**
     * @description (Util方法)设置单个iem
     * @params t 对象
     */
    public void set(int position, T t) {
        list.set(position, t);
        notifyDataSetChanged();
    }

    /**
     * @description 移除某条
     * @params position 集合中的position
     */
    public void remove(int position) {
        // ArrayList.remove throws IndexOutOfBoundsException when position is outside 0..size-1.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * @return 是否设置item点击炫彩背景
     * @description 默认true 需要点击效果 返回false不设置点击效果
     */
    public boolean isSetRippleBg() {
        return true;
    }

    /**
     * @return 炫彩点击背景资源id
     * @description 设置item用带点击效果的背景
     */
    public int setRippleBg() {
        return 0;
    }

    /**
     * @description 取得iem对象
     * @params position 集合中的position
     */
    public T getListItem(int position) {
        return list.get(position);
    }

    /**
     * @return 获取当前保存的集合
     */
    public ArrayList<T> getList() {
        return list;
    }

    /**
     * @brief 清除集合所有的元素 同时更新Adapter
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
