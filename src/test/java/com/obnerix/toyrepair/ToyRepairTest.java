/*
 * Robolectric tests drive ToyRepair through launch, the promo pager, the main promo dialog, the
 * banner, the interstitial, language and the back key. Several tests change statics that outlive a
 * test, such as Constants.STORE, the ais.service.url property and the ad-removal and family flags;
 * most are set back after use.
 */
package com.obnerix.toyrepair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.content.Intent;
import android.view.*;
import android.widget.FrameLayout;

import com.ais.constants.Constants;
import com.android.vending.billing.InAppBilling;

import org.cocos2dx.lib.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;

@RunWith(RobolectricTestRunner.class)
public class ToyRepairTest {
	private static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	private static ToyRepair launch() {
		// AsyncTask work runs inline on the calling thread, so it finishes inside setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ToyRepair game = Robolectric.buildActivity(ToyRepair.class).setup().get();
		ToyRepair.showMore();
		// 4 s is longer than AISActivity's 3 s pager timer.
		idle(4000);
		return game;
	}

	@Test
	public void duplicateStore7OrNoService() {
		// When launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity must still call through
		// to Activity.onCreate and then finish.
		ToyRepair game = Robolectric.buildActivity(ToyRepair.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).create().get();
		assertTrue(ReflectionHelpers.getField(game, "mCalled"));
		assertTrue(game.isFinishing());
		Constants.STORE = "7";
		// Store "7" must launch without a banner, and the finished activity has none either.
		assertNull(launch().adView);
		assertNull(game.adView);
		Constants.STORE = "1";
		// setProperty returns the old value, which is restored below; an unreadable service file
		// must leave no pager.
		String service = System.setProperty("ais.service.url", "file:/missing");
		assertNull(launch().pager);
		System.setProperty("ais.service.url", service);
	}

	@Test
	public void startAddsBannerAndMorePager() {
		ToyRepair game = launch();
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) game.adView.getLayoutParams()).gravity);
		// Pager height is a twelfth of screen width, so a screen 1080 px wide gives 90.
		assertEquals(game.getResources().getDisplayMetrics().widthPixels / 12, game.pager.getLayoutParams().height);
		assertEquals(View.VISIBLE, game.pager.getVisibility());
		assertNotNull(game.pager.getBackground());
		ToyRepair.hideMore();
		assertEquals(View.INVISIBLE, game.pager.getVisibility());
		idle(3000);
		// An ACTION_DOWN at (1, 1) must open the link of the page shown at that moment.
		game.pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 1, 1, 0));
		assertEquals("https://example.com/robot", shadowOf(game).getNextStartedActivity().getDataString());
		idle(3000);
		assertEquals(0, game.pager.getCurrentItem());
	}

	@Test
	public void mainPromoAd() {
		AISActivity.shouldShowAlert = false;
		launch();
		InAppBilling.setAdRemovalPurchased(true);
		launch();
		InAppBilling.setAdRemovalPurchased(false);
		AISCommon.isDesignedForFamily = true;
		launch();
		// None of the three launches above may show the main promo dialog.
		assertNull(ShadowDialog.getLatestDialog());
		AISCommon.isDesignedForFamily = false;
		ToyRepair game = launch();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals("https://example.com/garage", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void bannerAndInterstitial() {
		ToyRepair game = launch();
		ToyRepair.getAd().addown();
		ToyRepair.getAd().adhide();
		game.showAdDialog();
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) game.adView.getLayoutParams()).gravity);
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
		// The stub dialog reads "Ad " plus the unit id, so the message tells which interstitial
		// showed.
		assertEquals("Ad admob-interstitial-id", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void languageAndBackKey() {
		ToyRepair game = launch();
		ToyRepair.call_multilang("/data/game/fr");
		assertEquals("fr", game.getResources().getConfiguration().getLocales().get(0).getLanguage());
		ToyRepair.mainScreenFalse();
		ToyRepair.getInstance();
		assertFalse(game.isFinishing());
		ToyRepair.mainScreenTrue();
		ToyRepair.getInstance();
		assertTrue(game.isFinishing());
	}
}
