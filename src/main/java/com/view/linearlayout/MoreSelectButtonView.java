/*
 * Shows a tappable button in the center of this layout, either an icon or a text label, that opens
 * a dialog anchored below it at the right and listing the given strings. initView builds the
 * button once, setSelectStringText builds the vertical list of item views, each tagged with its
 * index, and onClick sends button taps to showSelectDialog and item taps to the
 * OnItemCheckListener with that index before dismissing. The dialog takes selectView as its
 * content only when it is first created, so setSelectStringText has to run before the first tap.
 */
package com.view.linearlayout;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ny.android.customer.R;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 下拉菜单
 */
public class MoreSelectButtonView extends RelativeLayout implements android.view.View.OnClickListener {
    private Context context;

    private String[] selectStrs;

    private Dialog selectDialog;

    private LinearLayout selectView;

    private int background;
    private int selectedTextColor;
    private int unselectedTextColor;

    /**
     * lp and dialogWindow are captured once when the dialog is created and are reused to
     * reposition it on every show.
     */
    private WindowManager.LayoutParams lp = null;
    private Window dialogWindow = null;

    private OnItemCheckListener mOnItemCheckListener;

    private int moreTextViewID = R.id.MoreSelectButtonTextView;
    private int moreImageViewID = R.id.MoreSelectButtonImageView;
    private int moreViewID = R.id.MoreSelectButtonMainView;

    private RelativeLayout moreView;
    private TextView moreTextView;
    private ImageView moreImageView;

    /**
     * Item views in the order they were added; setText indexes into this list.
     */
    private ArrayList<TextView> views = new ArrayList<>();

    public MoreSelectButtonView(Context context) {
        super(context);
        init(context);
    }

    public MoreSelectButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoreSelectButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // background is put back on the button when the dialog closes. unselectedTextColor serves
        // as the button's highlight while the dialog is open and as the list's background.
        background = ContextCompat.getColor(context, android.R.color.transparent);
        selectedTextColor = ContextCompat.getColor(context, R.color.text_orange);
        unselectedTextColor = ContextCompat.getColor(context, R.color.text_gray);

