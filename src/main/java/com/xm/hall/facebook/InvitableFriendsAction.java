/*
 * Reads /me/invitable_friends with GET; the raw response goes to the Lua callback.
 */
package com.xm.hall.facebook;

public class InvitableFriendsAction extends FacebookAction {
	InvitableFriendsAction() {
		super(GET, "/me/invitable_friends");
	}
}
