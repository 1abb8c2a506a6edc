/*
 * List fragment that adds its own binder, public request headers and an optional back-to-top
 * button to the paged list base. The button is used only when the layout contains btn_top. This
 * unbinder shadows the base one, so this class unbinds after super.onDestroy.
 */
package com.ny.android.customer.base.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ny.android.customer.R;
import com.ny.android.customer.base.request.PublicHeaderUtil;
import com.ny.android.customer.publics.listener.RecyclerViewScrollerListener;
import com.zalneto.android.core.util.http.Params;

public abstract class BaseRecyclerFragment<T> extends BaseCallBackRecyclerFragment<T> {

    protected Unbinder unbinder;

    @Override
    public void bind() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public Params getPublicHeaders() {
        return PublicHeaderUtil.getPublicHeaders(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        super.initView();
        View btn_top = rootView.findViewById(R.id.btn_top);
        if (btn_top != null) {
            // The scroll listener is handed the list, the button and onRefresh, which it can call
            // back.
            refreshRecyclerView.addOnScrollListener(new RecyclerViewScrollerListener(refreshRecyclerView, btn_top, this::onRefresh));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
