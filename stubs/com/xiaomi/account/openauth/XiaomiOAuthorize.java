// Stand-in for Xiaomi sign-in.
package com.xiaomi.account.openauth;

import android.app.Activity;

public class XiaomiOAuthorize {
	public static String account;

	/**
	 * Setters store nothing.
	 */
	public XiaomiOAuthorize setAppId(long appId) { return this; }
	public XiaomiOAuthorize setRedirectUrl(String url) { return this; }
	public XiaomiOAuthorize setScope(int[] scope) { return this; }

	public XiaomiOAuthFuture<XiaomiOAuthResults> startGetAccessToken(Activity activity) {
		return new XiaomiOAuthFuture<>(new XiaomiOAuthResults(account == null ? null : "token" + account));
	}

	public XiaomiOAuthFuture<String> callOpenApi(Activity activity, long appId, String path, String token, String macKey, String macAlgorithm) {
		// Checks only the token; other arguments are ignored.
		return new XiaomiOAuthFuture<>(token.equals("token" + account) ? "{\"result\":\"ok\",\"data\":{\"userId\":\"" + account + "\"}}" : new java.io.IOException("invalid token"));
	}
}
