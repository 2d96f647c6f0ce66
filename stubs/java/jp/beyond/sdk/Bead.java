/*
 * Stand-in for the Bead ad SDK: logs each call; the exit ad is a plain dialog whose finish button
 * calls the finish listener.
 */
package jp.beyond.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

public class Bead {
	private static final String TAG = "Bead";
	private final String kind;
	private View.OnClickListener finishListener;

	private Bead(String kind) {
		this.kind = kind;
	}

	public static Bead createExitInstance(String apiKey) {
		return new Bead("exit");
	}

	public static Bead createOptionalInstance(String apiKey, int type) {
		return new Bead("optional");
	}

	public void requestAd(Activity activity) {
		Log.d(TAG, "requestAd " + kind);
	}

	public void setOnFinishClickListener(View.OnClickListener listener) {
		finishListener = listener;
	}

	public void showAd(Activity activity) {
		Log.d(TAG, "showAd " + kind);
		if (finishListener == null) return;
		new AlertDialog.Builder(activity).setTitle("Bead")
				.setPositiveButton("Finish", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finishListener.onClick(null);
					}
				}).show();
	}

	public void endAd() {
		Log.d(TAG, "endAd " + kind);
	}
}
