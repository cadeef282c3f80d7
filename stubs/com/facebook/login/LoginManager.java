// Stand-in for Facebook log-in: cancel unless a test sets user.
package com.facebook.login;

import android.app.Activity;

import com.facebook.*;

import java.util.Collection;

public class LoginManager {
	public static String user;
	private static final LoginManager instance = new LoginManager();
	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() { return instance; }
	public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) { this.callback = callback; }
	/**
	 * Treated the same as publish log-in in this stub, with the permissions ignored; the SDK
	 * requests them.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) { logInWithPublishPermissions(activity, permissions); }

	public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
		if (user == null) {
			callback.onCancel();
		} else {
			AccessToken.setCurrentAccessToken(new AccessToken("token" + user, user));
			callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
		}
	}

	public void logOut() { AccessToken.setCurrentAccessToken(null); }
}
