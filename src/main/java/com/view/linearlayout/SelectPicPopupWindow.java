/*
 * Shows a full-width popup listing an array of strings as centred menu rows. The caller supplies
 * rows through initMenuListViewStr and a row handler through setMenuOnItemOnclik. The inner
 * adapter reads the outer menuListStr field directly, so swapping the array and notifying the
 * adapter refreshes the list. A row tap goes to the caller's handler and then closes the popup.
 * Each dismiss, whether from a row, a touch above the content or elsewhere, runs the dismiss
 * listener given to the constructor.
 */
package com.view.linearlayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ny.android.customer.R;
import com.zalneto.android.core.util.DipUtil;

//定义了从底部弹出的PopupWindow
@SuppressLint({"InflateParams", "ClickableViewAccessibility", "ViewHolder"})
public class SelectPicPopupWindow extends PopupWindow {
    private View mMenuView;
    private Activity context;
    // Null until initMenuListViewStr is called, and while null the adapter reports zero rows.
    String[] menuListStr = null;
    LayoutInflater inflater;
    AdapterView.OnItemClickListener onItemClickListener;
    SelectPicPopupWindowDismissListenner dismissListenner;
    private MenuListItemAdapter adapter;

    // Stores the given array as is and makes the list re-read its count and rows from it.
    public void initMenuListViewStr(String[] strs) {
        this.menuListStr = strs;
        adapter.notifyDataSetChanged();
    }

    public void setMenuOnItemOnclik(AdapterView.OnItemClickListener onItemOnclik) {
        this.onItemClickListener = onItemOnclik;
    }

    // Internal listener installed on the ListView. The caller's listener may be null, and the
    // popup still closes after any row tap.
    AdapterView.OnItemClickListener OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(arg0, arg1, position, arg3);
            }
            dismiss();
        }
    };

    // Overridden so the constructor's listener hears every close, including those from the row
    // handler and from touches above the content.
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListenner != null) {
            dismissListenner.onDismissListenner();
        }
    }

    public SelectPicPopupWindow(Activity context, SelectPicPopupWindowDismissListenner dismissListenner) {
        super(context);
        this.context = context;
        this.dismissListenner = dismissListenner;

        // The inflater must be set before the adapter is built, because the adapter's constructor
        // copies this field.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.menu_title_list, null);
        ListView list_menu = (ListView) mMenuView.findViewById(R.id.list_menu);
        list_menu.setOnItemClickListener(OnItemClickListener);
        adapter = new MenuListItemAdapter(context);
        list_menu.setAdapter(adapter);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(com.zalneto.android.core.R.style.popu_animation_scale_bottom_top_200);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        setBackgroundDrawable(dw);

        // 点击弹出内容以上的区域时关闭
        mMenuView.setOnTouchListener((v, event) -> {
            // Compares the touch y, in mMenuView coordinates, with the top of pop_layout. For
            // example, if pop_layout starts at 300 px, a release at y 120 closes the popup and one
            // at 350 does not. Returning true consumes every touch that reaches the root view.
            int height = mMenuView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });
    }

    public String[] getMenuListStr() {
        return menuListStr;
    }

    public interface SelectPicPopupWindowDismissListenner {
        void onDismissListenner();
    }

    class MenuListItemAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater mInflater;

        public MenuListItemAdapter(Context context) {
            super();
            this.context = context;
            // Reuses the outer class's inflater, which is only valid because the outer constructor
            // assigns it first.
            mInflater = inflater;
        }

        @Override
        public int getCount() {
            return menuListStr == null ? 0 : menuListStr.length;
        }

        @Override
        public Object getItem(int arg0) {
            // Positions passed here stay below getCount, so the array index is in range whenever
            // the array is non-null.
            return menuListStr == null ? null : menuListStr[arg0];
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call and ignores the recycled view. It then centres
            // the text and pads it 10 dp left and right and 15 dp top and bottom, converted to
            // pixels.
            view = mInflater.inflate(com.zalneto.android.core.R.layout.public_textview_gray_15, null);
            TextView tv = (TextView) view.findViewById(com.zalneto.android.core.R.id.textview);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark));
            tv.setPadding(DipUtil.dip2px(context, 10), DipUtil.dip2px(context, 15), DipUtil.dip2px(context, 10),
                    DipUtil.dip2px(context, 15));
            tv.setText(menuListStr[position]);
            return view;
        }

    }
}
