/*
 * Provides the device's ANDROID_ID, read through the activity, and a JSON object with model,
 * manufacturer and OS release; getDeviceID needs initActivity first.
 */
package com.xm.hall.plugins.impl;

import android.os.Build;
import android.provider.Settings;

import com.xm.hall.plugins.AbstractActivityPlugin;

import org.json.*;

public class DeviceInfoPlugin extends AbstractActivityPlugin {
	public String getDeviceID() {
		return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public JSONObject getDeviceInfoByJson() throws JSONException {
		return new JSONObject().put("model", Build.MODEL).put("manufacturer", Build.MANUFACTURER).put("version", Build.VERSION.RELEASE);
	}
}
