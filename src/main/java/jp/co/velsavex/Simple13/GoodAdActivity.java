/*
 * Shows a goodAD interstitial on resume in a Japanese locale, gated by a static flag that all
 * instances share.
 */
package jp.co.velsavex.Simple13;

import android.os.Bundle;
import android.util.Log;

import com.revolabinc.goodad.goodADSDK;

public class GoodAdActivity extends FelloActivity{
	private static final String TAG="GoodAdActivity";
	private static boolean goodAdFlg=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume(){
		super.onResume();
		if(VelsavexActivity.isLocaleJPN()){
			if(getGoodAdFlg()){
				Log.d(TAG,"showGoodAd Interstatial");
				goodADSDK.showInterstitial(me);
			}
		}
		// Set after the check, so a resume with the flag false shows nothing; calling
		// setGoodAdFlg(false) beforehand skips the next one.
		setGoodAdFlg(true);
	}
	
	public static void setGoodAdFlg(boolean flg){
		goodAdFlg = flg;
	}
	
	public static Boolean getGoodAdFlg(){
		return goodAdFlg;
	}
	
}
