/*
 * Reads display metrics once and reports {short side, long side} in pixels, so 1080x1920 in either
 * orientation gives {1080, 1920}.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.DisplayMetrics;

public class AISCommon {
	public static boolean isDesignedForFamily;
	private final DisplayMetrics size;

	public AISCommon(Context context) {
		size = context.getResources().getDisplayMetrics();
	}

	public int[] getScreenSizeInPixels() {
		return new int[] { Math.min(size.widthPixels, size.heightPixels), Math.max(size.widthPixels, size.heightPixels) };
	}
}
