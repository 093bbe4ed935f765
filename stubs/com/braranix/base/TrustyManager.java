/*
 * Ad calls do nothing here, the offer call only shows a short toast, and exit just finishes the
 * given activity.
 */
package com.braranix.base;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Stand-in for the ad and offer-wall wrapper: no ad network can be had here. It shows no ads,
 * has no offer wall and answers 0 points (unpaid); only a test's own call sets the points.
 */
public class TrustyManager {
	private static int points = 0;

	/** For tests only. */
	public static void setPoints(int value) {
		points = value;
	}

	public static int getPoints(Context context) {
		return points;
	}

	public static boolean isAdsOn(Context context) {
		return false;
	}

	public static void showBannerAd(Activity activity, LinearLayout layout) {
	}

	public static void showMiniAd(Activity activity, LinearLayout layout) {
	}

	public static void showPopAds(Activity activity) {
	}

	public static void showOffers(Activity activity) {
		Toast.makeText(activity, "这里没有积分墙", Toast.LENGTH_SHORT).show();
	}

	public static void exitApp(Activity activity) {
		activity.finish();
	}
}
