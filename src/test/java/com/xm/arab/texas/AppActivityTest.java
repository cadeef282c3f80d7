/*
 * Robolectric tests that drive the app through the static helpers Lua calls and check the results
 * at the edges. Lua replies and handle releases are read back from the bridge log, SDK calls from
 * the log tags of the library classes, and started activities from the shadow activity.
 * Asynchronous work is awaited by polling while the main looper is idled.
 */
package com.xm.arab.texas;

import static com.facebook.GraphRequest.paths;
import static com.xm.hall.ImageUtils.*;
import static com.xm.hall.ThirdSDKUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.provider.Settings.Secure;

import com.android.billingclient.api.BillingClient;
import com.facebook.login.LoginManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.android.tpush.XGPushManager;
import com.xiaomi.account.openauth.XiaomiOAuthorize;
import com.xm.hall.plugins.PluginsManager;
import com.xm.hall.plugins.impl.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.regex.*;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * Setting up a new activity per test runs onCreate, which gives it to every registered plugin;
	 * start relies on this.
	 */
	private AppActivity activity = Robolectric.setupActivity(AppActivity.class);

	/**
	 * Polls up to 500 times, 10 ms apart (about five seconds), running pending main-looper tasks
	 * each round, then reports whether done finally held.
	 */
	private static boolean await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
		return done.getAsBoolean();
	}

	/**
	 * Joins the messages logged under one tag, each followed by a newline, so a whole log compares
	 * as one string.
	 */
	private static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) text.append(item.msg).append('\n');
		return text.toString();
	}

	// What Lua got through the handle, which must then be released.
	private static String lua(int handle) throws InterruptedException {
		// Example: handle 7 matches "call 7 {...}\nrelease 7\n", and the group is the string sent
		// to Lua. If nothing matches in time, group throws.
		Matcher reply = Pattern.compile("call " + handle + " (.*)\nrelease " + handle + "\n").matcher("");
		await(() -> reply.reset(log("Cocos2dxLuaJavaBridge")).find());
		return reply.group(1);
	}

	@Test
	public void start() {
		for (Class<?> type : new Class<?>[]{FlurryPlugin.class, AppsFlyerPlugin.class, BuglyCrashPlugin.class, NetSignalStrengthPlugin.class}) {
			assertSame(activity, PluginsManager.getInstance().getPlugin(type).getActivity());
		}
	}

	@Test
	public void vibrateLogErrorAndFiles() throws Exception {
		vibrate();
		assertArrayEquals(new long[]{500, 500, 500}, shadowOf(activity.getSystemService(Vibrator.class)).getPattern());
		logError("lost table");
		assertEquals("lost table\n", log("ERROR"));
		File dir = Files.createTempDirectory("a dir").toFile(), file = new File(dir, "f");
		// chmod777 is expected to fail for a missing path and to succeed, with execute rights, for
		// a real folder.
		assertFalse(chmod777(dir + "/none"));
		assertTrue(file.createNewFile() && chmod777(dir.getPath()) && file.canExecute());
		clearnDir(dir.getPath());
		// The removal may finish after the call returns, so the test waits for it.
		assertTrue(await(() -> !dir.exists()));
	}

	@Test
	public void deviceLogin() throws Exception {
		// Fixing ANDROID_ID makes the expected uniqueFlag known for login type 0.
		Secure.putString(activity.getContentResolver(), Secure.ANDROID_ID, "a1b2");
		login(0, 1);
		assertTrue(lua(1).matches("\\{\"success\":true,\"uniqueFlag\":\"a1b2\",.*deviceInfo.*"));
	}

	@Test
	public void messages() {
		sendWhatsApp("Win", "Join");
		sendMail("a@b", "Hi", "Body");
		for (String expected : new String[]{"null mailto:a@b Hi Body", "com.whatsapp null Win Join"}) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(expected, intent.getPackage() + " " + intent.getDataString() + " " + intent.getStringExtra(Intent.EXTRA_SUBJECT) + " " + intent.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void analytics() {
		onEvent("level", "{\"lv\":3,\"tags\":[\"a\"]}");
		onEventTime("round", "{\"room\":1}");
		// Malformed JSON is expected to log no end event, so only the later "{}" call appears.
		onEventTimeEnd("round", "{lv:");
		onEventTimeEnd("round", "{}");
		// Example: {"lv":3,"tags":["a"]} is expected as {lv=3, tags=["a"]}, so nested arrays reach
		// Flurry as JSON text.
		assertTrue(log("FlurryAgent").endsWith("event level {lv=3, tags=[\"a\"]}\ntimed round {room=1}\nend round {}\n"));
		throwException("deal failed");
		assertEquals("exception java.lang.Exception: deal failed\n", log("CrashReport"));
		setAppsPlyerAppUserId("u42");
		onAppsPlyerPayEvent(5);
		assertEquals("customer u42\nevent af_purchase {af_currency=USD, af_revenue=5}\n", log("AppsFlyerLib"));
	}

	@Test
	public void xiaomiLogin() throws Exception {
		login(1, 2);
		assertEquals("{\"success\":false}", lua(2));
		// Login type 1 fails until the authorisation class has an account; that account then
		// becomes the uniqueFlag.
		XiaomiOAuthorize.account = "8801";
		login(1, 3);
		assertTrue(lua(3).matches("\\{\"success\":true,\"uniqueFlag\":\"8801\",\"params\":.*8801.*deviceInfo.*"));
	}

	@Test
	public void xgPush() throws Exception {
		getRunReason(4);
		// Only the query after launching from a clicked push is expected to answer "push".
		Robolectric.buildActivity(AppActivity.class, new Intent().putExtra(XGPushManager.CLICKED, true)).setup();
		getRunReason(5);
		PluginsManager.getInstance().onPause();
		getRunReason(6);
		assertEquals(" push ", lua(4) + " " + lua(5) + " " + lua(6));
		// A tag set before an account is bound is expected to be dropped.
		setTagWithXinGePush("early");
		bindAccountWithXinGePush("8801");
		setTagWithXinGePush("vip");
		assertEquals("tag vip\n", log("XGPushManager"));
	}

	@Test
	public void purchases() throws Exception {
		pay("{\"productId\":\"chips\"}", 7);
		// Before paying is set, the flow fails with code 1.
		assertEquals("{\"success\":false,\"code\":1}", lua(7));
		BillingClient.paying = true;
		pay("{\"productId\":\"chips\"}", 8);
		// The token sits inside the purchase's raw JSON, which is itself a string in the reply.
		String token = new JSONObject(new JSONObject(lua(8)).getJSONArray("purchases").getJSONObject(0).getString("data")).getString("purchaseToken");
		getPurchases(9);
		assertTrue(lua(9).contains(token));
		// Consuming removes the purchase, so the next query lists none.
		consumePurchase(token);
		getPurchases(10);
		assertEquals("{\"success\":true,\"purchases\":[]}", lua(10));
	}

	@Test
	public void facebook() throws Exception {
		login(2, 11);
		assertEquals("{\"success\":false}", lua(11));
		// Login type 2 fails until a user is set; the token is then expected to be tokenfb7.
		LoginManager.user = "fb7";
		login(2, 12);
		assertTrue(lua(12).startsWith("{\"success\":true,\"uniqueFlag\":\"fb7\",\"params\":\"tokenfb7\",\"deviceInfo\":{"));
		// Only /me/friends has data, so invitable friends come back as an empty data array.
		paths.put("/me/friends", new org.json.JSONArray("[1]"));
		getFriends(13);
		invitableFriends(14);
		assertEquals("{\"data\":[1]}{\"data\":[]}", lua(13) + lua(14));
		share("{\"message\":\"big win\"}");
		story("{\"message\":\"flush\"}");
		request("{\"message\":\"join\"}", 15);
		File photo = Files.write(Files.createTempFile("photo", ".png"), new byte[]{7}).toFile();
		sharePhoto("{\"path\":\"" + photo + "\"}");
		assertEquals("{\"id\":\"" + paths.get("/me/apprequests").getJSONObject(0).get("id") + "\"}", lua(15));
		// Stories land in the same feed as shares, and the photo's single byte 7 is sent as
		// source.
		assertTrue((paths.get("/me/feed") + " " + paths.get("/me/photos")).matches(".*big win.*flush.* .*\"source\":\\[7].*"));
		appInvite("{\"appLinkUrl\":\"a.example/l\",\"previewImageUrl\":\"a.example/p\"}");
		assertEquals("show a.example/l a.example/p\n", log("AppInviteDialog"));
		// After logout, a Graph call is expected to return an error object.
		logout(2);
		getFriends(16);
		assertTrue(lua(16).startsWith("{\"error\":{\"message\""));
	}

	/**
	 * Encodes a blank 8x8 ARGB bitmap as PNG bytes for the fake gallery and server.
	 */
	private static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private static String png(int handle) throws Exception {
		String path = new JSONObject(lua(handle)).getString("path");
		// Bytes 1 to 3 of a PNG are the letters PNG, which proves that a PNG was written at the
		// reply's path.
		assertEquals("PNG", new String(Files.readAllBytes(new File(path).toPath()), 1, 3));
		return path;
	}

	@Test
	public void pictures() throws Exception {
		Uri uri = Uri.parse("content://media/1");
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png()));
		openPhoto(18);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
		png(18);
		openCamera(19);
		Intent camera = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		png(19);
		openCamera(20);
		// The earlier camera intent is reused because only its request code matters; a cancel
		// gives an empty path.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertEquals("{\"path\":\"\"}", lua(20));
	}

	@Test
	public void cloudFiles() throws Exception {
		File file = File.createTempFile("upload", ".txt", activity.getFilesDir());
		uploadFile(file.getName(), file.getPath(), 21);
		lua(21);
		// The upload is expected to log the file name, and deleting the local copy prepares the
		// download check.
		assertTrue(await(() -> log("AmazonS3Client").contains(file.getName())) && file.delete());
		getFileFullPath(file.getName(), 22);
		lua(22);
		assertTrue(await(file::exists));
	}

	@Test
	public void avatars() throws Exception {
		byte[] png = png();
		// Port 0 lets the system choose a free port, which is read back for the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.png", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
		downloadImg(url, "a.png", 23);
		makeRoundCorner(png(23), 3, 24);
		png(24);
		// Replacing 'a' turns /a.png into /b.png, which has no handler, so the download fails and
		// the reply is an empty path.
		downloadImg(url.replace('a', 'b'), "b.png", 25);
		assertEquals("{\"path\":\"\"}", lua(25));
		initHead(url, "head.png", 3, 26);
		png(26);
		server.stop(0);
	}
}
