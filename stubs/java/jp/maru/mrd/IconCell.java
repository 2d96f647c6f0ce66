/*
 * Stand-in for the Asta icon-ad SDK's cell: a plain view that its layout colours.
 */
package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class IconCell extends View {
	public IconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addToIconLoader(IconLoader<?> loader) {
		loader.cells.add(this);
	}

	public void setShouldDrawTitle(boolean draw) {
		Log.d("Asta", "setShouldDrawTitle " + draw);
	}
}
