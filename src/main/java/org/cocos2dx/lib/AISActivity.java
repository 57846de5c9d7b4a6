/*
 * Base activity holding the promo pager and its auto-advance timer, a banner, two interstitials
 * and billing, with static methods that act on the shared instance. View work goes through
 * runOnUiThread, so views change only on the UI thread. setupAdmob, setInterstitialId,
 * setInmobiInterstitialId and setupPlayInApp create the objects that later calls use, so they must
 * run first; the banner and pager calls skip quietly when nothing exists yet.
 */
package org.cocos2dx.lib;

import java.io.File;
import java.util.Locale;

import android.app.Activity;
import android.os.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.view.animation.*;
import android.widget.*;

import com.android.vending.billing.InAppBilling;
import com.google.android.gms.ads.*;
import com.inmobi.ads.InMobiInterstitial;

public class AISActivity extends Activity {
	public static AISActivity instance;
	public static String myStore;
	public static boolean isSuppoertedAllLanguages, shouldShowAlert, shouldShow, isFromMoreButton;
	private static boolean isMainScreen;

	protected RelativeLayout moreLayout;
	public ViewPager pager;
	protected CountDownTimer myTimer;
	protected int hGravity, vGravity;
	public AdView adView;
	private InterstitialAd interstitial, inmobiInterstitial;
	private InAppBilling billing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!isSuppoertedAllLanguages) {
			setLanguage("en");
		}
		// Fires once per 3 s and restarts itself, moving the pager one page with wraparound: with
		// 3 pages, page 2 goes to 0. It needs a pager whose adapter has pages.
		myTimer = new CountDownTimer(3000, 3000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
				start();
			}
		};
	}

	private void setLanguage(String language) {
		getResources().getConfiguration().setLocale(new Locale(language));
		getResources().updateConfiguration(getResources().getConfiguration(), null);
	}

	public void setMoreGravity(int vertical, int horizontal) {
		vGravity = vertical;
		hGravity = horizontal;
	}

	public static AISActivity showMoreG() {
		return showMore(true);
	}

	public static AISActivity hideMoreG() {
		return showMore(false);
	}

	private static AISActivity showMore(boolean show) {
		// The flag is saved even when no pager exists yet.
		shouldShow = show;
		instance.runOnUiThread(() -> {
			if (instance.pager != null) {
				instance.pager.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
			}
		});
		return instance;
	}

	public static AISActivity onKeyDownG() {
		// Back finishes the activity only on the main screen; elsewhere the call does nothing.
		if (isMainScreen) {
			instance.runOnUiThread(instance::finish);
		}
		return instance;
	}

	public static AISActivity mainScreenTrueG() {
		isMainScreen = true;
		return instance;
	}

	public static AISActivity mainScreenFalseG() {
		isMainScreen = false;
		return instance;
	}

	public static void call_multilangG(String path) {
		// The language code is the last path segment, so "/data/game/fr" gives "fr".
		instance.runOnUiThread(() -> instance.setLanguage(new File(path).getName()));
	}

	public void scaleUpView() {
		if (pager != null) {
			// Grows by a fifth around the top-left corner over 300 ms, then snaps back because the
			// result is not kept.
			Animation animation = new ScaleAnimation(1, 1.2f, 1, 1.2f);
			animation.setDuration(300);
			pager.startAnimation(animation);
		}
	}

	public void setupPlayInApp(String base64EncodedKey) {
		billing = new InAppBilling(base64EncodedKey);
	}

	public boolean checkAd() {
		return billing.isAdRemovalPurchased();
	}

	public void setInterstitialId(String id) {
		interstitial = new InterstitialAd(this, id);
		interstitial.loadAd();
	}

	public void setInmobiInterstitialId(String id) {
		inmobiInterstitial = new InMobiInterstitial(this, id);
		inmobiInterstitial.loadAd();
	}

	public AISActivity showAdDialogG(boolean inmobi) {
		// The chosen interstitial must exist: binding show to null throws at once, on the caller's
		// thread.
		runOnUiThread(inmobi ? inmobiInterstitial::show : interstitial::show);
		return this;
	}

	public void setupAdmob(int gravity, String id) {
		adView = new AdView(this, id);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width bar at its own height.
		addContentView(adView, new FrameLayout.LayoutParams(-1, -2, gravity));
	}

	public void adhide() {
		onBanner(() -> adView.setVisibility(View.INVISIBLE));
	}

	public void adshow() {
		onBanner(() -> adView.setVisibility(View.VISIBLE));
	}

	public void adup() {
		onBanner(() -> adView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.TOP)));
	}

	public void addown() {
		onBanner(() -> adView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)));
	}

	private void onBanner(Runnable action) {
		runOnUiThread(() -> {
			if (adView != null) {
				action.run();
			}
		});
	}
}
