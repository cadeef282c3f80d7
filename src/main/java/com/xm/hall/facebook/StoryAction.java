/*
 * Behaves exactly like ShareAction, posting to /me/feed.
 */
package com.xm.hall.facebook;

public class StoryAction extends ShareAction {
}
