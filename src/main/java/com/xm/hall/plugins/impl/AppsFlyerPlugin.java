/*
 * Starts AppsFlyer tracking for the application once the activity is set, then sets the customer
 * user id and sends named events with their values.
 */
package com.xm.hall.plugins.impl;

import com.appsflyer.AppsFlyerLib;
import com.xm.hall.plugins.AbstractActivityPlugin;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Map;

public class AppsFlyerPlugin extends AbstractActivityPlugin {
	private static final String devKey = ""; // YOUR_APPSFLYER_DEV_KEY

	@Override
	public void initActivity(Cocos2dxActivity activity) {
		super.initActivity(activity);
		AppsFlyerLib.getInstance().startTracking(activity.getApplication(), devKey);
	}

	public void setAppUserId(String id) {
		AppsFlyerLib.getInstance().setCustomerUserId(id);
	}

	public void onEvent(String name, Map<String, Object> values) {
		// Needs initActivity first, because events are sent with the activity.
		AppsFlyerLib.getInstance().trackEvent(activity, name, values);
	}
}
