/*
 * An Android activity that loads a native library and sets up in-app billing and ad ids when
 * created. After a 4000 ms delay it starts a background task that prepares a dialog, then shows a
 * main ad and a full-screen paged "more" overlay. Its static methods forward to the AISActivity
 * statics and cast the returned activity to this class. The delayed work depends on the inherited
 * static instance being set in onCreate, and onDestroy cancels any delayed work still pending.
 */
package com.obnerix.toyrepair;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ais.constants.Config;
import com.ais.constants.Constants;
import com.obnerix.dialog.AISNewDialog2;
import com.obnerix.dialog.MorePagerAdapter2;

import org.cocos2dx.lib.AISActivity;
import org.cocos2dx.lib.AISCommon;

public class ToyRepair extends AISActivity {
	static {
		// The static block runs when the class is first loaded, so the native library is loaded
		// before any instance exists.
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * The handler is created with the activity, so runnables posted to it run on the main thread.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// A copy of the activity brought to front still calls super.onCreate, as Android requires,
		// and then finishes at once without setting up store or ads.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			super.onCreate(savedInstanceState);
			finish();

			return;

		}

		isSuppoertedAllLanguages=true;
		// instance and myStore are assigned before super.onCreate runs, and the background task
		// reads instance later.
		instance = this;
		myStore = Constants.STORE;
		Config.init();
		super.onCreate(savedInstanceState);

		setupPlayInApp(getString(R.string.base64_encoded_key));
		setInterstitialId(getString(R.string.intersttial_id));

		setInmobiInterstitialId(getString(R.string.inmobi_interstitial_id));
		setMoreGravity(Gravity.BOTTOM, Gravity.RIGHT);

		// When the store id is "7", neither the dialog task nor the banner is set up.
		if (!myStore.equalsIgnoreCase("7")) {

			// AsyncTask.execute must be called on the main thread, which is where this posted
			// runnable runs.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					new AISDialogTask().execute(myStore);
					setupAdmob(Gravity.TOP,getString(R.string.admob_id));
				}
			}, 4000);

		}
		
	}
   @Override
