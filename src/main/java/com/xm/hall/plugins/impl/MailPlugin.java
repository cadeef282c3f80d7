/*
 * Opens a mail app with a mailto: URI and fills in the subject and body; if no app can handle it,
 * start only logs an error.
 */
package com.xm.hall.plugins.impl;

import android.content.Intent;
import android.net.Uri;

import com.xm.hall.plugins.AbstractActivityPlugin;

public class MailPlugin extends AbstractActivityPlugin {
	public void sendMail(String to, String title, String text) {
		start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to)).putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text));
	}
}
