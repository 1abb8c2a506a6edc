/*
 * Event that carries a page index, and the constructor always replaces the default of -1.
 */
package com.ny.android.customer.info.event;

public class IsLoginForAttention {
    public int Index = -1;

    public IsLoginForAttention(int pageIndex) {
        this.Index = pageIndex;
    }
}
