/*
 * Stand-in for the Millennial Media SDK's set-up call.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMSDK {
	public static void initialize(Context context) {
		Log.d("MMSDK", "initialize");
	}
}
