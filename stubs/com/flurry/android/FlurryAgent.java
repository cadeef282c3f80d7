// Stand-in for Flurry; it logs.
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	/**
	 * Does nothing in this stub; Flurry starts its agent here.
	 */
	public static void init(android.content.Context context, String apiKey) {
	}

	public static void logEvent(String id, Map<String, String> values) { logEvent(id, values, false); }
	public static void logEvent(String id, Map<String, String> values, boolean timed) { Log.i("FlurryAgent", (timed ? "timed " : "event ") + id + " " + values); }
	public static void endTimedEvent(String id, Map<String, String> values) { Log.i("FlurryAgent", "end " + id + " " + values); }
}
