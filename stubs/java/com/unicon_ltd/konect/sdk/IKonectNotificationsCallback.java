/*
 * Stand-in for the Konect SDK's callback of a launch from a notification.
 */
package com.unicon_ltd.konect.sdk;

import org.json.JSONObject;

public interface IKonectNotificationsCallback {
	void onLaunchFromNotification(String id, String message, JSONObject extra);
}
