/*
 * Shows a playback screen whose content is only the layout below, with no data loading or
 * handlers.
 */
package com.ny.android.customer.fight.activity;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;

public class EntirePlaybackActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.entire_playback_activity;
    }
}
