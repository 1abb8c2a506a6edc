/*
 * Static holders for an Application and a Context; both stay null until assigned.
 */
package com.ny.android.customer.tinker;

import android.app.Application;
import android.content.Context;

public class SNKTinkerApplicationContext {

    public static Application application = null;

    public static Context context = null;
}
