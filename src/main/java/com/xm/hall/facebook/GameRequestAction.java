/*
 * Posts the "params" fields to /me/apprequests as a Graph request.
 */
package com.xm.hall.facebook;

public class GameRequestAction extends FacebookAction {
	GameRequestAction() {
		super(POST, "/me/apprequests");
	}
}
