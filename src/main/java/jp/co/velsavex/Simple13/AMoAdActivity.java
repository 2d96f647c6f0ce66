/*
 * Adds AMoAd hooks on top of TapJoyActivity: each onCreate reports the device identifier through
 * AMoAdSdk.sendUUID, and two static methods, callable without an instance, either open the SDK's
 * offer wall or only log a button request.
 */
package jp.co.velsavex.Simple13;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;

public class AMoAdActivity extends TapJoyActivity{
	private static final String TAG="AMoAdActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        AMoAdSdk.sendUUID(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}


	@Override
	protected void onPause() {
		super.onPause();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	public static void showAppliPromotion(){
		Intent launchIntent=new Intent(me, AMoAdSdkWallActivity.class);
    	me.startActivity(launchIntent);
	}
    public static void setAmoadButton(int type, boolean visible, float x, float y, float width, float height) {
        // Only logs the requested type, visibility and frame; nothing is drawn.
        Log.d(TAG, "setAmoadButton:" + type + "_" + visible + "_" + x + "_" + y + "_" + width + "_" + height);
    }
}
