/*
 * Callback that receives the FloatingActionButton selected in a floating action menu.
 */
package com.view.floatingactionmenu;

/**
 * 单击事件监听
 */
public interface OnFloatingActionMenuSelectedListener {

    void onFloatingActionMenuSelected(FloatingActionButton floatingActionButton);
}
