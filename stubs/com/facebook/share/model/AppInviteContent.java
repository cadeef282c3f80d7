// Stand-in for the Facebook SDK.
package com.facebook.share.model;

public class AppInviteContent {
	private String applinkUrl, previewImageUrl;

	public String toString() { return applinkUrl + " " + previewImageUrl; }

	public static class Builder {
		private final AppInviteContent content = new AppInviteContent();
		public Builder setApplinkUrl(String url) { content.applinkUrl = url; return this; }
		public Builder setPreviewImageUrl(String url) { content.previewImageUrl = url; return this; }
		/**
		 * Same instance each call; later setters change it.
		 */
		public AppInviteContent build() { return content; }
	}
}
