package xiao.free.horizontalrefreshlayout.refreshhead;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Stand-in for HorizontalRefreshLayout's loading header: a spinning progress indicator.
 */
public class LoadingRefreshHeader extends ProgressBar {

    public LoadingRefreshHeader(Context context) {
        super(context);
    }
}
