/*
 * AppCompatActivity base that adds Umeng page statistics, a layout-driven toolbar and an options
 * menu, each shaped by overridable hooks that return 0 or null by default. initToolbar finds the
 * toolbar views by id and fills the title, the right text button and the back button from those
 * hooks. onCreateOptionsMenu builds action items from the string, array and resource hooks.
 * onOptionsItemSelected sends clicks to onMenuItemClick unless blockedRightBtn has locked the
 * menu. initData only loads cached data through showCacheData.
 */
package com.zalneto.android.core.base.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalneto.android.core.R;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.base.inter.IContentView;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 带有Toolbar的基类Activity
 */
public abstract class BaseInterActivity extends AppCompatActivity implements IContentView {
    /**
     * When statistics are on, activity-level page tracking runs only while isStatisticsFragment is
     * false, which leaves page start and end to fragments. Session onResume and onPause are
     * reported either way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.isUmengStatistics) {
            if (!isStatisticsFragment) {
                MobclickAgent.onPageStart(getClass().getName());
            }
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.isUmengStatistics) {
            if (!isStatisticsFragment) {
                MobclickAgent.onPageEnd(getClass().getName());
            }
            MobclickAgent.onPause(this);
        }
    }

    /**
     * 统计fragment
     */
    protected boolean isStatisticsFragment = false;

    /**
     * 设置Activity统计模式
     *
     * @param statisticsFragment
     */
    public void setStatisticsFragment(boolean statisticsFragment) {
        // Set this before onResume; changing it between onResume and onPause would leave a page
        // start or page end unmatched.
        isStatisticsFragment = statisticsFragment;
    }

    public void initView() {

    }

