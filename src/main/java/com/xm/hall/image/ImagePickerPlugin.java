/*
 * Gets images for Lua and always answers with {"path": ...}, where an empty path means failure.
 * Gallery and camera picks start an activity, and onActivityResult saves the returned image as a
 * PNG in the app's files folder. Downloads and head images run on new threads. Round corners
 * overwrite the same file.
 */
package com.xm.hall.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.provider.MediaStore;

import com.xm.hall.plugins.AbstractActivityPlugin;

import org.json.JSONObject;

import java.io.*;
import java.net.URL;
import java.nio.file.*;

public class ImagePickerPlugin extends AbstractActivityPlugin {
	private static final int PHOTO_REQUEST = 0x1101, CAMERA_REQUEST = 0x1102;
	/**
	 * Handle of the latest pick; a newer pick replaces it before the older result arrives.
	 */
	private int pickCallBack;

	public void openPhoto(int callBack) {
		pickCallBack = callBack;
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PHOTO_REQUEST);
	}

	public void openCamera(int callBack) {
		pickCallBack = callBack;
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this plugin's two request codes are handled, because every plugin receives every
		// result.
		if (requestCode != PHOTO_REQUEST && requestCode != CAMERA_REQUEST) return;
		try {
			// Camera results carry a small bitmap in the "data" extra, and gallery results carry a
			// content URI that is decoded. A cancelled pick answers with an empty path. Example:
			// currentTimeMillis 1234 saves as pick1234.png.
			reply(pickCallBack, resultCode != Activity.RESULT_OK ? "" : save(requestCode == CAMERA_REQUEST ? (Bitmap) data.getParcelableExtra("data")
					: BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(data.getData())), getFileFullPath("pick" + System.currentTimeMillis() + ".png")));
		} catch (IOException e) {
			reply(pickCallBack, "");
		}
	}

	public String getFileFullPath(String fileName) {
		return new File(activity.getFilesDir(), fileName).getPath();
	}

	public void downloadImg(String url, String filename, int callBack) {
		new Thread() {
			public void run() {
				String path = getFileFullPath(filename);
				reply(callBack, download(url, path) ? path : "");
			}
		}.start();
	}

	public void makeRoundCorner(String path, int px, int callBack) {
		reply(callBack, roundCorner(path, px));
	}

	public void initHead(String url, String filename, int pixel, int callBack) {
		new Thread() {
			public void run() {
				String path = getFileFullPath(filename);
				// Only a missing file is downloaded, so a cached head is reused; if the download
				// fails, roundCorner finds no file and answers with an empty path.
				if (!new File(path).exists()) download(url, path);
				reply(callBack, roundCorner(path, pixel));
			}
		}.start();
	}

	private void reply(int callBack, String path) {
		callLua(callBack, "{\"path\":" + JSONObject.quote(path) + "}");
	}

	private static boolean download(String url, String path) {
		try (InputStream in = new URL(url).openStream()) {
			Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Paints the decoded image through a clamped shader into a same-size ARGB bitmap with corner
	 * radius px, then overwrites the source file. An undecodable file gives an empty path.
	 */
	private static String roundCorner(String path, int px) {
		Bitmap src = BitmapFactory.decodeFile(path);
		if (src == null) return "";
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), px, px, paint);
		return save(out, path);
	}

	private static String save(Bitmap bitmap, String path) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return path;
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
