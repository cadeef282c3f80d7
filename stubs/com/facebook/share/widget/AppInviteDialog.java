// Stand-in for Facebook's invite dialog; it logs.
package com.facebook.share.widget;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
	public static void show(android.app.Activity activity, AppInviteContent content) {
		android.util.Log.i("AppInviteDialog", "show " + content);
	}
}
