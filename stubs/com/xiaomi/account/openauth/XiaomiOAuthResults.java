// Stand-in for Xiaomi sign-in.
package com.xiaomi.account.openauth;

public class XiaomiOAuthResults {
	private final String token;

	XiaomiOAuthResults(String token) { this.token = token; }

	public boolean hasError() { return token == null; }
	/**
	 * Fixed regardless of cause, unlike Xiaomi's.
	 */
	public int getErrorCode() { return 401; }
	public String getErrorMessage() { return "no account"; }
	public String getAccessToken() { return token; }
	public String getMacKey() { return "key" + token; }
	public String getMacAlgorithm() { return "HmacSHA1"; }
}