    /**
     * The default loads cached data first; any exception from showCacheData is printed and
     * swallowed so creation continues. Overrides that skip super lose this step.
     */
    public void initData() {
        try {
            showCacheData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These stay null until initToolbar finds them in the layout. The setters below check for
     * null, so they do nothing before that or when the layout lacks these views.
     */
    private Toolbar toolbar;
    private TextView toolbar_title;
    private TextView toolbar_right_menu_1;

    private boolean isMenuOnBlocking; // 菜单按钮是否被锁定，即是否能按（防止多次请求）

    /**
     * 锁住菜单按钮
     */
    public void blockedRightBtn() {
        // Blocking only affects onOptionsItemSelected; clicks on the toolbar_right_menu_1 text
        // button still reach onRightMenuClick.
        this.isMenuOnBlocking = true;
    }

    /**
     * 解锁菜单按钮
     */
    public void releaseRightBtn() {
        this.isMenuOnBlocking = false;
    }

    public void setTitleRes(String str) {
        // Ignores strings that NullUtil rejects, and does nothing until initToolbar has found the
        // title view.
        if (toolbar_title != null && NullUtil.isNotNull(str)) {
            toolbar_title.setText(str);
        }
    }

    public void initIntentData(Intent intent) {

    }

    public void initToolbar() {
        // Everything below is skipped when the layout has no R.id.toolbar. The built-in title is
        // set to empty so only the custom toolbar_title view shows text.
        toolbar =  findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            toolbar_title = findViewById(R.id.toolbar_title);
            View toolbar_back = findViewById(R.id.toolbar_back);
            toolbar_right_menu_1 = findViewById(R.id.toolbar_right_menu_1);

            if (toolbar_title != null) {
                // getTitleStr wins over getTitleRes when both are set, because it is applied
                // second.
                if (getTitleRes() != 0) {
                    toolbar_title.setText(getTitleRes());
                }
                if (getTitleStr()!= null) {
                    toolbar_title.setText(getTitleStr());
                }
                if (getTitleRightDrawable() != 0) {
                    // Bounds are set explicitly because setCompoundDrawables, unlike the
                    // WithIntrinsicBounds variant, draws nothing without them; here they are the
                    // drawable's minimum size.
                    Drawable drawable = ContextCompat.getDrawable(this, getTitleRightDrawable());
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    toolbar_title.setCompoundDrawables(null, null, drawable, null);
                }
            }
            if (toolbar_right_menu_1 != null) { // 默认不显示
                // The text button shows only for a nonzero getRightMenuTextRes. A nonzero
                // getRightMenuColorRes is passed straight to setTextColor, and clicks go to
                // onRightMenuClick.
                if (getRightMenuTextRes() != 0) {
                    toolbar_right_menu_1.setVisibility(View.VISIBLE);
                    toolbar_right_menu_1.setText(getRightMenuTextRes());
                    if (getRightMenuColorRes() != 0) {
                        toolbar_right_menu_1.setTextColor(getRightMenuColorRes());
                    }
                    toolbar_right_menu_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onRightMenuClick();
                        }
                    });
                } else {
                    toolbar_right_menu_1.setVisibility(View.GONE);
                }
            }
            // The back button closes the keyboard before calling onBackPressed.
            if (isShowToolbarBack()) {
                toolbar_back.setVisibility(View.VISIBLE);
                toolbar_back.setOnClickListener(view -> {
                    KeyBoardUtil.closeKeybord(toolbar, BaseInterActivity.this);
                    BaseInterActivity.this.onBackPressed();
                });
            } else {
                toolbar_back.setVisibility(View.GONE);
            }
            // 把 Toolbar 当做 ActionBar 给设置
            setSupportActionBar(toolbar);
        }
    }

    /**
     * 是否显示toolbar左上角返回
     *
     * @return true 显示 false不显示
     */
    public boolean isShowToolbarBack() {
        return true;
    }

    /**
     * 控制Toolbar中的文字显示
     *
     * @return Toolbar中的文字资源
     */
    public int getTitleRes() {
        return 0;
    }

    /**
     * 获取title的str文字
     *
     * @return title
     */
    public String getTitleStr() {
        return null;
    }

    /**
     * 控制Menu（右边按钮）中的文字显示
     *
     * @return Menu中的文字资源
     */
    public int getMenuTextRes() {
        return 0;
    }

    /**
     * 已String控制Menu（右边按钮）中的文字显示
     *
     * @return
     */
    public String getMenuTextStr() {
        return null;
    }


    /**
     * 控制Menu（右边按钮）中的文字显示（多个菜单）
     *
     * @return Menu中的文字资源s
     */
    public String[] getMenuTextStrs() {
        return null;
    }

    /**
     * 控制Menu（右边按钮）中的文字边菜单icon显示
     *
     * @return getMenuIconRes
     */
    public int getMenuIconRes() {
        return 0;
    }

    /**
     * 控制Menu（右边按钮）中的文字边菜单icon显示（多个）
     *
     * @return getMenuIconRess
     */
    public int[] getMenuIconRess() {
        return null;
    }

    /**
     * 处理右边菜单item状态
     */
    public void onMenuItemClick() {

    }

    /**
     * 处理右边菜单item状态（多菜单）
     */
    public void onMenuItemClick(int viewid) {

    }

    /**
     * textView时，需要做的菜单
     *
     * @return int
     */
    public int getRightMenuTextRes() {
        return 0;
    }

    /**
     * menu文字颜色
     *
     * @return int
     */
    public int getRightMenuColorRes() {
        return 0;
    }

    /**
     * 右边菜单点击
     */
    public void onRightMenuClick() {

    }

    /**
     * 用于动态更改右菜单字体颜色
     *
     * @param res R.color.xxx
     */
    public void setRightMenuColorRes(int res) {
        // A zero argument is ignored; any other value is passed to setTextColor as it is.
        if (toolbar_right_menu_1 != null && res != 0)
            toolbar_right_menu_1.setTextColor(res);
    }

    /**
     * 右菜单是否可用
     *
     * @param isenable
     */
    public void setRightMenuEnable(boolean isenable) {
        if (toolbar_right_menu_1 != null)
            toolbar_right_menu_1.setEnabled(isenable);
    }

    /**
     * 控制Menu（右边按钮）中的文字显示
     *
     * @return Menu中的文字资源形式的drawable
     */
    public int getTitleRightDrawable() {
        return 0;
    }

    /**
     * Three independent sources can all add items at once: the string array, the single string and
     * the single resource id. For example, getMenuTextStrs returning {"A","B"} adds items with ids
     * and orders 0 and 1. The single string and the resource item both take their icon from
     * getMenuIconRes. Every item is then forced to show on the bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //右侧多个菜单时 start
        final String[] menuItemStrs = getMenuTextStrs();
        if (menuItemStrs != null && menuItemStrs.length > 0) {
            final int[] menuIconIds = getMenuIconRess();
            for (int i = 0; i < menuItemStrs.length; i++) {
                // When an icon array is given it is read at the same position as the strings, so
                // it needs at least as many entries.
                if (menuIconIds != null) {
                    menu.add(Menu.NONE, i, i, menuItemStrs[i])
                            .setIcon(menuIconIds[i]);
                } else {
                    menu.add(Menu.NONE, i, i, menuItemStrs[i]);
                }
            }
            //右侧多个菜单时 end
        }

        //右侧一个菜单时 start
        final String menuItemStr = getMenuTextStr();
        if (menuItemStr != null) {
            int menuIconId = getMenuIconRes();
            if (menuIconId != 0) {
                menu.add(menuItemStr).setIcon(menuIconId);
            } else {
                menu.add(menuItemStr);
            }
        }
        int menuItemStrId = getMenuTextRes();
        if (menuItemStrId != 0) {
            int menuIconId = getMenuIconRes();
            if (menuIconId != 0) {
                menu.add(menuItemStrId).setIcon(menuIconId);
            } else {
                menu.add(menuItemStrId);
            }
        }
        //右侧一个菜单时 end
        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);// 始终显示在bar上
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While blocked, every item, including home or up, returns false and nothing is
        // dispatched.
        if (isMenuOnBlocking) {
            // 菜单锁定中
            return false;
        }
        // A single-menu setup calls onMenuItemClick() and an array setup calls
        // onMenuItemClick(id), where the id is the array index. Both run when both kinds are
        // configured.
        if (getMenuTextStr() != null || getMenuTextRes() != 0) {
            onMenuItemClick();
        }
        if (getMenuTextStrs() != null) {
            onMenuItemClick(item.getItemId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 是否注册EventBuse
     *
     * @return ture or false
     */
    public boolean isRegistEventBus() {
        // BaseActivity reads this in onCreate and onDestroy to register and unregister with
        // EventBus.
        return false;
    }

    /**
     * 缓存数据的请求方式
     */
    public void showCacheData() {

    }

    /**
     * 缓存后必须执行的方法（可以在这里调用刷新数据的请求无刷新界面）
     *
     * @param cachedata
     */
    public void savaCacheData(String cachedata) {

    }

}
