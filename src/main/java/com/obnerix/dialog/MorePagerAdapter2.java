/*
 * Pages through AISNewDialog2.moreImagesList, one new ImageView per bitmap, so setupDialog must
 * have filled the list first; the context argument is ignored.
 */
package com.obnerix.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.*;
import android.widget.ImageView;

public class MorePagerAdapter2 extends PagerAdapter {
	public MorePagerAdapter2(Context context) {
	}

	@Override
	public int getCount() {
		return AISNewDialog2.moreImagesList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is keyed by its own view, which instantiateItem returns.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(container.getContext());
		image.setImageBitmap(AISNewDialog2.moreImagesList.get(position));
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
