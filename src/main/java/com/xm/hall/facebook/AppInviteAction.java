/*
 * Shows the Facebook app-invite dialog over the plugin's activity, reading the app link and
 * preview image URLs from the JSON string under "params"; a missing key makes getString throw to
 * the caller.
 */
package com.xm.hall.facebook;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

import org.json.JSONObject;

import java.util.Map;

public class AppInviteAction extends FacebookAction {
	@Override
	public void doAction(Map<String, Object> map) throws Exception {
		JSONObject params = new JSONObject((String) map.get("params"));
		AppInviteDialog.show(FacebookPlugin.get().getActivity(), new AppInviteContent.Builder().setApplinkUrl(params.getString("appLinkUrl"))
				.setPreviewImageUrl(params.getString("previewImageUrl")).build());
	}
}
