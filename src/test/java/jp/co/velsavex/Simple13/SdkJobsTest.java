/*
 * Checks the remaining SDK hooks by reading the log lines the SDK classes write and the intents
 * and alarms Robolectric records. The hooks are the AMoAd UUID report and wall, scheduling and
 * tapping a local notification, the goodAD interstitial on resume, the Flurry session around start
 * and stop, and the share and URL intents. Each test writes empty settings first, so no popup
 * dialog opens during the launch.
 */
package jp.co.velsavex.Simple13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/**
 * AMoAd, local notifications, goodAD, the Flurry session and sharing.
 */
public class SdkJobsTest extends GameTestBase {
	/**
	 * The store link for this package, which every share text is expected to contain.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=jp.co.velsavex.Simple13";

	@Test
	public void amoadSendsTheUuidAndOpensTheWall() throws Exception {
		settings();
		Simple13 activity = launch().get();
		assertTrue(logged("AMoAd", "sendUUID jp.co.velsavex.Simple13"));
		AMoAdActivity.showAppliPromotion();
		assertEquals(AMoAdSdkWallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		AMoAdActivity.setAmoadButton(2, true, 1.5f, 2f, 30f, 40f);
		// The arguments are joined with underscores, and floats print in Java's form, so 2f
		// appears as 2.0.
		assertTrue(logged("AMoAdActivity", "setAmoadButton:2_true_1.5_2.0_30.0_40.0"));
	}

	@Test
	public void localNotificationIsDueSecondsFromNowAndItsTapReachesTheCallback() throws Exception {
		settings();
		ActivityController<Simple13> controller = launch();
		long before = System.currentTimeMillis();
		FelloActivity.showFelloLocalNotification("Come back!", 60, "comeback");
		ShadowAlarmManager alarms = shadowOf((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The alarm is due 60 s (60000 ms) after the time of the call. It is bracketed by the
		// clock read before the call and the clock read after it.
		assertTrue(alarm.triggerAtTime >= before + 60000 && alarm.triggerAtTime <= System.currentTimeMillis() + 60000);

		Intent tapped = shadowOf(alarm.operation).getSavedIntent();
		// The alarm's saved intent is delivered as a new intent while the activity is paused, and
		// the resume then logs the detection.
		controller.pause().newIntent(tapped).resume();
		assertTrue(logged("notification", "通知を検知"));

		FelloActivity.cancelFelloLocalNotification("comeback");
		// Cancelling by the same tag, comeback, removes the alarm.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void goodAdInJapanShowsOnEachResumeAfterTheFirstUnlessSkipped() throws Exception {
		// The flag is static, so it is reset here. False makes the next resume skip the
		// interstitial, which is why the first launch shows none.
		GoodAdActivity.setGoodAdFlg(false);
		settings();
		ActivityController<Simple13> controller = launch();
		assertFalse(logged("goodAD", "showInterstitial"));
		controller.pause().resume();
		assertTrue(logged("goodAD", "showInterstitial"));

		ShadowLog.clear();
		// Clearing the flag again skips only the next resume. The resume after that shows the
		// interstitial again.
		GoodAdActivity.setGoodAdFlg(false);
		controller.pause().resume();
		assertFalse(logged("goodAD", "showInterstitial"));
		controller.pause().resume();
		assertTrue(logged("goodAD", "showInterstitial"));
	}

	@Test
	public void goodAdNeverShowsOutsideJapan() throws Exception {
		settings();
		launch().pause().resume().pause().resume();
		assertFalse(logged("goodAD", "showInterstitial"));
	}

	@Test
	public void flurrySessionIsOpenWhileStarted() throws Exception {
		settings();
		ActivityController<Simple13> controller = launch();
		// onStart opens the session with the Flurry key.
		assertTrue(logged("FlurryAgent", "onStartSession YOUR_FLURRY_API_KEY"));
		assertFalse(logged("FlurryAgent", "onEndSession"));
		controller.pause().stop();
		assertTrue(logged("FlurryAgent", "onEndSession"));
	}

	@Test
	public void sharingSendsTheScoreTextAndLaunchUrlOpensTheUrl() throws Exception {
		settings();
		Simple13 activity = launch().get();
		// Mode 1 labels the score as the best score and mode 2 as the current one. The third
		// argument is not in the text.
		VelsavexActivity.launchTwitter(1, 120, "unused");
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals("Best Score[120] Android Game [Simple13] " + STORE + " #Simple13", sent.getStringExtra(Intent.EXTRA_TEXT));
		VelsavexActivity.launchTwitter(2, 80, "unused");
		assertEquals("Score[80] Android Game [Simple13] " + STORE + " #Simple13",
				shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

		// shareToSNS builds a different sentence but uses the same ACTION_SEND intent.
		VelsavexActivity.shareToSNS(95, "unused");
		sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("I just scored 95 in #Simple13 " + STORE, sent.getStringExtra(Intent.EXTRA_TEXT));

		VelsavexActivity.launchUrl("https://example.com/more");
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/more", opened.getDataString());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void sharingInJapanUsesTheJapaneseLabels() throws Exception {
		settings();
		Simple13 activity = launch().get();
		VelsavexActivity.launchTwitter(1, 120, "unused");
		assertEquals("ベストスコア[120] Androidゲーム[Simple13] " + STORE + " #Simple13",
				shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		VelsavexActivity.launchTwitter(2, 80, "unused");
		assertEquals("今回の結果[80] Androidゲーム[Simple13] " + STORE + " #Simple13",
				shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
	}
}
