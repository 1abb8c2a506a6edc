/*
 * Carries a width and a height, copied straight from the constructor's arguments.
 */
package com.ny.android.customer.find.main.entity;

/**
 * description K8 标签宽高
 */
public class RefreshK8TipEvent {

    public int k8Tip_w;
    public int k8Tip_h;

    public RefreshK8TipEvent(int w, int h) {
        this.k8Tip_w = w;
        this.k8Tip_h = h;
    }
}