protected void onDestroy() {
	super.onDestroy();
	// This drops the delayed runnable if the activity is destroyed within 4000 ms, so the task and
	// banner never start.
	handler.removeCallbacksAndMessages(null);
	myTimer.cancel();
	Log.e(getClass().getSimpleName(),"onDestroy"); 
}
	/**
	 * Each of these static methods casts the result, so a returned activity of another class
	 * throws ClassCastException.
	 */
	public static ToyRepair showMore() {
		return (ToyRepair) AISActivity.showMoreG();
	}

	public static ToyRepair hideMore() {
		return (ToyRepair) AISActivity.hideMoreG();
	}

	public static ToyRepair getInstance() {
		Log.e("Called", "getInstance");
		// The result comes from onKeyDownG, cast to this class.
		return (ToyRepair) AISActivity.onKeyDownG();
	}

	public static ToyRepair mainScreenTrue() {
		return (ToyRepair) AISActivity.mainScreenTrueG();

	}

	public static ToyRepair mainScreenFalse() {
		return (ToyRepair) AISActivity.mainScreenFalseG();

	}

	public void onBackPressed() {
            Log.v("back press android", "backpressed after add");
            
             super.onBackPressed();
	    	}

	public ToyRepair showAdDialog() {
		return (ToyRepair) super.showAdDialogG(false);
	}

	public static void call_multilang(String myPath) {
            AISActivity.call_multilangG(myPath);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	public static ToyRepair getAd() {
		Log.e("hiral","getad");
		return (ToyRepair) instance;

	}

	public void adhide()
	{

		super.adhide();
	

	  }
	public void adshow()
	{

		super.adshow();
	

	  }
	public void adup()
	{

		super.adup();
	

	  }
	public void addown()
	{

		super.addown();
	

	  }
	
	// Sets up the ad dialog in the background, then shows the main ad and
	// the more-apps pager
	public class AISDialogTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... store) {
			AISNewDialog2.setupDialog(instance,
					instance.getPackageName(), store[0]);
			return null;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// When shouldShowAlert is false, the main ad is skipped and the flag is set to true,
			// so a later run may show it.
			if(shouldShowAlert){
				if (!checkAd() && AISNewDialog2.getMainStatus()
						&& !AISCommon.isDesignedForFamily) {
					AISNewDialog2.showMainAd();
					scaleUpView();
				}
			}
			else{
				shouldShowAlert = true;
			}
			
			// The overlay is built only for a non-empty image list, because the code below reads
			// element 0.
			if (AISNewDialog2.moreImagesList != null
					&& AISNewDialog2.moreImagesList.size() != 0) {
				moreLayout = new RelativeLayout(instance);
				int screenWidth, screenHeight;
				int orientation = instance.getResources().getConfiguration().orientation;
				// In landscape, elements 1 and 0 serve as width and height, the reverse of
				// portrait.
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					screenWidth = new AISCommon(instance).getScreenSizeInPixels()[1];
					screenHeight = new AISCommon(instance).getScreenSizeInPixels()[0];
				} else {
					screenWidth = new AISCommon(instance).getScreenSizeInPixels()[0];
					screenHeight = new AISCommon(instance).getScreenSizeInPixels()[1];
				}
				// Initialization for multiple ad layout
				int imgWidth = AISNewDialog2.moreImagesList.get(0)
						.getWidth();
				int imgHeight = AISNewDialog2.moreImagesList.get(0)
						.getHeight();

				int moreWidth = screenWidth / 6;
				// Example: with screenWidth 1080, moreWidth is 180, and a 200x100 image gives
				// moreHeight 180*100/200 = 90 under integer division.
				int moreHeight = (moreWidth * imgHeight) / imgWidth;
				Log.d("SH", "Screen"+screenHeight);
				RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(
						moreWidth, moreHeight);
				
				
				moreLayout.setGravity(hGravity | vGravity);

				pager = new ViewPager(instance);

				// Screens taller than 1280 px get 20 px of padding on each side.
				if(screenHeight > 1280){
					pager.setPadding(20, 20, 20, 20);
				}
				
				
				// setBackground needs API 16, so older versions use setBackgroundDrawable, and
				// SuppressLint silences the NewApi check.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					if (AISNewDialog2.frameBitmap!=null) {
				        pager.setBackgroundDrawable(new BitmapDrawable(getResources(), AISNewDialog2.frameBitmap));
					}}else {
						if (AISNewDialog2.frameBitmap!=null) {
				        pager.setBackground(new BitmapDrawable(getResources(), AISNewDialog2.frameBitmap));
						}
				    }

					pager.setAdapter(new MorePagerAdapter2(instance));
					pager.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							AISNewDialog2.showMoreAd();
						}
					});
					Log.e("shouldShow onCreate", shouldShow+" asdasdasd");
					if (!shouldShow) {
						// The pager is still added while hidden, so it can be shown later.
						pager.setVisibility(View.INVISIBLE);
					}
					// The timer starts whether or not the more status allows the pager.
					myTimer.start();

					if (AISNewDialog2.getMoreStatus()) {
						// When the more status is false, the full-screen moreLayout is still added
						// but holds no pager.
						moreLayout.addView(pager, moreParams);

					} else {
						// Dailog fail to show cause of webservice or internal
						// error on server side
						Log.e("Attention:",
								"Webservice issue occured");
					}
					RelativeLayout.LayoutParams moreParams1 = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT);
					// Initilization of more button on screen
					addContentView(moreLayout, moreParams1);

					// Returning false leaves the touch unconsumed, and only ACTION_DOWN shows the
					// more ad and sets isFromMoreButton.
					pager.setOnTouchListener(new View.OnTouchListener() {
						
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								AISNewDialog2.showMoreAd();
								scaleUpView();
								isFromMoreButton=true;
								Log.e("Pager", "onclicklistener");
							}
							return false;
						}
					});

				}
		}
	}

}
