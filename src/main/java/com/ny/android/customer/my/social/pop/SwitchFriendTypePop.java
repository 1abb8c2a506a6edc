/*
 * Builds and immediately shows a small drop-down list of strings next to an anchor view; tapping
 * an entry reports its index to the callback and closes the popup. The constructor does all the
 * work, so creating an instance is what displays it, and setOnDismiss can only be attached once it
 * is already showing.
 */
package com.ny.android.customer.my.social.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ny.android.customer.R;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 换朋友类型PopupWindow
 *
 */
public class SwitchFriendTypePop {

    private final PopupWindow pop;

    /**
     * 换朋友类型PopupWindow
     *
     * @param context               所在上下文
     * @param ll_add_friend_pop_tab PopupWindow悬浮的下拉控件
     * @param data                  PopupWindow的数据
     * @param callBack              PopupWindow的点击回调
     */
    public SwitchFriendTypePop(Context context, View ll_add_friend_pop_tab,
                               ArrayList<String> data, SCallBack<Integer> callBack) {
        //屏幕宽度
        int width = ScreenUtil.getScreenWidth(context);

        //展示的View
        View popView = LayoutInflater.from(context).inflate(R.layout.public_listview, null);
        //创建PopupWindow
        pop = new PopupWindow(popView, DipUtil.dip2px(context, 80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的内容可以触摸
        pop.setTouchable(true);
        //设置PopupWindow点击空白处可以被消除
        pop.setOutsideTouchable(true);
        //设置PopupWindow背景透明
        pop.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));

        pop.setAnimationStyle(R.style.popu_animation_scale_bottom_top_200);

        // PopupWindow内容布局中的ListView布局控件
        ListView listView = (ListView) popView.findViewById(R.id.listview);
        // Each row inflates swith_friend_type_item and the adapter writes the string into its
        // tv_friend_type view, so the position passed to the callback is the index into data.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.swith_friend_type_item, R.id.tv_friend_type, data);
        listView.setAdapter(adapter);

        //ListView点击事件
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The callback runs before dismiss, so any dismiss listener fires after the caller has
            // handled the choice.
            callBack.onCallBack(position);
            pop.dismiss();
        });

        // The popup is 80dp wide and shifted right by the screen width minus 80dp, so with an
        // anchor that starts at the left screen edge its right edge meets the right screen edge;
        // if 80dp came to 240px on a 1080px screen, the x offset would be 840px.
        pop.showAsDropDown(ll_add_friend_pop_tab, width - DipUtil.dip2px(context, 80), 0);
    }

    /**
     * 给PopupWindow设置消失监听
     */
    public void setOnDismiss(PopupWindow.OnDismissListener listener) {
        pop.setOnDismissListener(listener);
    }

}
