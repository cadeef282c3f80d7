/*
 * Logs a player in with a Xiaomi account over OAuth and reports the outcome to a Lua callback.
 * login starts a token request, and a background task waits for the token. On success that task
 * calls the /user/profile open API, and a second background task waits for the reply. Both success
 * and failure end in glThreadCallBack, which builds a JSON result on the Cocos2d-x GL thread and
 * passes it to the Lua function stored in loginCallBack. initActivity must run before login, since
 * every request and the GL-thread post use the stored activity.
 */
package com.xm.hall.plugins.impl;

import android.os.AsyncTask;
import android.util.Log;

import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;
import com.xm.hall.plugins.AbstractActivityPlugin;
import com.xm.hall.plugins.PluginsManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class XiaoMiPlugin extends AbstractActivityPlugin{
	private static final long clientId = 0L; // YOUR_XIAOMI_APP_ID
	private static final String redirectUri = "http://www.gamehall.example";
	private Cocos2dxActivity activity = null;
	private int loginCallBack = -1;
	
	@Override
	public void initActivity(Cocos2dxActivity activity) {
		this.activity = activity;
	}
	
	public void login(int callBack) {
		XiaomiOAuthFuture<XiaomiOAuthResults> future = new XiaomiOAuthorize().setAppId(clientId)  
		        .setRedirectUrl(redirectUri)  
		        .setScope(new int[]{1,3})  
		        .startGetAccessToken(activity);
		waitGetTokenFutureResult(future);
		// The handle refers to a Lua function and is released after its single call in
		// glThreadCallBack, so each login needs a fresh handle.
		loginCallBack = callBack;
	}
	
	private <V> void waitGetTokenFutureResult(XiaomiOAuthFuture<V> future) {
		new AsyncTask<Void, Void, V>() {
			Exception exception;

			@Override
		    protected V doInBackground(Void... params) {
				V result = null;
				try {
		            // getResult blocks, which is why it runs in doInBackground; the exception is
		            // kept in a field so onPostExecute can read it afterwards.
		            result = future.getResult();
		        } catch (Exception e) {
		            exception = e;
		        }
				return result;
		    }
			
			@Override
		    protected void onPostExecute(V result) {
				if (result != null) {
					// The cast holds because only login calls this method, and it passes a future
					// of XiaomiOAuthResults.
					XiaomiOAuthResults results = (XiaomiOAuthResults)result;
		            if (results.hasError()) {
		                String errStr = String.format("errorCode = %d, errorMessage = %s", results.getErrorCode(), results.getErrorMessage());
		                Log.e("XiaoMiPlugin", errStr);
		                glThreadCallBack(false, null);
		            } else {
						// The access token, MAC key and MAC algorithm from the token result are
						// passed to the profile call.
						XiaomiOAuthFuture<String> openApiFuture = new XiaomiOAuthorize()
								.callOpenApi(
										activity,
										clientId,
										"/user/profile",
										results.getAccessToken(),
										results.getMacKey(),
										results.getMacAlgorithm());
						waitOpenProfileFutureResult(openApiFuture);
		            }
		        } else {
		            if (exception != null) {
		            	exception.printStackTrace();
		            	glThreadCallBack(false, null);
		            }
		        }
			}
		}.execute();
	}
	
	
	private <V> void waitOpenProfileFutureResult(XiaomiOAuthFuture<V> future) {
		new AsyncTask<Void, Void, V>() {
			Exception exception;

			@Override
		    protected V doInBackground(Void... params) {
				V result = null;
				try {
		            result = future.getResult();
		        } catch (Exception e) {
		            exception = e;
		        }
				return result;
		    }
			
			@Override
		    protected void onPostExecute(final V result) {
		        if (result != null) {
		        	// The result is the raw JSON text of the profile reply, which glThreadCallBack
		        	// parses.
		        	glThreadCallBack(true, (String)result);
		        } else {
		            if (exception != null) {
		            	glThreadCallBack(false, null);
		            	exception.printStackTrace();
		            }
		        }
			}
		}.execute();
	}
	
	
	public void glThreadCallBack(final boolean isOk, final String params) {
		// The Lua bridge is called on the GL thread, so the work is posted there rather than run
		// on the calling thread.
		activity.runOnGLThread(new Runnable() {
			@Override
	        public void run() {
				JSONObject ret = new JSONObject();
				try {
					if (isOk) {
						// Expects text such as {"data":{"userId":...}}. A missing data object or
						// userId throws, and the catch reports success false.
						JSONObject json = new JSONObject(params);
						JSONObject jsonData = json.getJSONObject("data");
						ret.put("success", true);
						ret.put("uniqueFlag", jsonData.get("userId"));
						// 原始登录返回的参数
						ret.put("params", params);
						ret.put("deviceInfo", ((DeviceInfoPlugin) PluginsManager.getInstance().getPlugin(DeviceInfoPlugin.class)).getDeviceInfoByJson());
					} else {
						ret.put("success", false);
					}
				} catch (Exception e) {
					// If a failure comes after success was already put as true, this overwrites
					// it, but any keys already added stay in the result.
					try {
						ret.put("success", false);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					e.printStackTrace();
				}
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(loginCallBack, ret.toString());
				Cocos2dxLuaJavaBridge.releaseLuaFunction(loginCallBack);
			}
		});
	}
}
