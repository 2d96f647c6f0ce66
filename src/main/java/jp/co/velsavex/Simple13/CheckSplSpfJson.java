package jp.co.velsavex.Simple13;

import org.json.JSONObject;

/**
 * The banner and splash ad settings of this app, read from the house-ad server when constructed;
 * a value that can't be read is null.
 */
public class CheckSplSpfJson {
	private JSONObject spl, spf;

	public CheckSplSpfJson(){
		// Each construction reads both documents again; neither is cached here.
		spl = VelsavexActivity.readHouseAd(VelsavexActivity.SplSpf_APP_ID, VelsavexActivity.SplSpf_SPL_ID);
		spf = VelsavexActivity.readHouseAd(VelsavexActivity.SplSpf_APP_ID, VelsavexActivity.SplSpf_SPF_ID);
	}

	public String getBannerTypeStr(){
		// Null when the key is missing, never the empty string.
		return spl.optString("bannerType", null);
	}

	public String getSplashTypeStr(){
		return spl.optString("splashType", null);
	}

	public String getSplashTypeWallStr(){
		return spl.optString("splashTypeWall", null);
	}

	public String getSplashTypeRankStr(){
		return spl.optString("splashTypeRank", null);
	}

	public String getAdSplashFrequencyStr(){
		// A number such as 4 comes back as the text "4", so the settings may give the frequency as
		// a number or a string.
		return spf.optString("adSplashFrequency", null);
	}
}
