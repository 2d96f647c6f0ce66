package jp.co.velsavex.Simple13;

import org.json.JSONObject;

/**
 * The recommendation popup settings, read from the house-ad server when constructed: the Japanese
 * document in ja_JP, the English one elsewhere. A value that can't be read is null, and the flag false.
 */
public class CheckRecomJson {
	private JSONObject recom;

	public CheckRecomJson(){
		// Outside ja_JP the English document is read even if a Japanese one is present.
		recom = VelsavexActivity.readHouseAd(VelsavexActivity.Recom_APP_ID,
				VelsavexActivity.isLocaleJPN() ? VelsavexActivity.Recom_FLG_ID : VelsavexActivity.Recom_FLG_ID_E);
	}

	public boolean checkFlg(){
		// A missing flag, or one that is neither a boolean nor the text true or false, reads as
		// false.
		return recom.optBoolean("flg");
	}

	public String getScheme(){
		// Null when the key is missing; a number or boolean comes back as its text.
		return recom.optString("scheme", null);
	}

	public String getTitle(){
		return recom.optString("title", null);
	}

	public String getUrl(){
		return recom.optString("url", null);
	}
}
