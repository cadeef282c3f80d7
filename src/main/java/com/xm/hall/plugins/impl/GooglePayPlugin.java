/*
 * Bridges Lua to Play Billing. initActivity builds a client with this plugin as the purchase
 * listener and starts the connection, ignoring its outcome. buy launches the flow for the
 * productId in the params JSON, and onPurchasesUpdated answers the handle saved by the last buy.
 * Purchase lists carry each purchase's raw JSON and signature, and consumePurchase only logs its
 * outcome.
 */
package com.xm.hall.plugins.impl;

import android.util.Log;

import com.android.billingclient.api.*;
import com.android.billingclient.api.BillingClient.*;
import com.xm.hall.plugins.AbstractActivityPlugin;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.*;

import java.util.List;

public class GooglePayPlugin extends AbstractActivityPlugin implements PurchasesUpdatedListener {
	private BillingClient billingClient;
	/**
	 * Handle of the latest buy, answered by the next purchase update.
	 */
	private int payCallBack;

	@Override
	public void initActivity(Cocos2dxActivity activity) {
		super.initActivity(activity);
		billingClient = BillingClient.newBuilder(activity).setListener(this).build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(int responseCode) {
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	public void buy(String params, int callBack) {
		payCallBack = callBack;
		try {
			billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(new JSONObject(params).getString("productId")).setType(SkuType.INAPP).build());
		} catch (JSONException e) {
			callLua(callBack, "{\"success\":false}");
		}
	}

	@Override
	public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
		callLua(payCallBack, result(responseCode, purchases));
	}

	public void consumePurchase(String purchaseToken) {
		billingClient.consumeAsync(purchaseToken, new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(int responseCode, String purchaseToken) {
				Log.d("GooglePayPlugin", "consume " + purchaseToken + ": " + responseCode);
			}
		});
	}

	public void getPurchases(int callBack) {
		// queryPurchases returns at once, so the handle is answered without a listener.
		Purchase.PurchasesResult owned = billingClient.queryPurchases(SkuType.INAPP);
		callLua(callBack, result(owned.getResponseCode(), owned.getPurchasesList()));
	}

	/**
	 * Example: code 1 gives {"success":false,"code":1}; OK with one purchase gives
	 * {"success":true,"purchases":[{"data":...,"signature":...}]}.
	 */
	private static String result(int responseCode, List<Purchase> purchases) {
		try {
			if (responseCode != BillingResponse.OK) return new JSONObject().put("success", false).put("code", responseCode).toString();
			JSONArray list = new JSONArray();
			for (Purchase purchase : purchases) list.put(new JSONObject().put("data", purchase.getOriginalJson()).put("signature", purchase.getSignature()));
			return new JSONObject().put("success", true).put("purchases", list).toString();
		} catch (JSONException e) {
			return "{\"success\":false}";
		}
	}
}
