/*
 * Adds an iMobile icon strip above the layers AstaActivity and BannerAdActivity placed: onCreate
 * runs their setup through super first, then initIconAdImobile adds a full-screen RelativeLayout
 * to mFramelayout, nests a wrap-content frame centred vertically with a bottom margin, and has the
 * SDK fill the static iconAdViewImobile, which starts hidden.
 */
package jp.co.velsavex.Simple13;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class IMobileActivity extends AstaActivity{
	private static final String TAG="IMobileActivity";
    private static final int WC = LayoutParams.WRAP_CONTENT;
    private static final int MP = LayoutParams.MATCH_PARENT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG,"onCreate");
        initIconAdImobile();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	private void initIconAdImobile() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        float dp = metrics.density;
        // 75 dp converted to pixels and rounded: density 2.0 gives 150 px, the height the icon
        // view is given.
        int FooterAdHeight = (int)(75 * dp + 0.5f);
        
        RelativeLayout imobileRelativeLayout = new RelativeLayout(this);
        imobileRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(MP, MP));
        imobileRelativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        mFramelayout.addView(imobileRelativeLayout);

        RelativeLayout iconFrameLayout;
        iconFrameLayout = new RelativeLayout(this);
        iconFrameLayout.setLayoutParams(new RelativeLayout.LayoutParams(WC, WC));

        RelativeLayout.LayoutParams paramsIcon = new RelativeLayout.LayoutParams(WC, WC);
        // 100 dp, truncated rather than rounded: density 1.5 gives a 150 px bottom margin.
        int iPosY = (int) (100 * dp);
        paramsIcon.setMargins(0, 0, 0, iPosY);
        imobileRelativeLayout.addView(iconFrameLayout, paramsIcon);

        // The spot is registered with the publisher and media ids, started, then shown, in that
        // order.
        ImobileSdkAd.registerSpotInline(me,
        		SpotParams.PUBLISHER_ID, SpotParams.MEDIA_ID,
        		SpotParams.SPOT_ID_ICON);
        ImobileSdkAd.start(SpotParams.SPOT_ID_ICON);
        ImobileIconParams iParams = new ImobileIconParams();
        // Four icons of size 60 with white titles, drawn by the SDK into iconAdViewImobile.
        iParams.setIconNumber(4);
        iParams.setIconSize(60);
        iParams.setIconTitleEnable(true);
        iParams.setIconTitleFontColor("#FFFFFF");
        iconAdViewImobile = new RelativeLayout(me);
	    ImobileSdkAd.showAd(me, SpotParams.SPOT_ID_ICON, iconAdViewImobile, iParams);
	    // Hidden at once; nothing in this class shows it, and the static field can be reached
	    // without an instance.
	    iconAdViewImobile.setVisibility(View.GONE);
        iconFrameLayout.addView(iconAdViewImobile, 
        		new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT ,FooterAdHeight));
	}

}
