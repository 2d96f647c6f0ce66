/*
 * Puts one bottom-centred banner into mFramelayout and tears down the ad network on pause and
 * destroy. onCreate asks a fresh CheckSplSpfJson for the banner type: "V" starts an AppVador
 * banner whose load failure adds an AdStir banner in its place, while anything else, null
 * included, goes straight to AdStir. onPause and onDestroy repeat the type check to choose the
 * cleanup.
 */
package jp.co.velsavex.Simple13;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.ad_stir.AdstirTerminate;
import com.ad_stir.AdstirView;
import com.appvador.ad.AdListener;
import com.appvador.ad.AdResult;
import com.appvador.ad.AdView;

public class BannerAdActivity extends GameFeatActivity{
	private static final String TAG="BannerAdActivity";

	/**
	 * Static, so a later instance's onCreate overwrites it; onDestroy stops and clears it.
	 */
	private static AdView appvadorView;
	/**
	 * Set when this instance's AppVador banner fails, so its pause and destroy clean up AdStir.
	 */
	private boolean appvadorFailed = false;
	/**
	 * Replaced on every onCreate; onPause and onDestroy ask it for the type again rather than
	 * keeping the first answer.
	 */
	private static CheckSplSpfJson cssj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cssj = new CheckSplSpfJson();
		String type = cssj.getBannerTypeStr();
		Log.d(TAG,"type:" + type);
    	if( (type != null) && (type.equals("V")) ){
	        appvadorView = new AdView(me, APPVADOR_APP_ID, false, false);
	        appvadorView.setGravity(Gravity.CENTER | Gravity.BOTTOM);
	        appvadorView.setAdListener(new AdListener() {
	            public void adLoadSucceeded(AdResult result){
	            	Log.d(TAG,"adLoadSucceeded");
	            }
	            public void detachedFromWindow(AdResult result){
	            	Log.d(TAG,"detachedFromWindow");
	            }
	            public void failedToReceiveAd(AdResult result){
	            	Log.d(TAG,"failedToReceivedAd");
	            	Log.d(TAG,"change banner to AdStir");
	            	final AdstirView adstirView = new AdstirView(me, _MEDIA_CODE_ADSTIR, 1);
	            	adstirView.setGravity(Gravity.CENTER | Gravity.BOTTOM);
	            	// AdStir is added after the AppVador view, so it is drawn above it.
	            	mFramelayout.addView(adstirView);
	            	appvadorFailed = true;
	            }
	            public void adDidTap(AdResult result){
	            	Log.d(TAG,"adDidTap");
	            }
	        });
	        appvadorView.adStart();
	        mFramelayout.addView(appvadorView);

    	}else{
        final AdstirView adstirView = new AdstirView(me, _MEDIA_CODE_ADSTIR, 1);
        adstirView.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        mFramelayout.addView(adstirView);
    	}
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
		// When AdStir is in use, through fallback or a type other than "V", AdstirTerminate.init
		// runs; a working AppVador banner is stopped and the static reference dropped instead.
		if(appvadorFailed){
			AdstirTerminate.init(me);
		}
		else{
			String type = cssj.getBannerTypeStr();
	    	if( (type != null) && (type.equals("V")) ){
	    		appvadorView.stop();
	    		appvadorView = null;
	    	}
	    	else AdstirTerminate.init(me);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(appvadorFailed){
			AdstirTerminate.init(me);
		}
		else{
			String type = cssj.getBannerTypeStr();
	    	// Nothing is done on pause for a working AppVador banner.
	    	if( (type != null) && (type.equals("V")) ){
	    	}
	    	else AdstirTerminate.init(me);
		}
	}
}
