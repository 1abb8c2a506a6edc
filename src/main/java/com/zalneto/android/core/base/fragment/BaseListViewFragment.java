package com.zalneto.android.core.base.fragment;

/**
 * <p>
 * 描述：ListViewFragment基类
 */

public abstract class BaseListViewFragment<T> extends BaseFragment {

}
