/*
 * Each test writes house-ad JSON with settings, launches Simple13, and then checks what the ad SDK
 * classes wrote to the log, which views landed in the engine frame and which dialogs were shown.
 * SPL01 holds the banner, splash, wall and rank types. SPF01 holds the optional-ad frequency.
 * POP01 is the Japanese popup and POP01E the English one. Every test calls settings before launch
 * so that the launch reads the new documents. Between steps the tests clear ShadowLog so that an
 * earlier line can't satisfy a later check.
 */
package jp.co.velsavex.Simple13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ad_stir.AdstirView;
import com.appvador.ad.AdView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The banner, recommendation popup, optional and exit ads, each driven by the house-ad settings.
 */
public class HouseAdJobsTest extends GameTestBase {
	/**
	 * A popup document cut off just after "title":, so each test appends a quoted title and the
	 * closing brace. For example, POPUP + "\"Try [Maze] now\"}" gives a full document with flg
	 * true, and the expected Flurry event then names the bracketed word, Maze.
	 */
	private static final String POPUP = "{\"flg\":true,\"scheme\":\"com.example.maze\",\"url\":\"https://example.com/maze\",\"title\":";
	/** What each ad shows in the stand-ins' logs: Bead optional, AID on demand, i-mobile, Millennial Media. */
	private static final String[][] OPTIONAL_ADS = {{"Bead", "showAd optional"}, {"AID", "showDialog ON_DEMAND"},
			{"i-mobile", "showAd YOUR_IMOBILE_SPOT_ID"}, {"MMSDK", "display YOUR_MM_APID"}};

	/**
	 * Returns the tag of the last OPTIONAL_ADS entry whose exact message is in the log, or null if
	 * none is. If two entries match, the later one in the array wins. The log is cleared on the
	 * way out, so the next call sees only lines logged after this one.
	 */
	private static String shownOptionalAd() {
		String shown = null;
		for (String[] ad : OPTIONAL_ADS) {
			if (logged(ad[0], ad[1])) shown = ad[0];
		}
		ShadowLog.clear();
		return shown;
	}

	/**
	 * bannerType V gives the AppVador view at frame index 0, pinned to the bottom centre. Its one
	 * child is the banner that adStart added. Only the AdStir path logs AdstirTerminate.init on
	 * pause, while AppVador logs stop when the activity stops.
	 */
	@Test
	public void bottomBannerFollowsBannerTypeAndFallsBackToAdStir() throws Exception {
		settings("SPL01", "{\"bannerType\":\"V\"}");
		ActivityController<Simple13> appvador = launch();
		LinearLayout banner = (LinearLayout) frame(appvador.get()).getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, banner.getGravity());
		assertEquals(1, banner.getChildCount());
		appvador.pause();
		assertFalse(logged("AdStir", "AdstirTerminate.init"));
		appvador.stop().destroy();
		assertTrue(logged("AppVador", "stop"));

		// "{}" has no bannerType, so getBannerTypeStr returns null, and the test expects that to
		// behave like "A".
		for (String spl : new String[] {"{\"bannerType\":\"A\"}", "{}"}) {
			settings("SPL01", spl);
			ActivityController<Simple13> adstir = launch();
			assertTrue(frame(adstir.get()).getChildAt(0) instanceof AdstirView);
			// Clears the log so that only this pause can produce the AdstirTerminate.init line.
			ShadowLog.clear();
			adstir.pause();
			assertTrue(logged("AdStir", "AdstirTerminate.init"));
		}

