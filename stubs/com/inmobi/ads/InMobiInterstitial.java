// Stand-in for InMobi's interstitial.
package com.inmobi.ads;

import android.content.Context;

/**
 * Unlike InMobi's own SDK class, this stub subclasses the Google interstitial stub and shows the
 * same dialog.
 */
public class InMobiInterstitial extends com.google.android.gms.ads.InterstitialAd {
	public InMobiInterstitial(Context context, String placementId) {
		super(context, placementId);
	}
}
