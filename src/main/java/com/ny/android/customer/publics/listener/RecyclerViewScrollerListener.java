package com.ny.android.customer.publics.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalneto.android.core.base.callback.SCallBackNoParams;

/**
 * Shows the back-to-top button once the list has scrolled more than a screen. Tapping it returns
 * the list to the top and runs onTop (the screens pass their refresh).
 */
public class RecyclerViewScrollerListener extends RecyclerView.OnScrollListener {
    private View btnTop;

    public RecyclerViewScrollerListener(XRecyclerView recyclerView, View btnTop, SCallBackNoParams onTop) {
        this.btnTop = btnTop;
        btnTop.setVisibility(View.GONE);
        btnTop.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            btnTop.setVisibility(View.GONE);
            onTop.onCallBack();
        });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        btnTop.setVisibility(recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight() ? View.VISIBLE : View.GONE);
    }
}
