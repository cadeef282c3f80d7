/*
 * Reads the user's friends with a GET to /me/friends, sending no parameters.
 */
package com.xm.hall.facebook;

public class GetFriendsAction extends FacebookAction {
	GetFriendsAction() {
		super(GET, "/me/friends");
	}
}
