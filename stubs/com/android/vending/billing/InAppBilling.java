// Stand-in for Play in-app billing: unpaid unless a test says so.
package com.android.vending.billing;

public class InAppBilling {
	private static boolean adRemovalPurchased;

	public InAppBilling(String base64EncodedKey) {
	}

	public boolean isAdRemovalPurchased() {
		return adRemovalPurchased;
	}

	public static void setAdRemovalPurchased(boolean purchased) {
		adRemovalPurchased = purchased;
	}
}
