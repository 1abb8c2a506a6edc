package com.ny.android.customer.my.ease.ui;

import com.ny.android.customer.base.activity.BaseActivity;

/**
 * Base of the chat fork's screens. The app's BaseActivity already gives them all they use (layout,
 * toolbar, IM connection listener), so nothing is added here.
 */
public abstract class EaseBaseActivity extends BaseActivity {
}
