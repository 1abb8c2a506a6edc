package com.view.floatingactionmenu;

/**
 * Implemented by callers that react to the floating action menu opening or closing.
 */
public interface OnToggleListener {

    /**
     * 点击菜单监听
     * @param isExpanded  是否展开
     */
    void onToggle(boolean isExpanded);
}
