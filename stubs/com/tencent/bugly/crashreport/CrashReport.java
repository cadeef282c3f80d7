// Stand-in for Bugly; it logs.
package com.tencent.bugly.crashreport;

public class CrashReport {
	/**
	 * Does nothing here; Bugly initializes here.
	 */
	public static void initCrashReport(android.content.Context context, String appId, boolean debug) {
	}

	public static void postCatchedException(Throwable thr) { android.util.Log.i("CrashReport", "exception " + thr); }
}
