/*
 * Stand-in for the Konect SDK's local notifications: a notification is an alarm that opens the
 * activity given to initialize at its date, kept by title until it is cancelled.
 */
package com.unicon_ltd.konect.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class KonectNotificationsAPI {
	private static final String TAG = "Konect";
	private static final String EXTRA_TITLE = "konect.title";
	private static final Map<String, String> scheduled = new HashMap<String, String>();
	private static Context context;
	private static IKonectNotificationsCallback callback;

	public static void initialize(Context activity, IKonectNotificationsCallback launchCallback) {
		context = activity;
		callback = launchCallback;
	}

	public static void setupNotifications() {
		Log.d(TAG, "setupNotifications");
	}

	public static void scheduleLocalNotification(String content, Date date, String title) {
		Log.d(TAG, "scheduleLocalNotification " + title + " at " + date);
		scheduled.put(title, content);
		alarms().set(AlarmManager.RTC_WAKEUP, date.getTime(), launch(title));
	}

	public static void cancelLocalNotification(String title) {
		Log.d(TAG, "cancelLocalNotification " + title);
		scheduled.remove(title);
		alarms().cancel(launch(title));
	}

	public static void processIntent(Intent intent) {
		String title = intent.getStringExtra(EXTRA_TITLE);
		if (title != null && scheduled.containsKey(title)) {
			callback.onLaunchFromNotification(title, scheduled.get(title), new JSONObject());
		}
	}

	private static AlarmManager alarms() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent launch(String title) {
		Intent intent = new Intent(context, context.getClass()).putExtra(EXTRA_TITLE, title);
		return PendingIntent.getActivity(context, title.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
