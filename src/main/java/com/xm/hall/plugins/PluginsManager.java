/*
 * A process-wide registry that keeps at most one plugin per concrete class and passes each
 * lifecycle call to every plugin in insertion order. A plugin added after initActivity has no
 * activity until the next initActivity.
 */
package com.xm.hall.plugins;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.LinkedHashMap;

public class PluginsManager {
	private static final PluginsManager instance = new PluginsManager();
	private final LinkedHashMap<Class<?>, AbstractActivityPlugin> plugins = new LinkedHashMap<>();

	public static PluginsManager getInstance() {
		return instance;
	}

	public void addPlugin(AbstractActivityPlugin plugin) {
		// A second plugin of the same class replaces the first but keeps the first one's position
		// in the order.
		plugins.put(plugin.getClass(), plugin);
	}

	/**
	 * Lookup uses the exact class, so asking for a superclass gives null.
	 */
	public AbstractActivityPlugin getPlugin(Class<?> type) {
		return plugins.get(type);
	}

	public void initActivity(Cocos2dxActivity activity) {
		for (AbstractActivityPlugin plugin : plugins.values()) plugin.initActivity(activity);
	}

	public void onResume() {
		for (AbstractActivityPlugin plugin : plugins.values()) plugin.onResume();
	}

	public void onPause() {
		for (AbstractActivityPlugin plugin : plugins.values()) plugin.onPause();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (AbstractActivityPlugin plugin : plugins.values()) plugin.onActivityResult(requestCode, resultCode, data);
	}
}
