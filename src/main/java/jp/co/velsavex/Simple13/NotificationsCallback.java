/*
 * Receives launches from a Konect notification and only writes a debug log line; id, message and
 * extra are ignored.
 */
package jp.co.velsavex.Simple13;

import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;

import org.json.JSONObject;

public class NotificationsCallback implements IKonectNotificationsCallback {

	@Override
	public void onLaunchFromNotification(String id, String message, JSONObject extra) {
		Log.d("notification","通知を検知");
	}
}
