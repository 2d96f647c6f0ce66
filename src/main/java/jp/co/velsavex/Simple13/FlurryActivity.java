package jp.co.velsavex.Simple13;

import com.flurry.android.FlurryAgent;

/**
 * Link in the activity chain between IMobileActivity and SplashAdActivity; keeps a Flurry session
 * open while the activity is started.
 */
public class FlurryActivity extends IMobileActivity{
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, FLURRY_API_KEY);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Ended on every stop, so a session spans only the time the activity is started.
		FlurryAgent.onEndSession(this);
	}
}
