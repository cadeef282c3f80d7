// Stand-in for XG push; it logs.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class XGPushManager {
	public static final String CLICKED = "xg_push_clicked";

	/**
	 * Succeeds at once, token from the account; XG registers asynchronously.
	 */
	public static void registerPush(Context context, String account, XGIOperateCallback callback) { callback.onSuccess("xg" + account, 0); }
	public static void setTag(Context context, String tag) { Log.i("XGPushManager", "tag " + tag); }

	public static XGPushClickedResult onActivityStarted(Activity activity) {
		return activity.getIntent().getBooleanExtra(CLICKED, false) ? new XGPushClickedResult() : null;
	}

	public static void onActivityStoped(Activity activity) {
	}
}
