/*
 * Posts the "params" fields to the user's feed at /me/feed.
 */
package com.xm.hall.facebook;

public class ShareAction extends FacebookAction {
	ShareAction() {
		super(POST, "/me/feed");
	}
}
