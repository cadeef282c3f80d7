// Stand-in for the Cocos2d-x activity; its GL thread is the UI thread.
package org.cocos2dx.lib;

public class Cocos2dxActivity extends android.app.Activity {
	public void runOnGLThread(Runnable task) { runOnUiThread(task); }
}
