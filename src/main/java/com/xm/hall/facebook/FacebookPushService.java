/*
 * Runs a Facebook action only after a login with publish permission succeeds. Cancellation and
 * errors are only logged, so the action's Lua callback is never called in those cases.
 */
package com.xm.hall.facebook;

import android.util.Log;

import com.facebook.*;
import com.facebook.login.LoginResult;

import java.util.Map;

public class FacebookPushService {
	public static void doAction(Class<? extends FacebookAction> type, Map<String, Object> map) {
		FacebookPlugin.get().logIn(true, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result) {
				FacebookService.doAction(type, map);
			}

			@Override
			public void onCancel() {
				Log.d("FacebookPushService", "canceled");
			}

			@Override
			public void onError(FacebookException error) {
				Log.e("FacebookPushService", "failed", error);
			}
		});
	}
}
