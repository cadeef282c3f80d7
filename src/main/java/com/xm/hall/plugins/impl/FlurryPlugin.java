/*
 * Starts Flurry with the activity once it is set, then logs plain events and timed events, which
 * logEventTime starts and endTimedEvent ends.
 */
package com.xm.hall.plugins.impl;

import com.flurry.android.FlurryAgent;
import com.xm.hall.plugins.AbstractActivityPlugin;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Map;

public class FlurryPlugin extends AbstractActivityPlugin {
	private static final String apiKey = ""; // YOUR_FLURRY_API_KEY

	@Override
	public void initActivity(Cocos2dxActivity activity) {
		super.initActivity(activity);
		FlurryAgent.init(activity, apiKey);
	}

	public void logEvent(String key, Map<String, String> data) {
		FlurryAgent.logEvent(key, data);
	}

	public void logEventTime(String key, Map<String, String> data) {
		FlurryAgent.logEvent(key, data, true);
	}

	/**
	 * The key must match the key given to logEventTime for the timing to end.
	 */
	public void endTimedEvent(String key, Map<String, String> data) {
		FlurryAgent.endTimedEvent(key, data);
	}
}
