/*
 * Stand-in for the Tapjoy SDK: connects while the device has a connected network, plays a
 * placeholder full-screen video at once, and keeps the tap-point total in memory.
 */
package com.tapjoy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Hashtable;

public class TapjoyConnect {
	private static final String TAG = "Tapjoy";
	private static final String CURRENCY = "Tap Points";
	private static TapjoyConnect instance;
	private int tapPoints;
	private TapjoyVideoNotifier videoNotifier;
	private TapjoyViewNotifier viewNotifier;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, String> flags, TapjoyConnectNotifier notifier) {
		Log.d(TAG, "requestTapjoyConnect " + appId);
		instance = new TapjoyConnect();
		NetworkInfo ni = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (ni != null && ni.isConnected()) notifier.connectSuccess();
		else notifier.connectFail();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/**
	 * Empty body in this stub: the notifier is dropped, so earnedTapPoints never fires, unlike the
	 * Tapjoy SDK, which calls it when points are earned.
	 */
	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
	}

	public void setVideoNotifier(TapjoyVideoNotifier notifier) {
		videoNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		Log.d(TAG, "getFullScreenAd");
		notifier.getFullScreenAdResponse();
	}

	public void showFullScreenAd() {
		Log.d(TAG, "showFullScreenAd");
		viewNotifier.viewWillOpen(1);
		viewNotifier.viewDidOpen(1);
		videoNotifier.videoStart();
		videoNotifier.videoComplete();
		viewNotifier.viewWillClose(1);
		viewNotifier.viewDidClose(1);
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, tapPoints);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > tapPoints) {
			notifier.getSpendPointsResponseFailed("Balance too low");
			return;
		}
		tapPoints -= amount;
		notifier.getSpendPointsResponse(CURRENCY, tapPoints);
	}
}
