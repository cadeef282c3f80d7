/*
 * Owns the SDK CallbackManager that completes Facebook logins: every activity result is fed to it,
 * and logIn registers the caller's callback before starting the login. Actions reach this single
 * instance through get(), which looks it up in the plugin registry by class.
 */
package com.xm.hall.facebook;

import android.content.Intent;

import com.facebook.*;
import com.facebook.login.*;
import com.xm.hall.plugins.*;

import java.util.Arrays;

public class FacebookPlugin extends AbstractActivityPlugin {
	private final CallbackManager callbackManager = CallbackManager.Factory.create();

	static FacebookPlugin get() {
		return (FacebookPlugin) PluginsManager.getInstance().getPlugin(FacebookPlugin.class);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * publish asks for publish_actions; otherwise it asks for read access to the profile and
	 * friends.
	 */
	void logIn(boolean publish, FacebookCallback<LoginResult> callback) {
		LoginManager manager = LoginManager.getInstance();
		manager.registerCallback(callbackManager, callback);
		if (publish) {
			manager.logInWithPublishPermissions(activity, Arrays.asList("publish_actions"));
		} else {
			manager.logInWithReadPermissions(activity, Arrays.asList("public_profile", "user_friends"));
		}
	}
}
