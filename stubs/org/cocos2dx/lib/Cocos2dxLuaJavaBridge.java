// Stand-in for the Cocos2d-x Lua bridge; it logs.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaFunctionWithString(int id, String value) {
		Log.i("Cocos2dxLuaJavaBridge", "call " + id + " " + value);
		return 0;
	}

	public static int releaseLuaFunction(int id) {
		Log.i("Cocos2dxLuaJavaBridge", "release " + id);
		return 0;
	}
}
