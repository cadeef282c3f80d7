/*
 * Logs in with read permissions and answers the Lua handle once. Success sends the Facebook user
 * id as uniqueFlag, the access token as params, and the device info; cancel, error or a JSON
 * failure sends {"success":false}.
 */
package com.xm.hall.facebook;

import com.facebook.*;
import com.facebook.login.LoginResult;
import com.xm.hall.plugins.PluginsManager;
import com.xm.hall.plugins.impl.DeviceInfoPlugin;

import org.json.*;

import java.util.Map;

public class LoginAction extends FacebookAction {
	@Override
	public void doAction(Map<String, Object> map) {
		// The handle is required here; without one, unboxing throws before any login starts.
		int callBack = (Integer) map.get("callback");
		FacebookPlugin plugin = FacebookPlugin.get();
		plugin.logIn(false, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult result) {
				try {
					plugin.callLua(callBack, new JSONObject().put("success", true).put("uniqueFlag", result.getAccessToken().getUserId())
							.put("params", result.getAccessToken().getToken()).put("deviceInfo", ((DeviceInfoPlugin) PluginsManager.getInstance()
							.getPlugin(DeviceInfoPlugin.class)).getDeviceInfoByJson()).toString());
				} catch (JSONException e) {
					onCancel();
				}
			}

			@Override
			public void onCancel() {
				plugin.callLua(callBack, "{\"success\":false}");
			}

			@Override
			public void onError(FacebookException error) {
				onCancel();
			}
		});
	}
}
