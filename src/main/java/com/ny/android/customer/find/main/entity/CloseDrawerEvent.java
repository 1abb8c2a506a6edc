/*
 * Has no fields, so instances differ only by type and carry no data.
 */
package com.ny.android.customer.find.main.entity;

/**
 * description 关闭侧滑栏
 */
public class CloseDrawerEvent {

    public CloseDrawerEvent() {
    }
}
