// Stand-in for Google Mobile Ads' interstitial.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
	private final AlertDialog.Builder dialog;

	public InterstitialAd(Context context, String adUnitId) {
		dialog = new AlertDialog.Builder(context).setMessage("Ad " + adUnitId);
	}

	/**
	 * loadAd does nothing in this stub, unlike Google Mobile Ads, which fetches an ad over the
	 * network.
	 */
	public void loadAd() {
	}

	public void show() {
		dialog.show();
	}
}
