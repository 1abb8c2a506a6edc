/*
 * Builds and immediately shows a bottom-anchored popup list of chat actions, and turns a tapped
 * row into an integer action code for the caller's callback. The rows depend on userOrGroup: 0
 * gives one set, 1 another, and any other value a third. The constructor does all the work: it
 * inflates the layout, fills the labels, wires the cancel and item listeners, then creates and
 * shows the PopupWindow. Both listeners read popupWindow only when tapped, which is after it is
 * assigned at the end of the constructor. For mode 1 the reminder row's label and a stored
 * per-group flag stay in step: the label comes from the flag and a tap flips it.
 */
package com.ny.android.customer.message.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMGroup;
import com.ny.android.customer.R;
import com.ny.android.customer.message.adapter.ChatMenuPopAdapter;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.callback.SCallBack;

import java.util.ArrayList;

public class ChatMenuPop {
    private ChatMenuPopAdapter adapter;
    private PopupWindow popupWindow;
    public ChatMenuPop(Context context, View view,EMGroup group,int userOrGroup,SCallBack<Integer> callBack) {
        View v= LayoutInflater.from(context).inflate(R.layout.chat_menu, null);
        ListView lv=(ListView) v.findViewById(R.id.lv);
        TextView cancle=(TextView) v.findViewById(R.id.cancle);
        cancle.setOnClickListener(v1 -> {
            popupWindow.dismiss();
        });
        ArrayList<String> list = new ArrayList<>();
        if (userOrGroup == 0) {//单聊
            list.add("ta的资料");
            list.add("清空记录");
        }else{
            if(userOrGroup==1){
                list.add("小组战绩");
                // The key is the group id joined with the current user id, so each user keeps a
                // separate setting per group; the default false shows the "关闭提醒" (turn off
                // reminders) label.
                boolean isPushBlock = (boolean) SharedPreferenceUtil.get(context, group.getGroupId() + UserUtil.getUserId(), false);
                if(isPushBlock){
                    list.add("开启提醒");
                }else{
                    list.add("关闭提醒");
                }
                list.add("清空记录");
            }else {
                list.add("球馆详情");
                list.add("成员列表");
                list.add("关闭提醒");
                list.add("清空记录");
            }
        }
        adapter = new ChatMenuPopAdapter(context,list);
        lv.setAdapter(adapter);
        // Row positions map to codes by mode: mode 0 gives 1 and 2, mode 1 gives 3, 4 and 2, and
        // other modes give 5, 6, 4 and 2. The last row, clear records, always sends 2. For
        // example, in mode 1 a tap on position 1 flips the flag and then sends 4.
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            if(userOrGroup==0){
                switch (position) {
                    case 0:
                        callBack.onCallBack(1);
                        break;
                    case 1:
                        callBack.onCallBack(2);
                        break;
                }
            }else if(userOrGroup==1){
                switch (position) {
                    case 0:
                        callBack.onCallBack(3);
                        break;
                    case 1:
                        boolean isPushBlock = (boolean) SharedPreferenceUtil.get(context, group.getGroupId() + UserUtil.getUserId(), false);
                        // The flag is written before the callback, so a callback that rereads it
                        // sees the new value, and the next popup shows the opposite label.
                        SharedPreferenceUtil.set(context, group.getGroupId() + UserUtil.getUserId(), isPushBlock ? false : true);
                        callBack.onCallBack(4);
                        break;
                    case 2:
                        callBack.onCallBack(2);
                        break;
                }
            }else {
                switch (position) {
                    case 0:
                        callBack.onCallBack(5);
                        break;
                    case 1:
                        callBack.onCallBack(6);
                        break;
                    case 2:
                        callBack.onCallBack(4);
                        break;
                    case 3:
                        callBack.onCallBack(2);
                        break;
                }
            }
            // Runs after every row, including positions that match no case, so any tap closes the
            // menu.
            popupWindow.dismiss();
        });
        // Focusable, together with outside touch, lets a tap outside the popup or the back key
        // close it.
        popupWindow=new PopupWindow(v,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popu_animation_translate_top_bottom_500);
        popupWindow.showAtLocation(view,Gravity.BOTTOM,0,0);
    }



    /**
     * The listener reports 0 however the popup was closed, and it replaces any dismiss listener
     * set earlier.
     */
    public void setOnDissmissListener(SCallBack<Integer> sCallBack) {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(() -> {
                sCallBack.onCallBack(0);
            });
        }
    }
}
