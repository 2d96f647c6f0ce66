/*
 * Stand-in for the cocos2d-x engine's activity: no GL view and no renderer, only the members that
 * the game's activities use.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
	protected static Cocos2dxActivity me;
	protected FrameLayout mFramelayout;
	protected boolean isPortrait;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
		mFramelayout = new FrameLayout(this);
		setContentView(mFramelayout);
	}

	public static Context getContext() {
		return me;
	}

	public boolean isOnline() {
		NetworkInfo ni = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}
}
