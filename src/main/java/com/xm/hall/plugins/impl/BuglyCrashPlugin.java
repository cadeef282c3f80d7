/*
 * Starts Bugly crash reporting with the application context once the activity is set, in debug
 * mode for debug builds.
 */
package com.xm.hall.plugins.impl;

import com.tencent.bugly.crashreport.CrashReport;
import com.xm.arab.texas.BuildConfig;
import com.xm.hall.plugins.AbstractActivityPlugin;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BuglyCrashPlugin extends AbstractActivityPlugin {
	private static final String appId = ""; // YOUR_BUGLY_APP_ID

	@Override
	public void initActivity(Cocos2dxActivity activity) {
		super.initActivity(activity);
		CrashReport.initCrashReport(activity.getApplicationContext(), appId, BuildConfig.DEBUG);
	}
}
