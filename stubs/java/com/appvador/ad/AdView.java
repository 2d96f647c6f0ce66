/*
 * Stand-in for the AppVador SDK's banner view: adStart shows a plain 50 dp placeholder banner while
 * the device has a connected network, and fails otherwise.
 */
package com.appvador.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
	private static final String TAG = "AppVador";
	private AdListener listener;

	public AdView(Context context, String appId, boolean test, boolean autoStart) {
		super(context);
		Log.d(TAG, "AdView " + appId);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void adStart() {
		NetworkInfo ni = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		Log.d(TAG, "adStart");
		if (ni == null || !ni.isConnected()) {
			listener.failedToReceiveAd(new AdResult());
			return;
		}
		View banner = new View(getContext());
		banner.setBackgroundColor(0xFF1565C0);
		addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (50 * getResources().getDisplayMetrics().density)));
		listener.adLoadSucceeded(new AdResult());
	}

	public void stop() {
		Log.d(TAG, "stop");
	}
}
