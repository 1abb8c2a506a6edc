/*
 * Declares update checks that return a String directly instead of using a callback.
 */
package com.ny.android.customer.business.service;

import android.content.Context;

/**
 * 版本更新服务接口
 */
public interface UpdateService {

	String checkUpdate(String version);

	String checkPatchUpdate(int type, Context baseContext);

}
