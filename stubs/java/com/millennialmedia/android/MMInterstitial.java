/*
 * Stand-in for the Millennial Media SDK's interstitial: fetch caches a placeholder ad, display
 * uses it up and closes its overlay at once.
 */
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMInterstitial implements MMAd {
	private static final String TAG = "MMSDK";
	private String apid;
	private boolean cached;
	private RequestListener listener;

	public MMInterstitial(Context context) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setApid(String apid) {
		this.apid = apid;
	}

	public String getApid() {
		return apid;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public boolean isAdAvailable() {
		return cached;
	}

	public void fetch() {
		Log.d(TAG, "fetch " + apid);
		cached = true;
	}

	public void display() {
		Log.d(TAG, "display " + apid);
		cached = false;
		if (listener != null) listener.MMAdOverlayClosed(this);
	}
}