		// With no active network, AdView.adStart calls failedToReceiveAd instead of adding its
		// banner.
		offline();
		settings("SPL01", "{\"bannerType\":\"V\"}");
		ActivityController<Simple13> failed = launch();
		ViewGroup frame = frame(failed.get());
		assertTrue(frame.getChildAt(0) instanceof AdstirView);
		// The failed AppVador view stays in the frame, moved to index 1 behind the AdStir banner,
		// and has no children because adStart returned before addView.
		assertEquals(0, ((AdView) frame.getChildAt(1)).getChildCount());
		ShadowLog.clear();
		failed.pause();
		assertTrue(logged("AdStir", "AdstirTerminate.init"));
	}

	@Test
	public void recommendationDialogOpensTheUrlOnYesAndNothingOnNo() throws Exception {
		// The default locale is not ja_JP, so only POP01E is written and read.
		settings("POP01E", POPUP + "\"Try [Maze] now\"}");
		Simple13 activity = launch().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hot News!", shadowOf(dialog).getTitle());
		assertEquals("Try [Maze] now", shadowOf(dialog).getMessage());
		assertTrue(logged("FlurryAgent", "logEvent POPUP_SHOW:Maze"));

		assertEquals("NO", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the work that the click posted to the main looper before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());

		assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("FlurryAgent", "logEvent POPUP_TAP_YES:Maze"));
		// YES opens the settings' url with ACTION_VIEW, and before that logs the tap event with
		// the same bracketed name.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/maze", opened.getDataString());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void recommendationDialogInJapanReadsTheJapaneseSettings() throws Exception {
		// Both documents are written, so reading the English one instead would show "Try [Maze]
		// now" and fail the message check.
		settings("POP01", POPUP + "\"新作「迷路」\"}", "POP01E", POPUP + "\"Try [Maze] now\"}");
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("お知らせ", shadowOf(dialog).getTitle());
		assertEquals("新作「迷路」", shadowOf(dialog).getMessage());
		assertEquals("はい", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("いいえ", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertTrue(logged("FlurryAgent", "logEvent POPUP_SHOW:迷路"));
	}

	@Test
	public void noRecommendationWhenFlagIsOffAppIsInstalledSettingsAreMissingOrOffline() throws Exception {
		// The three cases are flg false, a scheme equal to this app's own package, and no document
		// at all.
		String[] popups = {"{\"flg\":false,\"scheme\":\"com.example.maze\",\"title\":\"Try [Maze] now\"}",
				"{\"flg\":true,\"scheme\":\"jp.co.velsavex.Simple13\",\"title\":\"Try [Maze] now\"}", null};
		for (String popup : popups) {
			// settings() with no arguments leaves S13_A empty, so no POP01E file exists.
			if (popup == null) settings();
			else settings("POP01E", popup);
			launch();
			assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		}
		offline();
		settings("POP01E", POPUP + "\"Try [Maze] now\"}");
		launch();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void optionalAdShowsOnMultiplesOfTheFrequencyAndEveryThirdWhenItIsZero() throws Exception {
		// The frequency is "4", so a count shows an ad only when it is a multiple of 4: 6 shows
		// nothing, 8 shows one.
		settings("SPL01", "{\"splashType\":\"B\"}", "SPF01", "{\"adSplashFrequency\":\"4\"}");
		launch();
		ShadowLog.clear();
		SplashAdActivity.showOptionalAd(6);
		assertNull(shownOptionalAd());
		// Outside ja_JP the splash type is not read: Millennial Media is always shown.
		SplashAdActivity.showOptionalAd(8);
		assertEquals("MMSDK", shownOptionalAd());

		// Frequency 0, written here as a JSON number, which optString still reads as "0". In that
		// case every third count shows: 4 shows nothing, 6 shows an ad.
		settings("SPL01", "{\"splashType\":\"B\"}", "SPF01", "{\"adSplashFrequency\":0}");
		launch();
		ShadowLog.clear();
		SplashAdActivity.showOptionalAd(4);
		assertNull(shownOptionalAd());
		SplashAdActivity.showOptionalAd(6);
		assertEquals("MMSDK", shownOptionalAd());
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void optionalAdInJapanIsPickedBySplashType() throws Exception {
		// An unknown type such as X falls back to Bead, the same as B.
		String[][] typeAndAd = {{"B", "Bead"}, {"A", "AID"}, {"I", "i-mobile"}, {"M", "MMSDK"}, {"X", "Bead"}};
		for (String[] expected : typeAndAd) {
			// Frequency "1" makes every count a multiple, so the count of 5 always qualifies and
			// only the splash type decides.
			settings("SPL01", "{\"splashType\":\"" + expected[0] + "\"}", "SPF01", "{\"adSplashFrequency\":\"1\"}");
			launch();
			ShadowLog.clear();
			SplashAdActivity.showOptionalAd(5);
			// The first argument is the assertion message, so a failure names the splash type that
			// was picked wrongly.
			assertEquals(expected[0], expected[1], shownOptionalAd());
		}
		// With no splashType at all, no optional ad is shown even in ja_JP.
		settings("SPL01", "{}", "SPF01", "{\"adSplashFrequency\":\"1\"}");
		launch();
		ShadowLog.clear();
		SplashAdActivity.showOptionalAd(5);
		assertNull(shownOptionalAd());
	}

	@Test
	public void wallAndRankAdsFollowTheirTypesInAnyLocaleUnlessFrequencyIsZero() throws Exception {
		// The wall and rank ads read their own types, A and I, not splashType M, and they do so in
		// the default locale too.
		String spl = "{\"splashType\":\"M\",\"splashTypeWall\":\"A\",\"splashTypeRank\":\"I\"}";
		settings("SPL01", spl, "SPF01", "{\"adSplashFrequency\":\"5\"}");
		launch();
		ShadowLog.clear();
		SplashAdActivity.showOptionalAdWall();
		assertEquals("AID", shownOptionalAd());
		SplashAdActivity.showOptionalAdRank();
		assertEquals("i-mobile", shownOptionalAd());

		// Frequency "0" turns both the wall and rank ads off, unlike showOptionalAd, which then
		// shows every third time.
		settings("SPL01", spl, "SPF01", "{\"adSplashFrequency\":\"0\"}");
		launch();
		ShadowLog.clear();
		SplashAdActivity.showOptionalAdWall();
		SplashAdActivity.showOptionalAdRank();
		assertNull(shownOptionalAd());
	}

	@Test
	public void backKeyShowsTheBeadExitAdWhoseFinishEndsTheAdsAndTheProcess() throws Exception {
		settings("SPL01", "{\"splashType\":\"B\"}");
		Simple13 activity = launch().get();
		// onKeyDown consumes back and leaves the activity running while the exit ad shows.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bead", shadowOf(exit).getTitle());
		// Confirming the Bead exit dialog ends the exit ad and the optional ad, and kills this
		// process, which ShadowProcess records.
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("Bead", "endAd exit"));
		assertTrue(logged("Bead", "endAd optional"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitAdIsPickedBySplashType() throws Exception {
		// Each row gives the splash type, then the log tag and message expected from showExitAd. M
		// has no exit ad of its own and uses Bead's.
		String[][] typeAndAd = {{"A", "AID", "showDialog ON_EXIT"}, {"I", "i-mobile", "showAdforce YOUR_IMOBILE_SPOT_ID"},
				{"M", "Bead", "showAd exit"}};
		for (String[] expected : typeAndAd) {
			settings("SPL01", "{\"splashType\":\"" + expected[0] + "\"}");
			launch();
			SplashAdActivity.showExitAd();
			// The log is not cleared between rounds, but each round's expected message differs, so
			// an earlier round can't make a later one pass.
			assertTrue(expected[0], logged(expected[1], expected[2]));
		}
	}
}
