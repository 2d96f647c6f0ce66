/*
 * Stand-in for the goodAD SDK: logs the interstitial, shows no ad.
 */
package com.revolabinc.goodad;

import android.app.Activity;
import android.util.Log;

public class goodADSDK {
	public static void showInterstitial(Activity activity) {
		Log.d("goodAD", "showInterstitial");
	}
}
