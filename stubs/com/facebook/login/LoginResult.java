// Stand-in for the Facebook SDK.
package com.facebook.login;

/**
 * Holds only the token, no permission sets.
 */
public class LoginResult {
	private final com.facebook.AccessToken token;

	LoginResult(com.facebook.AccessToken token) { this.token = token; }

	public com.facebook.AccessToken getAccessToken() { return token; }
}
