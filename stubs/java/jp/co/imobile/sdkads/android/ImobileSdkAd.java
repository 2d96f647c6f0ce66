/*
 * Stand-in for the i-mobile SDK: logs each call; an icon ad is a plain placeholder strip, and
 * showing an ad on a spot with a listener calls its onAdShowCompleted.
 */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ImobileSdkAd {
	private static final String TAG = "i-mobile";
	private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<String, ImobileSdkAdListener>();

	public static void registerSpot(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpot " + spotId);
	}

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpotInline " + spotId);
	}

	public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
		listeners.put(spotId, listener);
	}

	public static void start(String spotId) {
		Log.d(TAG, "start " + spotId);
	}

	/**
	 * Always false in this stub, whatever spot was registered or started, unlike the i-mobile SDK,
	 * which reports whether the spot's ad is ready to show.
	 */
	public static boolean isShowAd(String spotId) {
		return false;
	}

	public static void showAd(Activity activity, String spotId) {
		Log.d(TAG, "showAd " + spotId);
		shown(spotId);
	}

	public static void showAdforce(Activity activity, String spotId) {
		Log.d(TAG, "showAdforce " + spotId);
		shown(spotId);
	}

	public static void showAd(Activity activity, String spotId, ViewGroup layout, ImobileIconParams params) {
		Log.d(TAG, "showAd icons " + spotId);
		View icons = new View(activity);
		icons.setBackgroundColor(0xFF6A1B9A);
		float dp = activity.getResources().getDisplayMetrics().density;
		layout.addView(icons, new ViewGroup.LayoutParams((int) (params.number * params.size * dp),
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static void activityDestory() {
		Log.d(TAG, "activityDestory");
	}

	private static void shown(String spotId) {
		ImobileSdkAdListener listener = listeners.get(spotId);
		if (listener != null) listener.onAdShowCompleted();
	}
}
