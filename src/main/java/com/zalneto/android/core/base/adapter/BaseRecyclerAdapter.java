/*
 * RecyclerView counterpart of the list adapter: it holds an ArrayList of T, inflates the
 * subclass's layout in onCreateViewHolder, asks the subclass for a RecyclerViewHolder and binds
 * each position through setView. Click and long-click listeners are attached in onBindViewHolder,
 * so a listener set after rows are bound reaches them only on their next bind. Mutators edit the
 * list and then call notifyDataSetChanged, which rebinds all rows.
 */
package com.zalneto.android.core.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalneto.android.core.R;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.base.listener.OnItemClickListener;
import com.zalneto.android.core.base.listener.OnItemLongClickListener;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * <p>
 * 描述：RecyclerView适配器基类
 */

//T列表的bean实体
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Shared in the same way as a passed-in list: the two-argument constructor keeps the caller's
     * object itself as this field.
     */
    private ArrayList<T> list = new ArrayList<>();//当前设置数据的集合

    protected Context        context;
    protected LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置内容view 必须
     *
     * @return
     */
    protected abstract int getContentViewId();

    /**
     * 初始化ViewHolder
     *
     * @param view
     * @return
     */
    protected abstract RecyclerViewHolder getHolder(View view);

    /**
     * 绑定数据
     *
     * @param viewHolder 当前viewHolder对象
     * @param position   当前集合中的位置
     * @param t   对应集合中的实体
     */
    protected abstract void setView(RecyclerViewHolder viewHolder, int position, T t);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(getContentViewId(), parent, false);
        // There is no hook here for a custom drawable; when enabled, every row gets the library
        // ripple background.
        if (isSetRippleBg()) {
            inflate.setBackgroundResource(R.drawable.ripple_list_item_bg);
        }
        return getHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        if (onItemClickListener != null) {
            // position is the value at bind time, and it stays correct only because every mutator
            // rebinds all rows with notifyDataSetChanged.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                onItemLongClickListener.onItemLongClick(view, position);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            });
        }

        setView(holder, position, getListItem(position));
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids are only stable while the list is unchanged.
        return position;
    }

    @Override
    public int getItemCount() {
        return NullUtil.isNotNull(list) ? list.size() : 0;
    }

    /**
     * @description 简单使用dialog方法
     */
    protected void showDialog() {
        // Opens the shared loading dialog with this adapter's context; close it with
        // dissmissDialog.
        DialogUtil.showLoadingDialog(context, false);
    }

    /**
     * @description 关闭dialog方法
     */
    protected void dissmissDialog() {
        DialogUtil.dismissLoadingDialog();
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
        list.add(0, t);
        // Like the others, this mutator rebinds everything with notifyDataSetChanged, so the
        // rows after the new item report their shifted positions.
        notifyDataSetChanged();
    }

    /**
     * @description (util方法)设置单个iem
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
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * @description (util方法)移除某条
     * @params t 对象
     */
    public void remove(T t) {
        // t must be in the list: for an absent item indexOf gives -1 and remove(-1) throws
        // IndexOutOfBoundsException. With duplicates, only the first equal item is removed.
        int position = list.indexOf(t);
        remove(position);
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
     * 清空所有
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * @return 是否设置item点击炫彩背景
     * @description 默认true 需要点击效果 返回false不设置点击效果
     */
    public boolean isSetRippleBg() {
        return true;
    }

    // item点击事件接口
    protected OnItemClickListener onItemClickListener;

    /**
     * item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Read in onBindViewHolder. Passing null stops later binds from attaching a listener, but
        // leaves listeners already set on bound rows.
        this.onItemClickListener = onItemClickListener;
    }

    //item长按事件
    protected OnItemLongClickListener onItemLongClickListener;

    /**
     * item长按事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        // Same timing as the click listener: it takes effect on rows bound afterwards.
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
