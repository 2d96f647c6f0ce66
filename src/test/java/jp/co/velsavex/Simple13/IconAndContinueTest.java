/*
 * These tests check the Asta icon views, which are held in static fields of AstaActivity.
 * showIconAd decides which of them are visible, and their sizes come from the 64 px icon size. The
 * tests also follow the TapJoy continue flow: the full-screen dialog, the video, spending points
 * and a failed connect. All the results are read from the static views, TapJoyActivity statics and
 * the TapJoy log lines.
 */
package jp.co.velsavex.Simple13;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyViewNotifier;

import jp.maru.mrd.IconCell;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The icon ads and the rewarded-video continue, at the default 160 dpi (64 px icons).
 */
public class IconAndContinueTest extends GameTestBase {
	/**
	 * Returns the visibilities in a fixed order: house-ad row, second row, left column, right
	 * column.
	 */
	private static int[] visibility() {
		return new int[] {AstaActivity.iconAdViewHouseAd.getVisibility(), AstaActivity.iconAdView.getVisibility(),
				AstaActivity.iconAdViewLeft.getVisibility(), AstaActivity.iconAdViewRight.getVisibility()};
	}

	/**
	 * Checks that the row has count slots, that each slot's layout params carry the given width
	 * and height, and that an IconCell is its first child.
	 */
	private static void assertCells(LinearLayout row, int count, int width, int height) {
		assertEquals(count, row.getChildCount());
		for (int i = 0; i < count; i++) {
			ViewGroup slot = (ViewGroup) row.getChildAt(i);
			assertEquals(width, slot.getLayoutParams().width);
			assertEquals(height, slot.getLayoutParams().height);
			assertTrue(slot.getChildAt(0) instanceof IconCell);
		}
	}

	@Test
	public void iconAdTypeShowsTheRowAloneOrWithTheColumns() throws Exception {
		settings();
		ActivityController<Simple13> controller = launch();
		assertTrue(logged("Asta", "startLoading YOUR_ASTA_TITLE_MEDIA_CODE (5 cells)"));
		assertTrue(logged("Asta", "startLoading YOUR_ASTA_ENDING_MEDIA_CODE (8 cells)"));
		assertArrayEquals(new int[] {GONE, GONE, GONE, GONE}, visibility());
		assertEquals(GONE, VelsavexActivity.iconAdViewImobile.getVisibility());

		// Mode 2 shows the top row with both side columns. The second row, iconAdView, stays GONE
		// in every mode.
		Simple13.showIconAd(2);
		assertArrayEquals(new int[] {VISIBLE, GONE, VISIBLE, VISIBLE}, visibility());
		Simple13.showIconAd(1);
		assertArrayEquals(new int[] {VISIBLE, GONE, GONE, GONE}, visibility());
		Simple13.showIconAd(2);
		// Mode 3 leaves only the top row showing, even right after mode 2. Mode 0 then hides all
		// four views.
		Simple13.showIconAd(3);
		assertArrayEquals(new int[] {VISIBLE, GONE, GONE, GONE}, visibility());
		Simple13.showIconAd(0);
		assertArrayEquals(new int[] {GONE, GONE, GONE, GONE}, visibility());

		// Pausing stops loading for both Asta media codes started at launch.
		controller.pause();
		assertTrue(logged("Asta", "stopLoading YOUR_ASTA_TITLE_MEDIA_CODE"));
		assertTrue(logged("Asta", "stopLoading YOUR_ASTA_ENDING_MEDIA_CODE"));
	}

	@Test
	public void portraitIconRowsAndColumnsAreSizedFromTheDpi() throws Exception {
		settings();
		launch();
		assertEquals(64, AstaActivity.iconAdViewHouseAd.getLayoutParams().height);
		assertCells(AstaActivity.iconAdViewHouseAd, 5, 1, 64);
		// The second row is two icons high, 128 px, with 80 px of top padding.
		assertEquals(128, AstaActivity.iconAdView.getLayoutParams().height);
		assertEquals(80, AstaActivity.iconAdView.getPaddingTop());
		assertCells(AstaActivity.iconAdView, 4, 1, 64);
		for (LinearLayout column : new LinearLayout[] {AstaActivity.iconAdViewLeft, AstaActivity.iconAdViewRight}) {
			assertEquals(64, column.getLayoutParams().width);
			// Portrait columns are one icon wide and three icons high: 64 by 192 px.
			assertEquals(192, column.getLayoutParams().height);
			assertEquals(64, column.getPaddingBottom());
			assertCells(column, 2, 64, 192);
		}
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeRowHoldsSevenCellsAndColumnsAreTwoIconsWide() throws Exception {
		settings();
		launch();
		assertCells(AstaActivity.iconAdViewHouseAd, 7, 1, 64);
		assertEquals(0, AstaActivity.iconAdView.getChildCount());
		for (LinearLayout column : new LinearLayout[] {AstaActivity.iconAdViewLeft, AstaActivity.iconAdViewRight}) {
			// In landscape the columns are two icons wide, 128 px, and 96 px high. The second row
			// gets no cells.
			assertEquals(128, column.getLayoutParams().width);
			assertEquals(96, column.getLayoutParams().height);
			assertCells(column, 2, 1, 64);
		}
	}

	@Test
	public void continueDialogPlaysTheVideoThenSpendsThePointsAndContinuesTheGame() throws Exception {
		settings();
		launch();
		// After an online launch the video is enabled, so showFullScreenAd offers the continue
		// dialog.
		assertTrue(TapJoyActivity.getMovieEnabled());
		TapJoyActivity.showFullScreenAd();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("コンテニュー", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The video completes and closes; the close spends the points and calls the native game.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("TapJoy", "videoComplete"));
		assertTrue(logged("TapJoy", "spendAllPoints"));
		assertTrue(logged("TapJoy", "getSpendPointsResponse"));

		// A later full screen ad that closes with no video played spends nothing.
		ShadowLog.clear();
		// Reads the TapjoyConnect instance's private viewNotifier field so that a close can be
		// fired directly, with no video before it.
		TapjoyViewNotifier views = ReflectionHelpers.getField(TapjoyConnect.getTapjoyConnectInstance(), "viewNotifier");
		views.viewDidClose(1);
		assertFalse(logged("TapJoy", "spendAllPoints"));
	}

	@Test
	public void offlineTheConnectFailsAndNoContinueIsOffered() throws Exception {
		// A new process starts with the movie disabled.
		ReflectionHelpers.setStaticField(TapJoyActivity.class, "movieEnabled", false);
		// Offline, the TapJoy connect logs onConnectFail and movieEnabled stays false.
		offline();
		settings();
		launch();
		assertTrue(logged("TapJoy", "onConnectFail"));
		assertFalse(TapJoyActivity.getMovieEnabled());
		TapJoyActivity.showFullScreenAd();
		// No dialog opens while the movie is disabled.
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void pointsAreReadAndSpendingMoreThanTheTotalFails() throws Exception {
		settings();
		launch();
		TapJoyActivity.updatePoints();
		assertTrue(logged("TapJoy", "pointTotal: 0"));
		// The total is 0, so spending 1 point fails.
		TapJoyActivity.spendPoints(1);
		assertTrue(logged("TapJoy", "getSpendPointsResponseFailed"));
		// logged compares messages exactly, so the "…Failed" line doesn't count as a plain
		// getSpendPointsResponse.
		assertFalse(logged("TapJoy", "getSpendPointsResponse"));
		TapJoyActivity.spendPoints(0);
		assertTrue(logged("TapJoy", "getSpendPointsResponse"));
	}
}
