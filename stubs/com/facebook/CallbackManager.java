// Stand-in for the Facebook SDK; log-ins answer at once.
package com.facebook;

public class CallbackManager {
	public boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) { return false; }

	public static class Factory {
		public static CallbackManager create() { return new CallbackManager(); }
	}
}