        initView();
    }

    private void initView() {

        moreView = new RelativeLayout(context);

        moreTextView = new TextView(context);
        moreTextView.setId(moreTextViewID);
        moreTextView.setTextSize(15);
        moreTextView.setTextColor(selectedTextColor);
        LayoutParams moreButtonParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which centers the label in moreView.
        moreButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        moreView.addView(moreTextView, moreButtonParams);

        // 按钮图片
        moreImageView = new ImageView(context);
        moreImageView.setId(moreImageViewID);
        // This runs after moreTextView exists because it also clears and hides the text, so the
        // icon is the initial face of the button.
        setMoreTextViewBgImage(R.drawable.icon_operate_black);
        LayoutParams moreImageViewParams = new LayoutParams(
                DipUtil.dip2px(context, 18), DipUtil.dip2px(context, 18));
        moreImageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        moreView.addView(moreImageView, moreImageViewParams);


        moreView.setId(moreViewID);
        moreView.setOnClickListener(this);
        moreView.setPadding(DipUtil.dip2px(context, 15), DipUtil.dip2px(context, 8),
                DipUtil.dip2px(context, 15), DipUtil.dip2px(context, 8));
        LayoutParams moreViewParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        addView(moreView, moreViewParams);
    }

    /**
     * 设置弹出显示的文本
     *
     * @param listString
     */
    public void setSelectStringText(String[] listString) {

        // Null or empty input keeps the earlier selectStrs, selectView and items.
        if (listString == null || listString.length <= 0) {
            return;
        }
        // selectStrs is kept for the range check on item tags in onClick.
        selectStrs = listString;
        if (selectView != null) {
            this.removeView(selectView);
        }
        selectView = new LinearLayout(context);
        selectView.setOrientation(LinearLayout.VERTICAL);
        selectView.setGravity(Gravity.CENTER_HORIZONTAL);
        selectView.setBackgroundColor(unselectedTextColor);

        int paddingLeft = DipUtil.dip2px(context, 10);
        int paddingTop = DipUtil.dip2px(context, 8);
        // Each item's tag is its array index, which onClick reads back and passes to the listener.
        for (int i = 0; i < listString.length; i++) {

            TextView itemTextView = new TextView(context);
            itemTextView.setTag(i);
            LinearLayout.LayoutParams itemTextViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            itemTextView.setGravity(Gravity.CENTER);
            itemTextView.setTextSize(16);
            itemTextView.setText(listString[i]);
            itemTextView.setTextColor(ContextCompat.getColor(context, R.color.orange_white));
            itemTextView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
            itemTextView.setOnClickListener(this);
            itemTextView.setLayoutParams(itemTextViewParams);
            selectView.addView(itemTextView);

            views.add(itemTextView);
        }
    }

    /**
     * 设置弹出显示的文本
     *
     * @param position
     * @param text
     */
    public void setText(int position, String text) {
        // position counts items in views, so a value outside its range throws
        // IndexOutOfBoundsException.
        views.get(position).setText(text);
    }

    /**
     * 设置按钮背景文本
     */
    public void setMoreTextViewText(String text) {
        // Switches to text mode, with the label shown and the icon gone; setMoreTextViewBgImage
        // does the reverse, so only one of them is visible at a time.
        if (moreImageView != null) {
            moreTextView.setText(text);
            moreTextView.setVisibility(View.VISIBLE);
            moreImageView.setVisibility(View.GONE);
        }
    }


    /**
     * 设置按钮背景图片
     *
     * @param resource
     */
    public void setMoreTextViewBgImage(int resource) {
        if (moreImageView != null) {
            moreImageView.setImageResource(resource);
            moreTextView.setText("");
            moreImageView.setVisibility(View.VISIBLE);
            moreTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Button parts are recognized by id; any other view reaching here is an item view whose
        // Integer tag was set in setSelectStringText.
        if (v.getId() == moreViewID || v.getId() == moreTextViewID || v.getId() == moreImageViewID) {
            moreView.setBackgroundColor(unselectedTextColor);
            showSelectDialog();
        } else {
            int tag = (Integer) v.getTag();
            if (tag >= 0 && tag <= selectStrs.length) {
                if (mOnItemCheckListener != null)
                    mOnItemCheckListener.itemCheckListener(tag);
                selectDialog.dismiss();
            }
        }
    }

    public void showSelectDialog() {
        if (selectDialog == null) {
            selectDialog = new Dialog(context, R.style.selectDialog);
            // Every dismissal, including a touch outside the dialog, resets the button's highlight
            // to the transparent background.
            selectDialog.setOnDismissListener(dialog -> moreView.setBackgroundColor(background));
            selectDialog.setContentView(selectView);
            selectDialog.setCanceledOnTouchOutside(true); // 点击Dialog外部消失

            //获取Dialog所在的窗体
            dialogWindow = selectDialog.getWindow();
            //设置Dialog从窗体右上角弹出
            if (dialogWindow != null) {
                lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.TOP | Gravity.END);
            }
        }

        //获得more控件的位置
        int[] location = new int[2];
        moreView.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // With TOP|END gravity, lp.x is the offset from the right edge and lp.y the offset from
        // the top. E.g. on a screen 1080 px wide, a button at x 960 with width 120 gives lp.x =
        // 1080 - 1080 = 0, flush right; a button at y 200 with height 60 and a 72 px status bar
        // gives lp.y = 188, just below the button.
        lp.x = outMetrics.widthPixels - (x + moreView.getWidth()); // 新位置X坐标
        lp.y = y + moreView.getHeight() - ScreenUtil.getStatusHeight(context); // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        // A tap while the dialog is open closes it, so the button toggles the list.
        if (selectDialog.isShowing()) {
            selectDialog.dismiss();
        } else {
            selectDialog.show();
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener mOnItemCheckListener) {
        this.mOnItemCheckListener = mOnItemCheckListener;
    }

    public interface OnItemCheckListener {
        /**
         * Receives the index of the tapped item among the strings given to setSelectStringText.
         */
        void itemCheckListener(int position);
    }


    @Override
    public boolean hasOverlappingRendering() {
        // false tells the framework that no offscreen layer is needed when alpha is applied to
        // this view.
        return false;
    }
}
