// Stand-in for Google Mobile Ads' banner: a bar saying "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, String adUnitId) {
		super(context);
		setText("Ad");
		setBackgroundColor(0xFF404040);
	}
}
