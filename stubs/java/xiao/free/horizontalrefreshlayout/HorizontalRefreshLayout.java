package xiao.free.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import xiao.free.horizontalrefreshlayout.refreshhead.LoadingRefreshHeader;

/**
 * Stand-in for HorizontalRefreshLayout: when its content (the first child) is pulled past its
 * left (side 0) or right (side 1) end, it shows that side's header and calls the RefreshCallBack;
 * onRefreshComplete hides the header again.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    private final View[] headers = new View[2];
    private final int touchSlop;
    private RefreshCallBack refreshCallBack;
    private float downX;
    private boolean refreshing;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshCallback(RefreshCallBack callBack) {
        refreshCallBack = callBack;
    }

    public void setRefreshHeader(LoadingRefreshHeader header, int side) {
        if (headers[side] != null) {
            removeView(headers[side]);
        }
        headers[side] = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                (side == 0 ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL));
    }

    public void onRefreshComplete() {
        refreshing = false;
        for (View header : headers) {
            if (header != null) {
                header.setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pulledSide(event.getX() - downX) != -1;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && refreshCallBack != null) {
            int side = pulledSide(event.getX() - downX);
            if (side != -1) {
                refreshing = true;
                if (headers[side] != null) {
                    headers[side].setVisibility(VISIBLE);
                }
                if (side == 0) {
                    refreshCallBack.onLeftRefreshing();
                } else {
                    refreshCallBack.onRightRefreshing();
                }
            }
        }
        return true;
    }

    /**
     * 0 when a pull of dx goes past the content's left end, 1 past its right end, else -1.
     */
    private int pulledSide(float dx) {
        View content = getChildAt(0);
        if (content == null || Math.abs(dx) < touchSlop) {
            return -1;
        }
        if (dx > 0 && !content.canScrollHorizontally(-1)) {
            return 0;
        }
        if (dx < 0 && !content.canScrollHorizontally(1)) {
            return 1;
        }
        return -1;
    }
}
