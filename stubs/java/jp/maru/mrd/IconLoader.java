/*
 * Stand-in for the Asta icon-ad SDK's loader: keeps its cells and logs loading, fetches nothing.
 */
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IconLoader<T> {
	private static final String TAG = "Asta";
	private final String mediaCode;
	final List<IconCell> cells = new ArrayList<IconCell>();

	public IconLoader(String mediaCode, Context context) {
		this.mediaCode = mediaCode;
	}

	public void setRefreshInterval(int seconds) {
		Log.d(TAG, "setRefreshInterval " + mediaCode + " " + seconds);
	}

	public void startLoading() {
		Log.d(TAG, "startLoading " + mediaCode + " (" + cells.size() + " cells)");
	}

	public void stopLoading() {
		Log.d(TAG, "stopLoading " + mediaCode);
	}
}
