// Stand-in for AppsFlyer; it logs.
package com.appsflyer;

import android.util.Log;

public class AppsFlyerLib {
	private static final AppsFlyerLib instance = new AppsFlyerLib();

	public static AppsFlyerLib getInstance() { return instance; }

	/**
	 * Does nothing in this stub; AppsFlyer starts tracking here.
	 */
	public void startTracking(android.app.Application application, String devKey) {
	}

	public void setCustomerUserId(String id) { Log.i("AppsFlyerLib", "customer " + id); }
	public void trackEvent(android.content.Context context, String name, java.util.Map<String, Object> values) { Log.i("AppsFlyerLib", "event " + name + " " + values); }
}
