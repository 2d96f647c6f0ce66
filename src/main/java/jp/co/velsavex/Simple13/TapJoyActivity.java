/*
 * Offers a rewarded continue. After connecting to Tapjoy, it preloads a full-screen ad and tracks
 * whether a video played to its end. showFullScreenAd opens a prepared dialog only if the ad
 * loaded, and the dialog's OK button plays the ad. When the full-screen view closes, the native
 * continueToGame is told whether the video completed; if it did, all points are spent first. The
 * static flags movieEnabled and movieCompleted are shared between the Tapjoy callbacks and static
 * callers. The dialog is built in onCreate, which must therefore run before showFullScreenAd.
 */
package jp.co.velsavex.Simple13;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.TapjoyViewNotifier;

import java.util.Hashtable;

public class TapJoyActivity extends SplashAdActivity {
	// for Debug
	private static final String TAG = "TapJoy";
	
	/**
	 * Set only by the full-screen ad preload callbacks. It is false until a preload succeeds and
	 * becomes false again when one fails.
	 */
	private static boolean movieEnabled = false;
	private static boolean movieCompleted = false;
	
	// TapJoy
    private static AlertDialog ad;
    private AlertDialog.Builder adb;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Built once and stored in a static field, so the static showFullScreenAd can show it. Its
		// OK button asks Tapjoy to play the full-screen ad.
		adb = new AlertDialog.Builder(this);
		adb.setTitle("コンテニュー");
		adb.setMessage("ムービーを最後まで見ると、コンテニューが出来るよ!");
		adb.setPositiveButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
			}
		});
		ad = adb.create();
		
		// TapJoy
		Hashtable<String, String> flags = new Hashtable<String, String>();
		// SDK logging is turned on. A successful connection registers the notifiers and preloads
		// the ad; a failed one is only logged.
		flags.put("enable_logging", "true");
		TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), 
				tapjoyAppID, 
				tapjoySecretKey,
				flags, new TapjoyConnectNotifier(){
					public void connectSuccess() {
						onConnectSuccess();
					}

					public void connectFail() {
						onConnectFail();
					}
		});
	}
    
	private void onConnectSuccess() {
		Log.d(TAG, "onConnectSuccess");
		
		// TapJoy
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier() {
			@Override
			public void earnedTapPoints(int amount) {
				Log.d(TAG, "You've just earned " + amount + " Tap Points!");
			}
		});
		
		// TapJoy
		TapjoyConnect.getTapjoyConnectInstance().setVideoNotifier(new TapjoyVideoNotifier() {
			@Override
			public void videoComplete() {
				Log.d(TAG, "videoComplete");
				
				// movieCompleted is reset on start, error and close, so only a video that played to
				// the end counts, and only once.
				movieCompleted = true;
			}
			@Override
			public void videoError(int statusCode) {	
				Log.d(TAG, "videoError");
				
				movieCompleted = false;
			}
			@Override
			public void videoStart() {
				Log.d(TAG, "videoStart");
				
				movieCompleted = false;
			}
		});
		
		// If want to get notified for TapjoyViewTypes
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewNotifier()
        {
			// View type 1 is logged as the full-screen ad; only its close in viewDidClose has any
			// effect.
			public void viewWillOpen(int viewType) { 
				Log.i(TAG, "viewWillOpen:" + viewType);
				if(viewType == 1){
				   Log.d(TAG, "TapjoyViewType.FULLSCREEN_AD");
			   }
				}
				public void viewWillClose(int viewType) { 
					Log.i(TAG, "viewWillClose:" + viewType);
					if(viewType == 1){
					   Log.d(TAG, "TapjoyViewType.FULLSCREEN_AD");
				   }
				}
				public void viewDidOpen(int viewType) { 
					Log.i(TAG, "viewDidOpen:" + viewType);
					if(viewType == 1){
				      Log.d(TAG, "TapjoyViewType.FULLSCREEN_AD");
				   }
				}	
				public void viewDidClose(int viewType) { 
					Log.i(TAG, "viewDidClose:"+viewType);
					if(viewType == 1){
					   Log.d(TAG, "TapjoyViewType.FULLSCREEN_AD");
					   
					   // Only a completed video spends the whole balance, but continueToGame runs
					   // on every full-screen close. For example, a skipped video calls
					   // continueToGame(false) and spends nothing. The flag is then cleared, so a
					   // later close cannot reuse it.
					   if(movieCompleted){
						   spendAllPoints();
					   }
					   
					   continueToGame(movieCompleted);
					   movieCompleted = false;
					}
				}
        });
		
		// TapJoy
		TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(new TapjoyFullScreenAdNotifier(){
			@Override
			public void getFullScreenAdResponse() {
				Log.i(TAG, "getFullScreenAdResponse:OK");
				// Success lets showFullScreenAd open the dialog; the failure callback below blocks
				// it again.
				movieEnabled = true;
		   	}
			@Override
			public void getFullScreenAdResponseFailed(int error) {
				Log.e(TAG, "getFullScreenAdResponseFailed:NG_" + error);
				movieEnabled = false; 
			}
		});
		
	}
	
	private void onConnectFail() {
		//FAIL!!
		Log.e(TAG, "onConnectFail");
	}
	
	public static boolean getMovieEnabled(){
		return movieEnabled;
	}
	
	public static void showFullScreenAd() {
		Log.d(TAG, "showFullScreenAd");
		Log.i(TAG, "movieEnabled:"+movieEnabled);
		
        // With no loaded ad the call does nothing, so no continue prompt appears.
        if(movieEnabled){
            me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	// AlertDialog AD TapJoy
                	ad.show();
                }
            });
        }
	}
	
	public static void updatePoints() {
		Log.d(TAG, "updatePoints");
		
		// TapJoy
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier(){
			@Override
			public void getUpdatePoints(String currencyName, int pointTotal) {
				Log.d(TAG, "getUpdatePoints");
				Log.i(TAG, "currencyName: " + currencyName);
				Log.i(TAG, "pointTotal: " + pointTotal);
			}
			@Override
			public void getUpdatePointsFailed(String error) {
				Log.e(TAG, "getUpdatePointsFailed");
			} 
		});
	}
	 
	 public static void spendPoints(int points) {
		 Log.d(TAG, "spendPoints");
		 
			// The outcome is only logged; the remaining total is not passed on.
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(points, new TapjoySpendPointsNotifier(){
				@Override
				public void getSpendPointsResponse(String currencyName, int pointTotal) {
					Log.d(TAG, "getSpendPointsResponse");
					Log.i(TAG, "currencyName: " + currencyName);
					Log.i(TAG, "pointTotal: " + pointTotal);
				}
				@Override
				public void getSpendPointsResponseFailed(String error) {
					Log.e(TAG, "getSpendPointsResponseFailed");
				}
			});
		}
	 
	 public static void spendAllPoints() {
		 Log.d(TAG, "spendAllPoints");
		 
		 // Reads the current balance first and then spends exactly that total inside the callback.
		 // A failed read spends nothing.
		 TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier(){
				@Override
				public void getUpdatePoints(String currencyName, int pointTotal) {
					Log.d(TAG, "getUpdatePoints");
					Log.i(TAG, "currencyName: " + currencyName);
					Log.i(TAG, "pointTotal: " + pointTotal);
					
					// Spend Points
					TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, new TapjoySpendPointsNotifier(){
						@Override
						public void getSpendPointsResponse(String currencyName, int pointTotal) {
							Log.d(TAG, "getSpendPointsResponse");
							Log.i(TAG, "currencyName: " + currencyName);
							Log.i(TAG, "pointTotal: " + pointTotal);
						}
						@Override
						public void getSpendPointsResponseFailed(String error) {
							Log.e(TAG, "getSpendPointsResponseFailed");
						}
					});
				}
				@Override
				public void getUpdatePointsFailed(String error) {
					Log.e(TAG, "getUpdatePointsFailed");
				} 
			});
	 }
	 
	 // Implemented in the native game library
	 public native int continueToGame(boolean completed);
}
