/*
 * Runs the game activity. At start it loads the native "game" library and sends volume keys to the
 * music stream. When a mobile or Wi-Fi network is active, it asks CheckRecomJson whether to
 * recommend another app. The popup appears only if that check's flag is set and no installed
 * application's package name equals its scheme value. Showing the popup and tapping its positive
 * button are both logged to Flurry, using the name cut from the title's brackets.
 */
package jp.co.velsavex.Simple13;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.List;
import java.util.Locale;

public class Simple13 extends GoodAdActivity {
	
	// JNI library load
	static {
		// Loading happens in a static initializer, so native methods are bound before any instance
		// exists. If the library cannot be found, loading this class fails with an error.
		System.loadLibrary("game");
	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// volume control stream setting
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// The network check comes first, so CheckRecomJson is only built while a mobile or Wi-Fi
		// connection is active; offline starts never show the popup.
		if(isOnline()){
			Log.d("myTag", "online");
			
			CheckRecomJson cr = new CheckRecomJson();

			Log.d("myTag", "flg:"+cr.checkFlg());
			Log.d("myTag", "installed:"+checkInstalled(cr.getScheme()));
			
			// Both conditions must hold. For example, with the flag on and a package equal to the
			// scheme already installed, no dialog is shown and nothing is logged.
			if(cr.checkFlg()){
				if(!checkInstalled(cr.getScheme())){
					createRecomDialog(cr.getTitle(), cr.getUrl());
					
					FlurryAgent.logEvent("POPUP_SHOW:"+getAppName(cr.getTitle()));
				}
			}
		}
	}
	
    /**
     * iconAd Show
     * 
     * @param adType
     * 0:NONE　1:velsavex　2:otherCompany 3:AdMob
     */
    public static void showIconAd(int adType) {
        // Types 1 and 3 show only the house icon view, type 2 also shows the right and left views,
        // and 0 or any other value hides all four; iconAdView is set GONE in every case. Each
        // change is posted through runOnUiThread, so this static method can be called from any
        // thread.
        switch (adType) {
        case 1:
            me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	iconAdViewHouseAd.setVisibility(View.VISIBLE);
                	iconAdView.setVisibility(View.GONE);
                	iconAdViewRight.setVisibility(View.GONE);
		            iconAdViewLeft.setVisibility(View.GONE);
                }
            });
            break;
        case 2:
            me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	iconAdViewHouseAd.setVisibility(View.VISIBLE);
                	iconAdView.setVisibility(View.GONE);
                	iconAdViewRight.setVisibility(View.VISIBLE);
		            iconAdViewLeft.setVisibility(View.VISIBLE);
                }
            });
            break;
        case 3:
            me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	iconAdViewHouseAd.setVisibility(View.VISIBLE);
                	iconAdView.setVisibility(View.GONE);
                	iconAdViewRight.setVisibility(View.GONE);
		            iconAdViewLeft.setVisibility(View.GONE);
                }
            });
            break;
        default:
            me.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	iconAdViewHouseAd.setVisibility(View.GONE);
                	iconAdView.setVisibility(View.GONE);
                	iconAdViewRight.setVisibility(View.GONE);
		            iconAdViewLeft.setVisibility(View.GONE);
                }
            });
            break;
        }
    }
    
	// AppNameを取得
	private String getAppName(String messageStr){
		String appName = null;
		
		String[] splStr = null;
		
		// Returns the text inside the first bracket pair of the title: 「」 when the default locale
		// equals Locale.JAPAN (exactly ja_JP), [] otherwise. For "Try [Foo] now", splitting on [
		// gives "Try " and "Foo] now", and splitting the second piece on ] leaves "Foo". The title
		// must contain an opening bracket, or index 1 does not exist and an exception is thrown.
		if(Locale.getDefault().equals(Locale.JAPAN)){
			splStr = messageStr.split("「");
			splStr = splStr[1].split("」");
		}else{
			splStr = messageStr.split("\\[");
			splStr = splStr[1].split("\\]");
		}
		
		appName = splStr[0];
		
		return appName;
	}
	
	// AppをInstall済みかチェック
	private boolean checkInstalled(String packageName){
		boolean installFlg = false;
		
		PackageManager pm = getPackageManager();
		
		// A linear scan of all installed applications. A null name never matches, so the result is
		// false.
		List<ApplicationInfo> applications = pm.getInstalledApplications(0);
		for(ApplicationInfo ai : applications){
			if(packageName != null){
				if(packageName.equals(ai.packageName)){
					installFlg = true;
					break;
				}
			}
		}
		
		return installFlg;
	}
	
	// ネットワーク接続状態の取得
	@Override
	public boolean isOnline(){
		boolean onlineFlg = false;
		ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		
		// No active network, or any type other than mobile or Wi-Fi, leaves the result false.
		if(ni != null){
			int connectType = ni.getType();
			
			switch(connectType){
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_WIFI:
				Log.d("myTag", "NetworkInfo:"+ni.getTypeName());
				onlineFlg = true;
			break;
			}
		}
		
		return onlineFlg;
	}
	
	/**
	 * The message is the recommendation title. The positive button logs POPUP_TAP_YES with the
	 * bracketed app name and opens url with an ACTION_VIEW intent; the negative button only closes
	 * the dialog. The two locale branches differ only in the dialog title and button labels.
	 */
	private void createRecomDialog(final String title, final String url){
		AlertDialog.Builder adb = new AlertDialog.Builder(Simple13.this);
		
		// Determine whether the device is Japanese
        boolean isJPN = VelsavexActivity.isLocaleJPN();
        
        if (isJPN) {
        	adb.setTitle("お知らせ");
    		adb.setMessage(title);
    		
    		// ボタン
    		adb.setPositiveButton("はい", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				FlurryAgent.logEvent("POPUP_TAP_YES:"+getAppName(title));
    				
    				Uri uri = Uri.parse(url);
    				
    				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    				
    				startActivity(intent);
    			}
    		});
    		adb.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				// nop
    			}
    		});
        } else {
        	adb.setTitle("Hot News!");
    		adb.setMessage(title);
    		
    		// ボタン
    		adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				FlurryAgent.logEvent("POPUP_TAP_YES:"+getAppName(title));
    				
    				Uri uri = Uri.parse(url);
    				
    				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    				
    				startActivity(intent);
    			}
    		});
    		adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				// nop
    			}
    		});
        }
        
        AlertDialog ad = adb.create();
        ad.show();
	}
}
