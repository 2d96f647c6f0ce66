/*
 * Launches Simple13 against a settings folder and echoes every log line to stdout as it is
 * written. After the main looper is idle it prints the view tree under the content view and each
 * dialog still showing, with its title, message and visible buttons. It then runs the rest of the
 * lifecycle so that the pause, stop and destroy log lines appear too.
 */
package jp.co.velsavex.Simple13;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part of a start, run as mvn -q test -Dtest=Launch (mvn test leaves it out): launches
 * Simple13 with the house-ad settings of stubs/houseads (or -Dhouseads=DIR), prints what its
 * screen holds, then pauses, stops and destroys it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		// This folder must hold S13_A with the house-ad documents, just as settings in
		// GameTestBase builds it.
		VelsavexActivity.HouseAd_URL = new File(System.getProperty("houseads", "stubs/houseads")).toURI().toString();
		ShadowLog.stream = System.out;
		ActivityController<Simple13> controller = Robolectric.buildActivity(Simple13.class).setup();
		// Runs the posted main-looper work first, so that views and dialogs added by it show up in
		// the printout.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== screen");
		print(controller.get().findViewById(android.R.id.content), "");
		// getShownDialogs also lists dialogs already dismissed, so those are skipped.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (!dialog.isShowing()) continue;
			System.out.println("== dialog: " + shadowOf(dialog).getTitle());
			if (dialog instanceof AlertDialog) {
				AlertDialog alert = (AlertDialog) dialog;
				System.out.println("message: " + shadowOf(alert).getMessage());
				for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
					Button button = alert.getButton(which);
					// getButton can return null for a button the dialog never set, so null and
					// hidden buttons are not printed.
					if (button != null && button.getVisibility() == View.VISIBLE) System.out.println("button: " + button.getText());
				}
			}
		}
		controller.pause().stop().destroy();
	}

	/**
	 * Prints depth first, each level indented two more spaces, as class name, visibility and width
	 * x height.
	 */
	private static void print(View view, String indent) {
		String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
		System.out.println(indent + view.getClass().getName() + " " + visibility + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
		}
	}
}
