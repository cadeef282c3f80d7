// Stand-in for Xiaomi sign-in.
package com.xiaomi.account.openauth;

import java.io.IOException;

public class XiaomiOAuthFuture<V> {
	private final Object result;

	XiaomiOAuthFuture(Object result) { this.result = result; }

	/**
	 * Never blocks, unlike Xiaomi's.
	 */
	public V getResult() throws IOException {
		if (result instanceof IOException) throw (IOException) result;
		return (V) result;
	}
}
