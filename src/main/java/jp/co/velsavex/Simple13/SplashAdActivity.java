package jp.co.velsavex.Simple13;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

import jp.beyond.sdk.Bead;
import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.live_aid.aid.AdController;

public class SplashAdActivity extends FlurryActivity {
	// for Debug
	private static final String TAG = "SplashAdActivity";
	
    /**
     * These are static so the static show methods can reach them; the Bead instances and the
     * settings are replaced on every onCreate.
     */
    private static Bead mBeadExit = null;
    private static Bead mBeadOptional = null;
    private static CheckSplSpfJson cssj;
    
    // アイドマ・オンデマンド
    private static AdController _adController;
    
    //M2一般ユーザー用インタースティシャル
    private static MMInterstitial mMInterstitial;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // Created before any ad set-up, so later calls to the show methods read the frequency and
	    // type letters loaded here.
	    cssj = new CheckSplSpfJson();
	    
	    // Bead
	    mBeadExit = Bead.createExitInstance("YOUR_BEAD_API_KEY");
	    mBeadExit.requestAd(SplashAdActivity.this);
	    mBeadOptional = Bead.createOptionalInstance("YOUR_BEAD_API_KEY", 0);
	    mBeadOptional.requestAd(SplashAdActivity.this);
	    mBeadExit
	            .setOnFinishClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(final View v) {
	                    // Tapping finish in the exit ad ends both Bead instances and then kills
	                    // this process, so nothing after killProcess runs.
	                    mBeadExit.endAd();
	                    mBeadOptional.endAd();
	                    android.os.Process.killProcess(android.os.Process.myPid());
	                    return;
	                }
	            });
	    
	    // ADK
	    if (_adController == null) {
            // The field is static, so the null check keeps a single AdController across activity
            // recreations. Its preloading starts in onResume and stops in onPause.
            _adController = new AdController(_MEDIA_CODE_AID, SplashAdActivity.this);
        }
        
        // I-mobile App基本情報
        ImobileSdkAd.registerSpot(me, SpotParams.PUBLISHER_ID, SpotParams.MEDIA_ID,
                "YOUR_IMOBILE_SPOT_ID");
        // set callback
        ImobileSdkAd.setImobileSdkAdListener("YOUR_IMOBILE_SPOT_ID", new ImobileSdkAdListener() {
        @Override
        public void onAdReadyCompleted() {
            // 広告の準備が完了した場合に
            Log.d(TAG, "i-mobile App 正常 コールバック 広告の準備ができました");
        }
        @Override
        public void onAdShowCompleted() {
            // 広告が表示された場合に
            Log.d(TAG, "i-mobile 広告表示完了");
            if (!ImobileSdkAd.isShowAd("YOUR_IMOBILE_SPOT_ID")) {
                Log.d(TAG, "i-mobile 広告準備中");
            }
            Log.d(TAG, "i-mobile App 正常 コールバック 広告が表示されました");
        }
        @Override
        public void onAdCliclkCompleted() {
            // 広告がクリックされた場合に
            Log.d(TAG, "i-mobile App 正常 コールバック 広告のがクリックされました");
        }
        public void onAdCloseCompleted() {
            Log.d(TAG, "i-mobile App 広告クローズ");
        }
        @Override
        public void onFailed(FailNotificationReason reason) {
            // 広告の表示が失敗した場合に
            Log.d(TAG, "i-mobile App エラーコールバック:" + reason.toString());
        }
        });
        // get ad
        ImobileSdkAd.start("YOUR_IMOBILE_SPOT_ID");
        
        // The SDK is initialised before the interstitial is built, and the request and placement
        // id are set before the first fetch.
        MMSDK.initialize(this);
        
        /** Create the interstitial for interstitial ads. */
        mMInterstitial = new MMInterstitial(this);
        
        /** Create an ad request. */
        MMRequest request = new MMRequest();
        mMInterstitial.setMMRequest(request);
        
        mMInterstitial.setApid("YOUR_MM_APID");

        /** Request an ad if one isn't currently cached. */
        if (!mMInterstitial.isAdAvailable()) {
            mMInterstitial.fetch();
        }

        /** Fetch the next ad when the interstitial overlay is closed. */
        mMInterstitial.setListener(new RequestListener.RequestListenerImpl() {

            @Override
            public void MMAdOverlayClosed(MMAd interstitial) {
                Log.i(
                        "MMSDK",
                        "Millennial Media Ad ("
                                + interstitial.getApid()
                                + ") Overlay closed");
                // Refetching after every close keeps an ad cached for the next
                // showMMediaOptionalAd, which only displays an ad that is already cached.
                mMInterstitial.fetch();
            }
        });
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    
	    // ADK
        _adController.startPreloading();
	}
     
	@Override
	protected void onPause() {
	    super.onPause();
	    
	    // ADK
        _adController.stopPreloading();
	}
     
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    mBeadExit.endAd();
	    mBeadOptional.endAd();
	    
	    // i-mobile
	    ImobileSdkAd.activityDestory();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result of the super call is ignored. Returning true reports every key as handled,
        // and only the back key triggers an exit ad.
        super.onKeyDown(keyCode, event);

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                SplashAdActivity.showExitAd();
                break;
        }
        return true;
    }
    
    public static void showOptionalAd(final int adCount) {
        Log.d(TAG, "showOptionalAd:" + adCount);
        Log.d(TAG, "adSplashFrequency:"+cssj.getAdSplashFrequencyStr());
        int mod = 0;
        
        // The frequency string must parse as an int, or parseInt throws. A value N shows an ad
        // when adCount is a multiple of N, and 0 means every third call. With N=4, counts 0, 4 and
        // 8 show; with 0, counts 0, 3 and 6 do.
        int adSplashFrequency = Integer.parseInt(cssj.getAdSplashFrequencyStr());
        
        // 0の場合は3回に1回の表示
        if(adSplashFrequency == 0){
        	mod = adCount % 3;	
        }else{	// adSplashFrequency回に1回の表示
        	mod = adCount % adSplashFrequency;	
        }
        
        if (mod == 0) {
        	String splashType = cssj.getSplashTypeStr();
        	
        	// A null type shows nothing. In a Japanese locale the letter picks the network, with
        	// Bead as the fallback; in any other locale Millennial Media is used whatever the
        	// letter is.
        	if(splashType != null){
        		if(VelsavexActivity.isLocaleJPN()){	// 日本語環境の場合
        			
        			if(splashType.equals("B")){
        				showBeadOptionalAd();
        			}else if(splashType.equals("A")){
        				showAidOptionalAd();
        			}else if(splashType.equals("I")){
        				showIMobileOptionalAd();
        			}else if(splashType.equals("M")){
        				showMMediaOptionalAd();
        			}else{
        				// default Display
        				showBeadOptionalAd();
        			}
        		}else{	// 日本語環境以外の場合
        			showMMediaOptionalAd();
        		}
        	}
        }
    }
    
    public static void showOptionalAdWall() {
        Log.d(TAG, "showOptionalAdWall");
        Log.d(TAG, "splashTypeWallStr:"+cssj.getSplashTypeWallStr());
        
        // Here a frequency of 0 turns the ad off instead of meaning every third call, and any
        // other value shows it on every call. The wall letter is used with no locale check.
        int adSplashFrequency = Integer.parseInt(cssj.getAdSplashFrequencyStr());
        
        // 0の場合は表示しない
        if(adSplashFrequency != 0){
        	String splashType = cssj.getSplashTypeWallStr();
        	
        	if(splashType != null){
        		if(splashType.equals("B")){
        			showBeadOptionalAd();
        		}else if(splashType.equals("A")){
        			showAidOptionalAd();
        		}else if(splashType.equals("I")){
        			showIMobileOptionalAd();
        		}else if(splashType.equals("M")){
        			showMMediaOptionalAd();
        		}else{
        			// default Display
        			showBeadOptionalAd();
        		}
        	}
        }
    }
    
    public static void showOptionalAdRank() {
        Log.d(TAG, "showOptionalAdRank");
        Log.d(TAG, "splashTypeRankStr:"+cssj.getSplashTypeRankStr());
        
        // Same frequency rule as showOptionalAdWall, but the network is chosen by the rank type
        // letter.
        int adSplashFrequency = Integer.parseInt(cssj.getAdSplashFrequencyStr());
        
        // 0の場合は表示しない
        if(adSplashFrequency != 0){
        	String splashType = cssj.getSplashTypeRankStr();
        	
        	if(splashType != null){
        		if(splashType.equals("B")){
        			showBeadOptionalAd();
        		}else if(splashType.equals("A")){
        			showAidOptionalAd();
        		}else if(splashType.equals("I")){
        			showIMobileOptionalAd();
        		}else if(splashType.equals("M")){
        			showMMediaOptionalAd();
        		}else{
        			// default Display
        			showBeadOptionalAd();
        		}
        	}
        }
    }
    
    public static void showExitAd() {
    	Log.d(TAG, "showExitAd");
    	
    	// Reads the same letter as showOptionalAd but has no Millennial Media case, so M and any
    	// unknown letter fall back to the Bead exit ad; a null type shows nothing.
    	String type = cssj.getSplashTypeStr();
    	
    	Log.d(TAG, "type:"+type);
    	
        if (type != null) {
        	if(type.equals("B")){
				showBeadExitAd();
			}else if(type.equals("A")){
				showAidExitAd();
			}else if(type.equals("I")){
				showIMobileExitAd();
			}else{
				showBeadExitAd();
			}
        }
    }

    public static void showBeadOptionalAd() {
        // Each show method posts its display through runOnUiThread, so these static methods can be
        // called from any thread.
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBeadOptional.showAd(me);
            }
        });
    }

    public static void showBeadExitAd() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBeadExit.showAd(me);
            }
        });
    }

    // ADK
    public static void showAidOptionalAd() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same AdController that onResume and onPause start and stop preloading
                // on.
                _adController.showDialog(AdController.DialogType.ON_DEMAND);
            }
        });
    }

    // ADK
    public static void showAidExitAd() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _adController.showDialog(AdController.DialogType.ON_EXIT);
            }
        });
    }
    
    public static void showIMobileOptionalAd() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImobileSdkAd.showAd(me, "YOUR_IMOBILE_SPOT_ID");
            }
        });
    }
    
    public static void showIMobileExitAd() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The exit variant calls showAdforce rather than showAd on the same spot.
                ImobileSdkAd.showAdforce(me, "YOUR_IMOBILE_SPOT_ID");
            }
        });
    }
    
    //M2 for Ippan
    public static void showMMediaOptionalAd() {
        me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /** Display only when an ad is cached. */
                if (mMInterstitial.isAdAvailable()) {
                    mMInterstitial.display();
                }
            }
        });
    }
}
