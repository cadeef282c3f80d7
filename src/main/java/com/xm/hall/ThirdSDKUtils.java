/*
 * Static bridge between Lua game scripts and the third-party services wired in as plugins:
 * payments, analytics, crash reporting, push, login, sharing, messaging and device features. init
 * must run first, because the other methods look each plugin up by its class in the shared
 * PluginsManager and call it at once. Facebook features go through FacebookService or
 * FacebookPushService instead, with arguments packed into a map under "params" and "callback".
 * Where a method answers Lua itself it calls the callback once and then releases the handle; where
 * it hands the handle to a plugin or action, this class leaves releasing to that code.
 */
package com.xm.hall;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.xm.hall.facebook.AppInviteAction;
import com.xm.hall.facebook.FacebookPlugin;
import com.xm.hall.facebook.FacebookPushService;
import com.xm.hall.facebook.FacebookService;
import com.xm.hall.facebook.GameRequestAction;
import com.xm.hall.facebook.GetFriendsAction;
import com.xm.hall.facebook.InvitableFriendsAction;
import com.xm.hall.facebook.LoginAction;
import com.xm.hall.facebook.ShareAction;
import com.xm.hall.facebook.SharePhotoAction;
import com.xm.hall.facebook.StoryAction;
import com.xm.hall.image.ImagePickerPlugin;
import com.xm.hall.plugins.PluginsManager;
import com.xm.hall.plugins.impl.AppsFlyerPlugin;
import com.xm.hall.plugins.impl.BuglyCrashPlugin;
import com.xm.hall.plugins.impl.DeviceInfoPlugin;
import com.xm.hall.plugins.impl.FlurryPlugin;
import com.xm.hall.plugins.impl.GooglePayPlugin;
import com.xm.hall.plugins.impl.MailPlugin;
import com.xm.hall.plugins.impl.NetSignalStrengthPlugin;
import com.xm.hall.plugins.impl.VibratorPlugin;
import com.xm.hall.plugins.impl.WhatsAppPlugin;
import com.xm.hall.plugins.impl.XiaoMiPlugin;
import com.xm.hall.plugins.impl.XinGePushPlugin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdSDKUtils {

	/**
	 * The getPlugin lookups below depend on the matching plugin having been added here.
	 */
	public static void init(){
		//谷歌支付
		PluginsManager.getInstance().addPlugin(new GooglePayPlugin());
		PluginsManager.getInstance().addPlugin(new AppsFlyerPlugin());
		PluginsManager.getInstance().addPlugin(new FacebookPlugin());
		PluginsManager.getInstance().addPlugin(new BuglyCrashPlugin());
		PluginsManager.getInstance().addPlugin(new DeviceInfoPlugin());
		PluginsManager.getInstance().addPlugin(new VibratorPlugin());
		PluginsManager.getInstance().addPlugin(new NetSignalStrengthPlugin());
		PluginsManager.getInstance().addPlugin(new FlurryPlugin());
		PluginsManager.getInstance().addPlugin(new XinGePushPlugin());  //信鸽
		PluginsManager.getInstance().addPlugin(new ImagePickerPlugin());
		PluginsManager.getInstance().addPlugin(new WhatsAppPlugin());
		PluginsManager.getInstance().addPlugin(new MailPlugin());
		PluginsManager.getInstance().addPlugin(new XiaoMiPlugin());
	}

	/**
	* 设备震动
	**/
	public static void vibrate(){
		VibratorPlugin vibratorPlugin = (VibratorPlugin)PluginsManager.getInstance().getPlugin(VibratorPlugin.class);
		// The pattern array and the -1 are passed unchanged to VibratorPlugin.vibrate.
		long[] pattern = {500, 500, 500};
		vibratorPlugin.vibrate(pattern, -1);
	}

	/**
	* 修改文件和目录权限
	**/
	public static boolean chmod777(String filePath) { 
		// Any exception, including an interrupt while waiting, is caught below, logged and
		// reported as false.
		try {  
			String command = "chmod -R 777 " + filePath; 
			Log.i("chmod777", "command = " + command);
			Runtime runtime = Runtime.getRuntime(); 
			// The path is its own array element, so no shell parses it and spaces or quotes stay
			// part of the name. The command string above is only logged.
			// true only once chmod has finished and succeeded.
			return runtime.exec(new String[]{"chmod", "-R", "777", filePath}).waitFor() == 0;
		} 
		catch (Exception e) { 
			Log.i("chmod777", "chmod fail!!!!");
			e.printStackTrace(); 
			return false; 
		}
	}

    /**
    * 清楚目录下所有文件
	 */
	public static void clearnDir(String filename){
		// Errors are only printed, so callers get no sign of whether the directory was removed.
		Runtime runtime = Runtime.getRuntime();
		// The recursive chmod runs first so that entries without write permission do not block rm
		// -r.
		try {
			// Removal starts once chmod has finished; rm is not waited for, and no exit status is checked.
			runtime.exec(new String[]{"chmod", "-R", "777", filename}).waitFor();
			runtime.exec(new String[]{"rm", "-r", filename});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses maps as a JSON object and flattens it into string pairs for Flurry. If maps is not a
	 * valid JSON object, the JSONException is printed and no event is logged.
	 */
	public static void onEvent(String key,String maps){
		try {
			Log.d("ThirdSDKUtils onEvent", maps);
			FlurryPlugin  flurryPlugin = (FlurryPlugin)PluginsManager.getInstance().getPlugin(FlurryPlugin.class);
			JSONObject jsonObj= new JSONObject(maps);
			HashMap<String,String> data= new HashMap<String,String>();
			// Each top-level value becomes text via toString, so {"level":3,"opts":{"a":1}} gives
			// level→"3" and opts→"{"a":1}".
			for (Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) {
				String str = iter.next();
				data.put(str,jsonObj.get(str).toString());
			}
			flurryPlugin.logEvent(key,data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same conversion as onEvent, but the key and pairs go to logEventTime.
	 */
	public static void onEventTime(String key, String maps) {
		try {
			Log.d("ThirdSDKUtils onEvent", maps);
			FlurryPlugin  flurryPlugin = (FlurryPlugin)PluginsManager.getInstance().getPlugin(FlurryPlugin.class);
			JSONObject jsonObj= new JSONObject(maps);
			HashMap<String,String> data= new HashMap<String,String>();
			for (Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) {
				String str = iter.next();
				data.put(str,jsonObj.get(str).toString());
			}
			flurryPlugin.logEventTime(key,data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same conversion again; the key and pairs go to endTimedEvent.
	 */
	public static void onEventTimeEnd(String key,String maps){
		try {
			Log.d("ThirdSDKUtils onEvent", maps);
			FlurryPlugin  flurryPlugin = (FlurryPlugin)PluginsManager.getInstance().getPlugin(FlurryPlugin.class);
			JSONObject jsonObj= new JSONObject(maps);
			HashMap<String,String> data= new HashMap<String,String>();
			for (Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) {
				String str = iter.next();
				data.put(str,jsonObj.get(str).toString());
			}
			flurryPlugin.endTimedEvent(key,data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void throwException(String message){
		// Wraps the text in a new Exception and posts it to Bugly as a caught exception. The
		// recorded stack trace is therefore that of this method.
		CrashReport.postCatchedException(new Exception(message));
	}

	public static void logError(String message){
		Log.e("ERROR",message);
	}

	/**
	 * type selects the login route: 1 goes to the XiaoMi plugin, 2 to the Facebook LoginAction,
	 * and any other value logs in by device ID alone.
	 */
	public static void login(int type,int luaCallbackFunction){
		Log.d("ThirdSDKUtils",String.format("type:%d params:%d",type, luaCallbackFunction));
		if(type == 1){//小米sdk
			XiaoMiPlugin plugin = (XiaoMiPlugin)PluginsManager.getInstance().getPlugin(XiaoMiPlugin.class);
			plugin.login(luaCallbackFunction);
		}else if(type == 2) {
			Map<String, Object> pa = new HashMap<>();
			pa.put("callback", luaCallbackFunction);
			FacebookService.doAction(LoginAction.class, pa);
		}else{

			// Device login answers at once: success is always true, uniqueFlag carries the device
			// ID and params is empty. If a put fails, the exception is printed and the partly
			// filled object is still sent, after which the handle is released.
			JSONObject result = new JSONObject();
			try {
				DeviceInfoPlugin plugin = (DeviceInfoPlugin)PluginsManager.getInstance().getPlugin(DeviceInfoPlugin.class);
				result.put("success", true);
				result.put("uniqueFlag", plugin.getDeviceID());
				result.put("params", "");
				result.put("deviceInfo", plugin.getDeviceInfoByJson());
			}catch (JSONException e){
				e.printStackTrace();
			}
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction,result.toString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
		}
	}

	public static void getRunReason(int luaCallbackFunction){
		XinGePushPlugin plugin = (XinGePushPlugin)PluginsManager.getInstance().getPlugin(XinGePushPlugin.class);
        // Lua receives "push" when the plugin reports a push-started run and an empty string
        // otherwise.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallbackFunction, plugin.IsPushRun() ? "push" : "");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
    }

	public static void getFriends(int luaCallbackFunction){
		Log.d("ThirdSDKUtils",String.format("params:%d", luaCallbackFunction));
		Map<String,Object> pa = new HashMap<>();
		pa.put("callback", luaCallbackFunction);
		FacebookService.doAction(GetFriendsAction.class,pa);
	}
	
	public static void share(String params){
		Map<String,Object> pa = new HashMap<>();
		pa.put("params",params);
		FacebookService.doAction(ShareAction.class,pa);
	}
	
	public static void sharePhoto(String params){
		Map<String,Object> pa = new HashMap<>();
		pa.put("params",params);
		FacebookService.doAction(SharePhotoAction.class,pa);
	}
	
	public static void invitableFriends(int luaCallbackFunction){
		Map<String,Object> pa = new HashMap<>();
		pa.put("callback", luaCallbackFunction);
		FacebookService.doAction(InvitableFriendsAction.class, pa);
	}
	
	public static void request(String params,int luaCallbackFunction){
		Map<String,Object> pa = new HashMap<>();
		pa.put("params", params);
		pa.put("callback", luaCallbackFunction);
		FacebookService.doAction(GameRequestAction.class, pa);
	}
	
	public static void appInvite(String params){
		Map<String,Object> pa = new HashMap<>();
		pa.put("params", params);
		FacebookService.doAction(AppInviteAction.class, pa);
	}
	
	public static void story(String params){
		Map<String,Object> pa = new HashMap<>();
		pa.put("params", params);
		// Unlike the other Facebook calls, story goes through FacebookPushService.
		FacebookPushService.doAction(StoryAction.class, pa);
	}
	
	public static void logout(int type) {
		// Only type 2, the Facebook route, has a logout; every other type is ignored.
		if(type == 2){
			FacebookService.logOut();
		}
	}

	public static void bindAccountWithXinGePush(String params){
		XinGePushPlugin plugin = (XinGePushPlugin)PluginsManager.getInstance().getPlugin(XinGePushPlugin.class);
		plugin.registerPush(params);
	}

	public static void setTagWithXinGePush(String tag){
		XinGePushPlugin plugin = (XinGePushPlugin)PluginsManager.getInstance().getPlugin(XinGePushPlugin.class);
		plugin.setPushTag(tag);
	}
	
	//支付
	public static void pay(String params,int luaCallbackFunction){
		// params reaches GooglePayPlugin.buy unchanged, and the plugin takes over the callback
		// handle.
		GooglePayPlugin plugin = (GooglePayPlugin)PluginsManager.getInstance().getPlugin(GooglePayPlugin.class);
		plugin.buy(params, luaCallbackFunction);
	}
	
	public static void consumePurchase(String purchaseToken){
		GooglePayPlugin plugin = (GooglePayPlugin)PluginsManager.getInstance().getPlugin(GooglePayPlugin.class);
		plugin.consumePurchase(purchaseToken);
	}
	
	public static void getPurchases(int luaCallbackFunction){
		GooglePayPlugin plugin = (GooglePayPlugin)PluginsManager.getInstance().getPlugin(GooglePayPlugin.class);
		plugin.getPurchases(luaCallbackFunction);
	}
	
	//AppsFlyerPlugin
	public static void setAppsPlyerAppUserId(String accountId){
		AppsFlyerPlugin afPlugin = (AppsFlyerPlugin)PluginsManager.getInstance().getPlugin(AppsFlyerPlugin.class);
		afPlugin.setAppUserId(accountId);
	}
	
	public static void onAppsPlyerPayEvent(int price){
		// price goes in as an int under af_revenue with the currency fixed to USD, e.g. 5 sends an
		// af_purchase event with af_revenue 5 and af_currency "USD".
		Map<String,Object> eventValue=new HashMap<>();
		eventValue.put("af_revenue", price); //收益价格
		eventValue.put("af_currency", "USD");  //货币
		((AppsFlyerPlugin)PluginsManager.getInstance().getPlugin(AppsFlyerPlugin.class)).onEvent("af_purchase",eventValue);
	}

	/**
	 * This call and sendMail hand their text straight to their plugin, and nothing is returned to
	 * Lua.
	 */
	public static void sendWhatsApp(String subject,String text){
		((WhatsAppPlugin)PluginsManager.getInstance().getPlugin(WhatsAppPlugin.class)).sendWhatsApp(subject, text);
	}

	public static void sendMail(String to,String title,String text){
		((MailPlugin)PluginsManager.getInstance().getPlugin(MailPlugin.class)).sendMail(to, title, text);
	}
	
}
