package xiao.free.horizontalrefreshlayout;

/**
 * Stand-in for HorizontalRefreshLayout's callback: the content was pulled past its left or
 * right end.
 */
public interface RefreshCallBack {

    void onLeftRefreshing();

    void onRightRefreshing();
}
