// Stand-in for the Graph API: what is posted stays in memory.
package com.facebook;

import android.os.Bundle;

import org.json.*;

import java.util.HashMap;

public class GraphRequest {
	public static final HashMap<String, JSONArray> paths = new HashMap<>();
	private static int ids;
	private final AccessToken token;
	private final String path;
	private final Bundle parameters;
	private final HttpMethod method;
	private final Callback callback;

	public interface Callback { void onCompleted(GraphResponse response); }

	public GraphRequest(AccessToken token, String path, Bundle parameters, HttpMethod method, Callback callback) {
		this.token = token;
		this.path = path;
		this.parameters = parameters;
		this.method = method;
		this.callback = callback;
	}

	/**
	 * Builds the reply and calls back at once on the caller's thread, while the SDK sends the
	 * request over the network in the background.
	 */
	public void executeAsync() throws JSONException {
		if (!paths.containsKey(path)) paths.put(path, new JSONArray());
		JSONObject ret = new JSONObject(), item = new JSONObject().put("id", "" + ++ids);
		if (token == null) {
			ret.put("error", new JSONObject().put("message", "no access token"));
		} else if (method == HttpMethod.GET) {
			ret.put("data", paths.get(path));
		} else {
			for (String key : parameters.keySet()) item.put(key, JSONObject.wrap(parameters.get(key)));
			paths.get(path).put(item);
			ret.put("id", item.get("id"));
		}
		if (callback != null) callback.onCompleted(new GraphResponse(ret.toString()));
	}
}
