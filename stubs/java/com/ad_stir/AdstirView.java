/*
 * Stand-in for the AdStir SDK's banner view: a plain 50 dp placeholder banner, no network.
 */
package com.ad_stir;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class AdstirView extends LinearLayout {
	public AdstirView(Context context, String mediaCode, int spot) {
		super(context);
		Log.d("AdStir", "AdstirView " + mediaCode + " spot " + spot);
		View banner = new View(context);
		banner.setBackgroundColor(0xFFE65100);
		addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (50 * context.getResources().getDisplayMetrics().density)));
	}
}
