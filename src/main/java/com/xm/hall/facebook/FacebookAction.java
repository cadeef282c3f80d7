/*
 * Runs one Graph API request with the current access token and hands the raw response text to an
 * optional Lua callback. Subclasses fix the HTTP method and path in their constructors, while the
 * no-argument constructor serves actions that override doAction. For POST, each field of the JSON
 * string under "params" becomes a string request parameter, and GET sends no parameters.
 */
package com.xm.hall.facebook;

import android.os.Bundle;

import com.facebook.*;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class FacebookAction {
	static final HttpMethod GET = HttpMethod.GET, POST = HttpMethod.POST;
	private final HttpMethod method;
	private final String path;

	FacebookAction() {
		this(null, null);
	}

	FacebookAction(HttpMethod method, String path) {
		this.method = method;
		this.path = path;
	}

	public void doAction(Map<String, Object> map) throws Exception {
		Object callBack = map.get("callback");
		// A GET action never reads "params", so its map needs only the optional callback handle.
		new GraphRequest(AccessToken.getCurrentAccessToken(), path, method == GET ? null : parameters(map), method, new GraphRequest.Callback() {
			@Override
			public void onCompleted(GraphResponse response) {
				if (callBack != null) FacebookPlugin.get().callLua((Integer) callBack, response.getRawResponse());
			}
		}).executeAsync();
	}

	Bundle parameters(Map<String, Object> map) throws Exception {
		Bundle bundle = new Bundle();
		JSONObject json = new JSONObject((String) map.get("params"));
		for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
			String key = iter.next();
			bundle.putString(key, json.getString(key));
		}
		return bundle;
	}
}
