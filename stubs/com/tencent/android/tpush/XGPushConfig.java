// Stand-in for XG push.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Setters are no-ops; XG stores these.
 */
public class XGPushConfig {
	public static void enableDebug(Context context, boolean debug) {
	}

	public static void setInstallChannel(Context context, String channel) {
	}

	public static void setGameServer(Context context, String server) {
	}
}
