// Stand-in for Play Billing 1.x: unpaid unless a test sets paying.
package com.android.billingclient.api;

import java.util.*;

public class BillingClient {
	public static boolean paying;
	private static final Map<String, Purchase> owned = new LinkedHashMap<>();
	private final PurchasesUpdatedListener listener;

	public @interface BillingResponse { int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8; }
	public @interface SkuType { String INAPP = "inapp"; }

	private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

	public static Builder newBuilder(android.content.Context context) { return new Builder(); }
	public void startConnection(BillingClientStateListener listener) { listener.onBillingSetupFinished(BillingResponse.OK); }

	/**
	 * Completes at once with no purchase UI, calling the listener before returning, unlike Play
	 * Billing, which shows its purchase screen first.
	 */
	public int launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
		String token = "p" + System.nanoTime();
		if (paying) owned.put(token, new Purchase("{\"productId\":\"" + params.sku + "\",\"purchaseToken\":\"" + token + "\"}", "sig" + token));
		int code = paying ? BillingResponse.OK : BillingResponse.USER_CANCELED;
		listener.onPurchasesUpdated(code, paying ? Collections.singletonList(owned.get(token)) : null);
		return code;
	}

	public void consumeAsync(String token, ConsumeResponseListener listener) {
		listener.onConsumeResponse(owned.remove(token) != null ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED, token);
	}

	public Purchase.PurchasesResult queryPurchases(String skuType) { return new Purchase.PurchasesResult(new ArrayList<>(owned.values())); }

	public static class Builder {
		private PurchasesUpdatedListener listener;
		public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
		public BillingClient build() { return new BillingClient(listener); }
	}
}
