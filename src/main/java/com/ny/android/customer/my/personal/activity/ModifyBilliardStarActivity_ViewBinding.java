package com.ny.android.customer.my.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseGridActivity_ViewBinding;

/**
 * Butter Knife binding for ModifyBilliardStarActivity. unbind clears what the constructor set.
 */
public class ModifyBilliardStarActivity_ViewBinding extends BaseGridActivity_ViewBinding {
    private ModifyBilliardStarActivity target;

    private View mmbLikeGridView;
    private View mmbChangeView;

    @UiThread
    public ModifyBilliardStarActivity_ViewBinding(final ModifyBilliardStarActivity target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.mmb_like_grid, "field 'mmb_like_grid' and method 'clickHobbyItem'");
        target.mmb_like_grid = Utils.castView(view, R.id.mmb_like_grid, "field 'mmb_like_grid'", GridView.class);
        mmbLikeGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.clickHobbyItem(p2);
            }
        });
        view = Utils.findRequiredView(source, R.id.mmb_change, "method 'changeBilliardStars'");
        mmbChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeBilliardStars();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyBilliardStarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmb_like_grid = null;

        ((AdapterView<?>) mmbLikeGridView).setOnItemClickListener(null);
        mmbLikeGridView = null;
        mmbChangeView.setOnClickListener(null);
        mmbChangeView = null;

        super.unbind();
    }
}
