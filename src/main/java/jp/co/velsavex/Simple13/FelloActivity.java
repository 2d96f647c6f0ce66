/*
 * Hooks the Konect notification SDK into the activity: onCreate registers a NotificationsCallback
 * and then sets up notifications, static methods schedule or cancel local notifications keyed by
 * title, and each onResume hands the current intent to the SDK.
 */
package jp.co.velsavex.Simple13;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import java.util.Date;

public class FelloActivity extends AMoAdActivity {
    private static final String TAG = "FelloActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IKonectNotificationsCallback callback = new NotificationsCallback();
		KonectNotificationsAPI.initialize(this, callback);
        KonectNotificationsAPI.setupNotifications();
	}

    public static void showFelloLocalNotification(String content, int Seconds, String Title){
        Log.d(TAG,"showFelloLocalNotification:" + Title);
    	// The notification is due Seconds seconds from now.
    	Date startDate = new Date(System.currentTimeMillis() + Seconds * 1000L);
    	// startDate comes from a long product, so a large Seconds can't overflow int; Title is the
    	// key cancelFelloLocalNotification uses to remove it.
    	KonectNotificationsAPI.scheduleLocalNotification(content, startDate, Title);
    }
    public static void cancelFelloLocalNotification(String Title){
        Log.d(TAG,"cancelFelloLocalNotification:" + Title);
    	KonectNotificationsAPI.cancelLocalNotification(Title);
    }
	@Override
 	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// Storing the new intent makes the onResume that follows pass the notification that
		// relaunched the activity, not the first launch intent.
		setIntent(intent);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		KonectNotificationsAPI.processIntent(getIntent());
	}

}
