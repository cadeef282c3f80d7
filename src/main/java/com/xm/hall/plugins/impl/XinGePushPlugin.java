/*
 * Connects a Cocos2d-x activity to the XinGe push service. initActivity must run first, because it
 * stores the activity and configures the push client. registerPush registers asynchronously, and
 * its callback sets m_bRegistered, which setPushTag checks before tagging the device. onResume and
 * onPause report the activity's start and stop to the push manager and track whether a clicked
 * notification opened it.
 */
package com.xm.hall.plugins.impl;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.xm.hall.plugins.AbstractActivityPlugin;

import org.cocos2dx.lib.Cocos2dxActivity;

public class XinGePushPlugin extends AbstractActivityPlugin {
    
	private static final String LOG_TAG = "XG_PUSH";
	private Cocos2dxActivity m_Activity = null;
	/**
	 * Stays false until onSuccess fires, so setPushTag calls made before then are only logged.
	 */
	private boolean m_bRegistered = false;
	/**
	 * True only between an onResume that received a click result and the next onPause.
	 */
	private boolean isPushRun = false;
 	
 	@Override
 	public void initActivity(Cocos2dxActivity activity) {
		m_Activity = activity;
		// 关闭调试模式
    	XGPushConfig.enableDebug(activity, false);
    	// Set the Xinge channel
    	XGPushConfig.setInstallChannel(activity, "0");
    	XGPushConfig.setGameServer(activity, "arab");
	}
	
	public void setPushTag(String tag) {
		if (m_bRegistered) {
			XGPushManager.setTag(m_Activity.getApplicationContext(), tag);
		} else {
			Log.d(LOG_TAG, "no register no push tag!");
		}
	}
	
	public void registerPush(String tag) {
		// 注册推送服务
    	XGPushManager.registerPush(m_Activity.getApplicationContext(), tag,
    	        new XGIOperateCallback() {
    	            @Override
    	            public void onSuccess(Object data, int flag) {
    	            	m_bRegistered = true;
    	                Log.d(LOG_TAG, "success to register push.");
    	            }
    	            @Override
    	            public void onFail(Object data, int errCode, String msg) {
    	            	m_bRegistered = false;
    	                Log.d(LOG_TAG, "fail to register push.");
    	            }
    	        });
	}
	
	public boolean IsPushRun() {
		return isPushRun;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A non-null result means a clicked notification started the activity.
		XGPushClickedResult click = XGPushManager.onActivityStarted(m_Activity);
		if(click != null) {
			isPushRun = true;
		}
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(m_Activity);
		// Reset here so a later resume without a click reads false.
		this.isPushRun = false; 
	}
}
