/*
 * Fetches a promo list from the service URL, decodes its images into static bitmaps, and shows
 * them: a main ad as a clickable dialog, and "more" images whose links open for the pager's
 * current page. setupDialog must run first; it resets all the state the other methods read. The
 * list is whitespace-separated tokens: a kind, an image path resolved against the list URL, then a
 * link for each kind except "frame".
 */
package com.obnerix.dialog;

import java.io.*;
import java.net.URL;
import java.util.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.ais.constants.Config;

import org.cocos2dx.lib.AISActivity;

public class AISNewDialog2 {
	public static ArrayList<Bitmap> moreImagesList;
	public static Bitmap frameBitmap;
	private static ArrayList<String> moreLinks;
	private static Bitmap mainBitmap;
	private static String mainLink;
	private static AISActivity activity;

	public static void setupDialog(AISActivity activity, String packageName, String store) {
		AISNewDialog2.activity = activity;
		moreImagesList = new ArrayList<>();
		moreLinks = new ArrayList<>();
		mainBitmap = frameBitmap = null;
		try {
			// If init has not run, the URL starts "null?", which throws MalformedURLException,
			// caught below as an IOException.
			URL list = new URL(Config.SERVICE_URL + "?package=" + packageName + "&store=" + store);
			try (Scanner reader = new Scanner(list.openStream())) {
				while (reader.hasNext()) {
					String kind = reader.next();
					Bitmap image;
					try (InputStream in = new URL(list, reader.next()).openStream()) {
						image = BitmapFactory.decodeStream(in);
					}
					if (kind.equals("frame")) {
						frameBitmap = image;
					} else if (kind.equals("main")) {
						mainBitmap = image;
						mainLink = reader.next();
					} else {
						moreImagesList.add(image);
						moreLinks.add(reader.next());
					}
				}
			}
		} catch (IOException e) {
			Log.e("AISNewDialog2", "Promo service not read", e);
		}
	}

	public static boolean getMainStatus() {
		return mainBitmap != null;
	}

	public static boolean getMoreStatus() {
		return !moreImagesList.isEmpty();
	}

	public static void showMainAd() {
		Dialog dialog = new Dialog(activity);
		ImageView image = new ImageView(activity);
		image.setImageBitmap(mainBitmap);
		image.setOnClickListener(v -> {
			openLink(mainLink);
			dialog.dismiss();
		});
		dialog.setContentView(image);
		dialog.show();
	}

	public static void showMoreAd() {
		// Each "more" entry adds to both lists together, so the link for page n sits at index n.
		openLink(moreLinks.get(activity.pager.getCurrentItem()));
	}

	private static void openLink(String link) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
