// Stand-in for Play Billing.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
	private final String json, signature;

	Purchase(String json, String signature) { this.json = json; this.signature = signature; }

	public String getOriginalJson() { return json; }
	public String getSignature() { return signature; }

	public static class PurchasesResult {
		private final List<Purchase> purchases;
		PurchasesResult(List<Purchase> purchases) { this.purchases = purchases; }
		/**
		 * Always OK in this stub; Play Billing returns the query's actual code.
		 */
		public int getResponseCode() { return BillingClient.BillingResponse.OK; }
		public List<Purchase> getPurchasesList() { return purchases; }
	}
}
