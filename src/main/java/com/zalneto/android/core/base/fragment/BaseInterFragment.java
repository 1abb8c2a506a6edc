/*
 * Base fragment that sets up a toolbar, an options menu and page statistics from overridable
 * getters; subclasses return title, menu and icon values, and the defaults (0 or null) mean
 * nothing is shown. initToolbar reads views out of rootView, so it runs only after rootView is
 * inflated, which BaseFragment.onCreateView does before initView and initData. onViewCreated turns
 * the options menu on when any menu getter is non-default. onCreateOptionsMenu then builds items
 * from the same getters, and onOptionsItemSelected routes taps to the onMenuItemClick hooks.
 */
package com.zalneto.android.core.base.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalneto.android.core.R;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.base.inter.IContentView;
import com.zalneto.android.core.util.NullUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>
 * 描述：Frgament基类
 */
public abstract class BaseInterFragment extends Fragment implements IContentView {

    protected Toolbar  toolbar;//toolbar
    protected View     rootView;//根布局
    public    TextView toolbar_right_menu_1;//toolbar右边第一个Menu
    private   TextView toolbar_title;//toolbar标题
    private   boolean  isMenuOnBlocking;//是否屏蔽menu点击

    /**
     * 根据是否设置了menu决定是否显示动作条菜单
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without setHasOptionsMenu(true) the system never calls this fragment's
        // onCreateOptionsMenu, so the menu getters would have no effect.
        if (getMenuTextRes() != 0 || NullUtil.isNotNull(getMenuTextStr()) || getMenuTextStrs() != null) {
            // 通知fragmen可以增加动作条菜单项了
            setHasOptionsMenu(true);
        } else {
            // 通知fragmen不需要增加动作条菜单项
            setHasOptionsMenu(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The page name is the runtime class name, so each subclass is counted as its own page;
        // onPause ends the same name.
        if (AppConfig.isUmengStatistics) {
            MobclickAgent.onPageStart(this.getClass().getName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.isUmengStatistics) {
            MobclickAgent.onPageEnd(this.getClass().getName());
        }
    }

    /**
     * 初始化ToolBar
     */
    public void initToolbar() {
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar_title = (TextView) rootView.findViewById(R.id.toolbar_title);
            View viewById = rootView.findViewById(R.id.toolbar_back);
            toolbar_right_menu_1 = (TextView) rootView.findViewById(R.id.toolbar_right_menu_1);
            //设置标题
            if (null != toolbar_title) {
                // Both title getters are applied in turn, so a non-null getTitleStr overrides
                // getTitleRes.
                if (getTitleRes() != 0) {
                    toolbar_title.setText(getTitleRes());
                }
                if (getTitleStr() != null) {
                    toolbar_title.setText(getTitleStr());
                }
                if (getTitleRightDrawable() != 0) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), getTitleRightDrawable());
                    // setCompoundDrawables needs explicit bounds; the minimum width and height
                    // draw the icon at its own size to the right of the title.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    toolbar_title.setCompoundDrawables(null, null, drawable, null);
                }
            }
            //设置标题右侧menu
            if (null != toolbar_right_menu_1) {
                // The right-hand text menu is shown only when getRightMenuTextRes is non-zero;
                // otherwise GONE hides it so it takes no space.
                if (getRightMenuTextRes() != 0) {
                    toolbar_right_menu_1.setVisibility(View.VISIBLE);
                    toolbar_right_menu_1.setText(getRightMenuTextRes());
                    if (getRightMenuColorRes() != 0) {
                        toolbar_right_menu_1.setTextColor(getRightMenuColorRes());
                    }
                    //注册右边菜单按钮
                    toolbar_right_menu_1.setOnClickListener(v -> onRightMenuClick());
                } else {
                    toolbar_right_menu_1.setVisibility(View.GONE);
                }
            }
            toolbar.inflateMenu(R.menu.test);
            AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
            // toolbar_back must exist in any layout that has a toolbar, because it is used here
            // without a null check.
            if (isShowToolbarBack()) {
                viewById.setVisibility(View.VISIBLE);
                viewById.setOnClickListener(v -> popBackStack());
            } else {
                viewById.setVisibility(View.GONE);
            }

            if (null != compatActivity) {
                // This makes the toolbar the support action bar, so options-menu items added in
                // onCreateOptionsMenu appear on it.
                compatActivity.setSupportActionBar(toolbar);
            }
        }
    }

    /**
     * 初始化Fragment中的控件
     */
    public void initView() {
    }

    /**
     * 初始化本界面中所有数据
     */
    public void initData() {
        // A failing cache load is caught and printed so that view creation carries on. Subclasses
        // that override initData should call super to keep cache loading.
        try {
            //加载缓存
            showCacheData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getMenuIconRes() {
        return 0;
    }

    public int[] getMenuIconRess() {
        return null;
    }

    public int getRightMenuColorRes() {
        return 0;
    }

    /**
     * 初始化参数
     */
    public void initArgumentsData(Bundle argumentsData) {
    }

    /**
     * 默认是否显示Activity返回按钮
     */
    public boolean isShowToolbarBack() {
        return false;
    }

    /**
     * @return 标题字符串资源id
     */
    public int getTitleRes() {
        return 0;
    }

    /**
     * @return 标题字符串
     */
    public String getTitleStr() {
        return null;
    }

    /**
     * @return 菜单字符串资源id
     */
    public int getMenuTextRes() {
        return 0;
    }

    /**
     * @return 菜单字符串
     */
    public String getMenuTextStr() {
        return null;
    }

    /**
     * @return 菜单字符串数组
     */
    public String[] getMenuTextStrs() {
        return null;
    }

    /**
     * 在进入页面时加载缓存数据
     */
    public void showCacheData() {
    }

    /**
     * 缓存数据（实现了缓存才需要重写此方法）
     *
     * @param res - 保存的数据
     */
    public void savaCacheData(String res) {
    }

    public void onMenuItemClick() {
    }

    public void onMenuItemClick(int ResId) {
    }

    public int getRightMenuTextRes() {
        return 0;
    }

    public void onRightMenuClick() {
    }

    public int getTitleRightDrawable() {
        return 0;
    }

    /**
     * @return 是否启动eventBus
     */
    public boolean isRegistEventBus() {
        return false;
    }

    /**
     * 摧毁当前Fragment并返回上一个Fragment
     */
    public void popBackStack() {
        getFragmentManager().popBackStack();
    }

    /**
     * TOOLBAR menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (toolbar != null) {
            // Items from the array get an id and order equal to their index; for example, two
            // texts give ids 0 and 1, and that id is what onMenuItemClick(int) later receives. A
            // non-null icon array is indexed the same way, so it must be at least as long as the
            // text array.
            if (getMenuTextStrs() != null) {
                for (int i = 0; i < getMenuTextStrs().length; i++) {
                    if (getMenuIconRess() != null) {
                        menu.add(0, i, i, getMenuTextStrs()[i]).setIcon(getMenuIconRess()[i]);
                    } else {
                        menu.add(0, i, i, getMenuTextStrs()[i]);
                    }

                }
            }
            if (getMenuTextStr() != null) {
                if (getMenuIconRes() != 0) {
                    menu.add(getMenuTextStr()).setIcon(getMenuIconRes());
                } else {
                    menu.add(getMenuTextStr());
                }
            }
            if (getMenuTextRes() != 0) {
                if (getMenuIconRes() != 0) {
                    menu.add(getMenuTextRes()).setIcon(getMenuIconRes());
                } else {
                    menu.add(getMenuTextRes());
                }
            }

            // Every item in the menu at this point is forced to show as an action rather than in
            // the overflow.
            int ct = menu.size();
            for (int i = 0; i < ct; i++) {
                //设置icon显示
                MenuItemCompat.setShowAsAction(menu.getItem(i), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * toolbar menu item click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isResult = false;
        if (isMenuOnBlocking) {
            return false;
        } else {
            // The handler does not check which item was tapped. When a single menu text is set,
            // onMenuItemClick() runs for every item, and when an array is set,
            // onMenuItemClick(int) also runs with the tapped item's id.
            if (getMenuTextStr() != null || getMenuTextRes() != 0) {
                onMenuItemClick();
            }
            if (getMenuTextStrs() != null) {
                onMenuItemClick(item.getItemId());
            }
            // The result comes from the default implementation, not from the hooks above.
            isResult = super.onOptionsItemSelected(item);
        }
        return isResult;
    }
}
