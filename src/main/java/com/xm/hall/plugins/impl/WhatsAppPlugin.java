/*
 * Sends plain text with a subject to WhatsApp by targeting its package; if WhatsApp is missing,
 * start only logs an error.
 */
package com.xm.hall.plugins.impl;

import android.content.Intent;

import com.xm.hall.plugins.AbstractActivityPlugin;

public class WhatsAppPlugin extends AbstractActivityPlugin {
	public void sendWhatsApp(String subject, String text) {
		start(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp").putExtra(Intent.EXTRA_SUBJECT, subject)
				.putExtra(Intent.EXTRA_TEXT, text));
	}
}
