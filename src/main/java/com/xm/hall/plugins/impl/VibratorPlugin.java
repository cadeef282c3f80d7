/*
 * The pattern alternates wait and vibrate times in ms; repeat -1 plays it once.
 */
package com.xm.hall.plugins.impl;

import android.os.Vibrator;

import com.xm.hall.plugins.AbstractActivityPlugin;

public class VibratorPlugin extends AbstractActivityPlugin {
	public void vibrate(long[] pattern, int repeat) {
		activity.getSystemService(Vibrator.class).vibrate(pattern, repeat);
	}
}
