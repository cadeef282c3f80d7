/*
 * Creates the given action class by reflection and runs it, printing instead of rethrowing any
 * exception; logOut clears the Facebook login.
 */
package com.xm.hall.facebook;

import com.facebook.login.LoginManager;

import java.util.Map;

public class FacebookService {
	public static void doAction(Class<? extends FacebookAction> type, Map<String, Object> map) {
		try {
			type.newInstance().doAction(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void logOut() {
		LoginManager.getInstance().logOut();
	}
}
