package com.view.viewpager_indicator.holder;

/**
 * Makes a new holder for each banner page.
 */
public interface MZHolderCreator<VH> {

    VH createViewHolder();
}
