/*
 * Hosts the Cocos2d-x game and relays its lifecycle to the plugin registry. onCreate calls
 * ThirdSDKUtils.init and then hands this activity to every registered plugin, while resume, pause
 * and activity results go to all plugins.
 */
package com.xm.arab.texas;

import android.content.Intent;
import android.os.Bundle;

import com.xm.hall.ThirdSDKUtils;
import com.xm.hall.plugins.PluginsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThirdSDKUtils.init();
		PluginsManager.getInstance().initActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PluginsManager.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PluginsManager.getInstance().onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every plugin sees each result and must check the request code itself.
		PluginsManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
