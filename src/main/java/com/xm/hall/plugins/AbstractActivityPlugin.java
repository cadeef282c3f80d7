/*
 * Base for plugins: holds the activity given by initActivity, offers empty lifecycle hooks to
 * override, starts intents while logging when no app can handle them, and sends strings to Lua on
 * the GL thread.
 */
package com.xm.hall.plugins;

import android.content.*;
import android.util.Log;

import org.cocos2dx.lib.*;

public abstract class AbstractActivityPlugin {
	protected Cocos2dxActivity activity;

	public void initActivity(Cocos2dxActivity activity) {
		this.activity = activity;
	}

	public Cocos2dxActivity getActivity() {
		return activity;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	protected void start(Intent intent) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(getClass().getSimpleName(), "no app for " + intent, e);
		}
	}

	/**
	 * The Lua function is released right after the call, so each handle can be answered only once.
	 */
	public void callLua(int callBack, String value) {
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callBack, value);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(callBack);
			}
		});
	}
}
