/*
 * Base of the activity chain over Cocos2dxActivity: it holds the keys and ids the ad layers read,
 * plus static helpers that work without an instance for opening a URL, sharing a score as plain
 * text, reading a house-ad JSON document and checking the locale. getDpi sizes AstaActivity's
 * icons, and isLocaleJPN picks the share text and gates GoodAdActivity's interstitial. Its
 * lifecycle overrides only call through to the superclass.
 */
package jp.co.velsavex.Simple13;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import java.net.URL;
import java.util.Locale;
import java.util.Scanner;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class VelsavexActivity extends Cocos2dxActivity{
	private static final String TAG="VelsavexActivity";
	protected static final String _MEDIA_CODE_AID = "YOUR_AID_MEDIA_CODE";
	protected static final String _MEDIA_CODE_TITLE = "YOUR_ASTA_TITLE_MEDIA_CODE";
	protected static final String _MEDIA_CODE_ENDING = "YOUR_ASTA_ENDING_MEDIA_CODE";
    final protected String BeadSID = "YOUR_BEAD_SID";
	protected static final String APPVADOR_APP_ID="YOUR_APPVADOR_APP_ID";
	protected static final String _MEDIA_CODE_ADSTIR="YOUR_ADSTIR_MEDIA_CODE";
	protected static final String MMEDIA_APID="YOUR_MMEDIA_APID";
    /**
     * iMobile ids read by IMobileActivity when it registers its icon spot.
     */
    protected class SpotParams {
        static final String PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";
        static final String MEDIA_ID     = "YOUR_IMOBILE_MEDIA_ID";
        static final String SPOT_ID_INST = "YOUR_IMOBILE_SPOT_ID_INST";
        static final String SPOT_ID_ICON = "";
    }
	protected static final String tapjoyAppID="YOUR_TAPJOY_APP_ID";
	protected static final String tapjoySecretKey="YOUR_TAPJOY_SECRET_KEY";
	/**
	 * Where the house-ad settings are read from: HouseAd_URL + app id + "/" + flag id + ".json".
	 */
	protected static String HouseAd_URL = "http://localhost:8080/";
	protected static String HouseAd_APP_ID = "S13_A";
	protected static String HouseAd_FLG_ID = "END01";
	/**
	 * Copied from HouseAd_APP_ID when the class initialises; assigning HouseAd_APP_ID later leaves
	 * this and SplSpf_APP_ID unchanged.
	 */
	protected static String Recom_APP_ID = HouseAd_APP_ID;
	protected static String Recom_FLG_ID = "POP01";
	protected static String Recom_FLG_ID_E = "POP01E";
	protected static String SplSpf_APP_ID = HouseAd_APP_ID;
	protected static String SplSpf_SPL_ID = "SPL01";
	protected static String SplSpf_SPF_ID = "SPF01";
	protected static String RankPlatAppKey = "YOUR_RANKPLAT_APP_KEY";
    protected static int RankPlatMode = 1;
	protected static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    /**
     * Filled by IMobileActivity.initIconAdImobile; being static, it refers to the view of the last
     * instance that ran it.
     */
    protected static RelativeLayout iconAdViewImobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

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
	protected void onPause() {
		super.onPause();

	}


	/**
	 * Opens url with ACTION_VIEW; unlike the share helpers it catches nothing, so a URL no app can
	 * handle fails in the caller.
	 */
	public static void launchUrl(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri
				.parse(url));
		me.startActivity(i);
	}

	/**
	 * param 1 picks the best-score label, any other value the current-result one; msg is not used.
	 * Example with a non-Japanese locale, param 1 and score 120: "Best Score[120] Android Game
	 * [app name] Play Store URL #AppNameWithoutSpaces".
	 */
	public static void launchTwitter(int param, int score,String msg){
		String strScore;
        String strGame;
        if(isLocaleJPN()){
        	strGame = "Androidゲーム";
        	if(param==1) strScore = "ベストスコア";
        	else strScore = "今回の結果";
        }
        else{
        	strGame = "Android Game ";
        	if(param==1) strScore = "Best Score";
        	else strScore = "Score";
        }
        String strAppName = getContext().getString(R.string.app_name).replaceAll(" ", "");
        String strMsg =
        		strScore +
        		"["+score+"] " +
        		strGame + 
        		"["+getContext().getString(R.string.app_name)+"] "+
        		"https://play.google.com/store/apps/details?id=" + me.getPackageName() +
        		" #" +
        		strAppName;
        	
        try {
			// A generic ACTION_SEND of plain text, so the user picks the receiving app; a failure
			// to start it is only logged.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, strMsg);
			me.startActivity(intent);

        } catch (Exception e) {
            Log.d("Twitter起動失敗","Error");
        }
	}
	public static void shareToSNS(int score,String msg) {
		
        // Spaces are stripped so the app name works as one hashtag; this text is English whatever
        // the locale, and msg is not used.
        String strAppName = getContext().getString(R.string.app_name).replaceAll(" ", "");
        String strMsg =
        		"I just scored "+score+" in #"+
        		strAppName+" https://play.google.com/store/apps/details?id="+ me.getPackageName();

        try {
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, strMsg);
			me.startActivity(intent);

        } catch (Exception e) {
            Log.d("Twitter起動失敗","Error");
        }
		
	}

	/**
	 * Empty; calls do nothing.
	 */
	public static void showAd(){};
	public static void vibrate(){};

	/**
	 * Reads one house-ad settings document; one that can't be read gives an empty object.
	 */
	static JSONObject readHouseAd(String appId, String flagId){
		// The \\A delimiter makes next() return the whole stream as one token, and
		// try-with-resources closes it; an empty body throws in next() and so also yields the
		// empty object.
		try (Scanner s = new Scanner(new URL(HouseAd_URL + appId + "/" + flagId + ".json").openStream(), "UTF-8")) {
			return new JSONObject(s.useDelimiter("\\A").next());
		} catch (Exception e) {
			Log.d(TAG, "house ad " + flagId + " not read: " + e);
			return new JSONObject();
		}
	}

	/**
	 * Returns densityDpi, the screen's dots per inch such as 160 or 320, not the scale factor.
	 */
	protected int getDpi(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.densityDpi;
	}

	protected static boolean isLocaleJPN(){
		Locale locale = Locale.getDefault();
		boolean isLocaleJPN = false;
        // Only an exact match with Locale.JAPAN counts: ja_JP gives true, while plain ja or ja
        // with another country gives false.
        if(locale.equals(Locale.JAPAN)) isLocaleJPN = true;
        return isLocaleJPN;
	}
}
