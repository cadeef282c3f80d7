/*
 * Posts a photo to /me/photos: the "path" parameter names a local file whose bytes are sent as
 * "source" in its place, so the path itself is not sent.
 */
package com.xm.hall.facebook;

import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class SharePhotoAction extends FacebookAction {
	SharePhotoAction() {
		super(POST, "/me/photos");
	}

	@Override
	Bundle parameters(Map<String, Object> map) throws Exception {
		Bundle parameters = super.parameters(map);
		parameters.putByteArray("source", Files.readAllBytes(new File(parameters.getString("path")).toPath()));
		parameters.remove("path");
		return parameters;
	}
}
