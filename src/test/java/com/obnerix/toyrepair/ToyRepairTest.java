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

@RunWith(RobolectricTestRunner.class)
public class ToyRepairTest {
	private static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	private static ToyRepair launch(Intent intent) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ToyRepair game = Robolectric.buildActivity(ToyRepair.class, intent).setup().get();
		idle(4000);
		return game;
	}

	@Test
	public void duplicateStore7OrNoService() {
		ToyRepair game = launch(new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
		assertTrue(game.isFinishing());
		assertNull(game.adView);
		Constants.STORE = "7";
		assertNull(launch(null).adView);
		Constants.STORE = "1";
		String service = System.setProperty("ais.service.url", "file:/missing");
		assertNull(launch(null).pager);
		System.setProperty("ais.service.url", service);
	}

	@Test
	public void startAddsBannerAndMorePager() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ToyRepair game = Robolectric.buildActivity(ToyRepair.class).setup().get();
		ToyRepair.showMore();
		idle(4000);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) game.adView.getLayoutParams()).gravity);
		assertEquals(game.getResources().getDisplayMetrics().widthPixels / 12, game.pager.getLayoutParams().height);
		assertEquals(View.VISIBLE, game.pager.getVisibility());
		assertNotNull(game.pager.getBackground());
		ToyRepair.hideMore();
		assertEquals(View.INVISIBLE, game.pager.getVisibility());
		idle(3000);
		game.pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 1, 1, 0));
		assertEquals("https://example.com/robot", shadowOf(game).getNextStartedActivity().getDataString());
		idle(3000);
		assertEquals(0, game.pager.getCurrentItem());
	}

	@Test
	public void mainPromoAd() {
		AISActivity.shouldShowAlert = false;
		launch(null);
		InAppBilling.setAdRemovalPurchased(true);
		launch(null);
		InAppBilling.setAdRemovalPurchased(false);
		AISCommon.isDesignedForFamily = true;
		launch(null);
		assertNull(ShadowDialog.getLatestDialog());
		AISCommon.isDesignedForFamily = false;
		ToyRepair game = launch(null);
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals("https://example.com/garage", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void bannerAndInterstitial() {
		ToyRepair game = launch(null);
		ToyRepair.getAd().addown();
		ToyRepair.getAd().adhide();
		game.showAdDialog();
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) game.adView.getLayoutParams()).gravity);
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
		assertEquals("Ad admob-interstitial-id", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void languageAndBackKey() {
		ToyRepair game = launch(null);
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
