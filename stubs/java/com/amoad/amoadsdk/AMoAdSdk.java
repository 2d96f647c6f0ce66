/*
 * Stand-in for the AMoAd SDK: logs the UUID report, sends nothing.
 */
package com.amoad.amoadsdk;

import android.app.Activity;
import android.util.Log;

public class AMoAdSdk {
	public static void sendUUID(Activity activity) {
		Log.d("AMoAd", "sendUUID " + activity.getPackageName());
	}
}
