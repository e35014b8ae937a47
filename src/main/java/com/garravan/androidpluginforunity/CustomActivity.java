/*
 * Extends the Unity native activity with methods the game script calls: in-app billing through a
 * helper, an overlay WebView whose page hands strings back through a queue, local notifications
 * scheduled with AlarmManager and shown by AlarmReceiver, push registration, storage figures,
 * share intents and memory warnings. Results go back to Unity by UnitySendMessage, either to a
 * target and method the caller names or to the fixed GameMainObject. RequestProduct has to run
 * before a purchase or a consume, because it is what creates m_IabHelper. onDestroy disposes that
 * helper.
 */
package com.garravan.androidpluginforunity;

import IAB.GarravanIabHelper;
import IAB.GarravanIabResult;
import IAB.Inventory;
import IAB.Purchase;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.growthpush.GrowthPush;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

import customwebview.CustomWebView;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.SynchronousQueue;

public class CustomActivity extends UnityPlayerNativeActivity {

	private static final String TAG = "AndroidPlugin";
	/**
	 * Created lazily by RequestProduct and released in onDestroy; tryToStartPurchaseFlow and
	 * tryToConsumePurchase use it directly, so RequestProduct must have run first.
	 */
	GarravanIabHelper m_IabHelper = null;
	static final int REQUEST_RID = 40128;

	Context context;
	String SENDER_ID = "";
	GoogleCloudMessaging gcm;

	/**
	 * Built with this activity when the field initialises; startGCM is called from onCreate and
	 * again by the three-argument RegisterToGCMAndGetID.
	 */
	private MagicLenGCM m_MagicLenGCM = new MagicLenGCM(this);
	/**
	 * Set by RegisterToGCMAndGetID and read later by its UI-thread runnable, so the reply goes to
	 * the target and method of the most recent call.
	 */
	private String m_Target = "";
	private String m_Method = "";
	
	private WebView mWebView;
	private ProgressBar mProgress;

	/**
	 * Last margins applied to the WebView, starting at 0; updateWebView reposts the layout only
	 * when one of them differs.
	 */
	private int mLeftMargin;
	private int mTopMargin;
	private int mRightMargin;
	private int mBottomMargin;
	/**
	 * False until updateWebView first posts a load; after that a URL loads only when loadRequest
	 * is true.
	 */
	private boolean mInitialLoad;

	private JSInterface mJSInterface;
	/**
	 * Bridge object exposed to page JavaScript; a SynchronousQueue holds no elements, so each
	 * pushMessage call blocks the JavaScript bridge thread until pollWebViewMessage takes that
	 * message.
	 */
	private class JSInterface {
		public SynchronousQueue<String> mMessageQueue = new SynchronousQueue<String>();
		JSInterface() {}
		@JavascriptInterface
		public void pushMessage(String message) {
			Log.d("WebView", message);
			try {
				// put waits for a consumer; if the wait is interrupted, the message is dropped and
				// only logged.
				mMessageQueue.put(message);
			} catch (InterruptedException e) {
				Log.d("WebView", "Queueing error - " + e.getMessage());
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// The WebView and progress bar sit in a full-screen FrameLayout added over the Unity
		// content view.
		mWebView = new WebView(this);
		FrameLayout layout = new FrameLayout(this);
		addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY));

		WebSettings settings = mWebView.getSettings();
		settings.setSupportZoom(false);
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		// Links followed inside the page load in this same WebView instead of opening another app.
		mWebView.setWebViewClient(new WebViewClient(){
			@TargetApi(Build.VERSION_CODES.N)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				view.loadUrl(request.getUrl().toString());
				return true;
			}
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any certificate error cancels that load.
				handler.cancel();
			}
		});

		// Horizontal bar 5 pixels tall at the top of the layout, hidden until a page reports
		// progress.
		mProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		layout.addView(mProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
		mProgress.setMax(100);
		mProgress.setVisibility(View.GONE);

		mWebView.setWebChromeClient(new WebChromeClient(){
			public void onProgressChanged(WebView view, int progress) {
				// Shown while loading and hidden at 100; for example progress 40 shows the bar at
				// 40 of 100.
				if (progress < 100) {
					mProgress.setVisibility(View.VISIBLE);
					mProgress.setProgress(progress);
				} else {
					mProgress.setVisibility(View.GONE);
				}
			}
		});

		mJSInterface = new JSInterface();
		// Page scripts reach pushMessage as UnityInterface.pushMessage(...).
		mWebView.addJavascriptInterface(mJSInterface, "UnityInterface");

		// Starts hidden; only updateWebView makes it visible.
		mWebView.setVisibility(View.GONE);

		// The launch intent passes through handleIntent once; later ones arrive in onNewIntent.
		handleIntent("onCreate", getIntent());

		this.m_MagicLenGCM.startGCM();
	}

	/**
	 * Called from the game side; each change is posted with runOnUiThread, so it takes effect
	 * later on the UI thread, in posting order.
	 */
	public void updateWebView(final String lastRequestedUrl,
						final boolean loadRequest,
						final boolean visibility,
						final int leftMargin,
						final int topMargin,
						final int rightMargin,
						final int bottomMargin
	) {
		// Example: a first call with loadRequest false still loads, because mInitialLoad is false;
		// a later call with loadRequest false loads nothing. A null URL never loads.
		if(lastRequestedUrl != null && (loadRequest || !mInitialLoad)) {
			runOnUiThread(
					new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl(lastRequestedUrl);
						}
					}
			);
			// Set on the calling thread right after posting, before the load itself runs.
			mInitialLoad = true;
		}

		// Comparing with the cached margins keeps an unchanged layout from being reposted on every
		// call.
		if(leftMargin != mLeftMargin ||
				topMargin != mTopMargin ||
				rightMargin != mRightMargin ||
				bottomMargin != mBottomMargin) {

			mLeftMargin = leftMargin;
			mTopMargin = topMargin;
			mRightMargin = rightMargin;
			mBottomMargin = bottomMargin;

			runOnUiThread(
					new Runnable() {
						@Override
						public void run() {
							FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
							// The runnable reads the fields when it runs, so if another call
							// changes them first, the newest margins are applied.
							layoutParams.setMargins(mLeftMargin, mTopMargin, mRightMargin, mBottomMargin);
							mWebView.setLayoutParams(layoutParams);
						}
					}
			);
		}

		// Posts only when the requested visibility differs from the current state; INVISIBLE
		// counts as not visible.
		if(visibility != (mWebView.getVisibility() == View.VISIBLE)) {
			runOnUiThread(
					new Runnable() {
						@Override
						public void run() {
							if(visibility) {
								mWebView.setVisibility(View.VISIBLE);
								// Focus lets the page receive key input once it is shown.
								mWebView.requestFocus();
							} else {
								mWebView.setVisibility(View.GONE);
							}
						}
					}

			);
		}
	}

	/**
	 * Returns null unless a pushMessage call is waiting right now, because SynchronousQueue.poll
	 * only takes an element a producer is handing over; each successful poll releases one blocked
	 * JavaScript call.
	 */
	public String pollWebViewMessage() {
		return mJSInterface.mMessageQueue.poll();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent");
		super.onNewIntent(intent);

		handleIntent("onNewIntent", intent);
	}

	@Override
	protected void onDestroy() {
		// Releases the billing helper and clears the field before the activity is torn down.
		if (m_IabHelper != null) {
			m_IabHelper.dispose();
			m_IabHelper = null;
		}
		super.onDestroy();
	}

	// called from C# to buy
	public boolean tryToStartPurchaseFlow(String pSku, final String target, final String method) {
		boolean result = false;
		
		// A null or empty SKU returns false without starting anything.
		if (pSku != null && pSku.isEmpty() == false) {
			Log.d(TAG, "Ask to Buy : " + pSku);
			
			try {
				m_IabHelper.launchPurchaseFlow(this, pSku, REQUEST_RID, new GarravanIabHelper.OnIabPurchaseFinishedListener() {
					
					@Override
					public void onIabPurchaseFinished(GarravanIabResult result, Purchase purchase) {
						Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
						
						if (!result.isFailure()) {
							// Sends the purchase JSON and its signature joined by ';', e.g.
							// '{...};sig'. Failed or cancelled purchases send nothing.
							UnityPlayer.UnitySendMessage(target, method, purchase.getOriginalJson() + ";" + purchase.getSignature());
						}
					}
				});
				
				// true means only that the flow was launched; the outcome arrives later in the
				// listener.
				result = true;
			} catch (IllegalStateException e) {
				
				// launchPurchaseFlow signals a helper in the wrong state with
				// IllegalStateException, which turns into false here.
				result = false;
			}
		}
		
		return result;
	}

	// called from C# to query the product inventory
	public void RequestProduct(String pVerifyGooglePlayCode, final String pTarget, final String pMethod) {
		// The helper is built once; on later calls the key argument is ignored and the existing
		// helper is reused.
		if (m_IabHelper == null) {

			Log.d(TAG, "Creating IAB helper.");
			m_IabHelper = new GarravanIabHelper(this, pVerifyGooglePlayCode);
			m_IabHelper.enableDebugLogging(true);
		}
		
		// Setup and the inventory query run only when the device has a billing service;
		// otherwise this call sends nothing back.
		if (m_IabHelper.inAppServiceSupported()) {
			Log.d(TAG, "Starting setup.");
			
			m_IabHelper.startSetup(new GarravanIabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(GarravanIabResult result) {
					Log.d(TAG, "Setup finished.");

					// On a setup failure nothing is reported to Unity.
					if (!result.isSuccess()) {
						return;
					}
					
					// IAB is fully set up. Now, let's get an inventory of stuff we own.
					Log.d(TAG, "Setup successful. Querying inventory.");
					m_IabHelper.queryInventoryAsync(new GarravanIabHelper.QueryInventoryFinishedListener() {
						public void onQueryInventoryFinished(GarravanIabResult result, Inventory inventory) {
							Log.d(TAG, "Query inventory finished.");
							
							if (result.isFailure()) {
								return;
							}
							else {
								// The inventory reaches Unity as its toString text.
								UnityPlayer.UnitySendMessage(pTarget, pMethod, inventory.toString());
							}
						}
				});
			}});
		}
	}

	//call C# method to consume
	public void tryToConsumePurchase(final String[] token) {
		// Consumption starts on the UI thread; with a null listener, no result is reported back.
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				m_IabHelper.consumeAsync(Arrays.asList(token), null);	
			}
		});		
		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (m_IabHelper == null || !m_IabHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}
	
	public String GetVersionName() {
    	// Stays empty if the package lookup fails.
    	String versionName ="";        
        try 
        {
        	PackageManager manager = this.getPackageManager();
        	PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
        	versionName = info.versionName;
        } 
        catch (PackageManager.NameNotFoundException e) 
        {
	       e.printStackTrace();
	    }
        
        return versionName;
    }
	
	public void Request1758Billing(String userid, String gameid) {
	}
		
	/**
	 * Starts the separate CustomWebView activity, passing the URL and the Unity target, method and
	 * receive strings as extras; a null or empty URL does nothing.
	 */
	public void OpenUrl(String url, String pTarget, String pMethod, String pReceive) {
		if (url != null && !url.isEmpty())
		{
			Intent WebViewIntent = new Intent(CustomActivity.this, CustomWebView.class);
			WebViewIntent.putExtra("url", url);
			WebViewIntent.putExtra("target", pTarget);
			WebViewIntent.putExtra("method", pMethod);
			WebViewIntent.putExtra("receive", pReceive);
			startActivity(WebViewIntent);
		}

	}
	
	/**
	 * gcm.register blocks until registration completes, using UnityPlayer.currentActivity rather
	 * than this; on IOException the method returns an empty string.
	 */
	public String RegisterToGCMAndGetID(String sender_id) {
		SENDER_ID = sender_id;
		String regid = "";
		   try {
			   Activity a = UnityPlayer.currentActivity;
    	   gcm = GoogleCloudMessaging.getInstance(a);
    	   regid = gcm.register(SENDER_ID);
    	   Log.d(TAG, "Device registered, registration ID=" + regid);
    	   } catch (IOException ex) {
    		   Log.d(TAG,"Error :" + ex.getMessage()); 
    		   }
		   
		   return regid;
	}
	
	/**
	 * true selects external storage, false the data partition; values are in bytes.
	 */
	public long totalSpace(boolean target)
    {
        if (target) { return Environment.getExternalStorageDirectory().getTotalSpace(); }
        return Environment.getDataDirectory().getTotalSpace();
    }

    public long freeSpace(boolean target)
    {
        long Available = 0;
        
        if (target) 
        {
            Available = Environment.getExternalStorageDirectory().getFreeSpace();
            // When external and data storage report the same free bytes, e.g. both 5,000,000,
            // external storage is reported as 0.
            if (Available == Environment.getDataDirectory().getFreeSpace()) return 0;
            return Available;
        } 
        else return Environment.getDataDirectory().getFreeSpace();
    }

    /**
     * Used space is total minus usable bytes; e.g. 32,000,000 total and 12,000,000 usable gives
     * 20,000,000.
     */
    public long busySpace(boolean target)
    {
        if (target) return Environment.getExternalStorageDirectory().getTotalSpace() - Environment.getExternalStorageDirectory().getUsableSpace();
        return Environment.getDataDirectory().getTotalSpace() - Environment.getDataDirectory().getUsableSpace();
    }
    
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Returns true only when Play services report SUCCESS; for a user-recoverable error it also
     * shows the platform's error dialog.
     */
    private boolean checkPlayServices() {
    	Log.d(TAG, "checkPlayServices");
        Activity a = UnityPlayer.currentActivity;
    	int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(a);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, a, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }
    
    /**
     * Schedules a one-shot alarm nTime seconds from now that wakes the device and broadcasts to
     * AlarmReceiver, which shows pTitle and pContext.
     */
    public void SendAPFullMessage(int nType, int nTime, String pTitle, String pContext)
 {
 
     AlarmManager alarm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
 
     Calendar cal = Calendar.getInstance();
     cal.add(Calendar.SECOND, nTime);  //直接加 nTime秒
    
     //Create a new PendingIntent and add it to the AlarmManager
     Intent intent = new Intent(this, AlarmReceiver.class);
     // Intent matching ignores extras, so the action string is what keeps alarms of different
     // nType apart; a second call with the same nType replaces the earlier alarm, e.g. nType 2
     // twice leaves only the later one.
     intent.setAction(String.valueOf(nType));
 
     Bundle bundle = new Bundle();
     bundle.putString("type", String.valueOf(nType));
     bundle.putString("NotificationTitle", pTitle);
     bundle.putString("NotificationContext", pContext);
     intent.putExtras(bundle);
 
     // FLAG_UPDATE_CURRENT overwrites the extras of a matching PendingIntent, so the newest title
     // and text are shown.
     PendingIntent pendingIntent = PendingIntent.getBroadcast(this,1, intent,
             PendingIntent.FLAG_UPDATE_CURRENT);
     Log.i(TAG, "THSTEST Get TestAlermManger : " + nType + "-" + nTime + "-" + pTitle + "-" + pContext);
     alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),pendingIntent);
 }
 
 /**
  * Cancels only the alarm SendAPFullMessage scheduled with nType 3; pTitle and pContext do not
  * affect which alarm matches, since matching ignores extras.
  */
 public void CancelAPFullMessage(String pTitle, String pContext)
 {
	 	 AlarmManager alarm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        
     //Rebuild the PendingIntent so the matching alarm can be cancelled
     Intent intent = new Intent(this, AlarmReceiver.class);
     intent.setAction(String.valueOf(3));
 
     Bundle bundle = new Bundle();
     bundle.putString("type", String.valueOf(3));
     bundle.putString("NotificationTitle", pTitle);
     bundle.putString("NotificationContext", pContext);
     intent.putExtras(bundle);
 
     PendingIntent pendingIntent = PendingIntent.getBroadcast(this,1, intent,
             PendingIntent.FLAG_UPDATE_CURRENT);
     
     alarm.cancel(pendingIntent);
     
     Log.i(TAG, "THSTEST CancelEnergyNotify");
 }
    
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e(TAG, "onLowMemory() -> clearImageCacheFu!!!");
        
        // Memory figures are read only for logging; availMem and threshold are shifted right by 10
        // to turn bytes into KiB, e.g. 2,097,152 >> 10 = 2048.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
    	Log.i(TAG,"剩餘記憶體:" + (mi.availMem >> 10) + "k");
    	Log.i(TAG,"是否是低記憶體運行：" + mi.lowMemory);
    	Log.i(TAG,"當系統剩餘記憶體低於" + (mi.threshold >> 10) + "k時就視為低記憶體運行");
    	
        // The game hears of it through GameMainObject.OnMemoryWarning with an empty argument.
        UnityPlayer.UnitySendMessage("GameMainObject", "OnMemoryWarning", "");
    }
    
    @Override
    public void onTrimMemory(int level) {
        // Every trim level, mild ones included, sends the same warning as onLowMemory.
        Log.e(TAG, " onTrimMemory ... level:" + level);
        UnityPlayer.UnitySendMessage("GameMainObject", "OnMemoryWarning", "");
    }
    
    /**
     * view must be a ToggleButton; its checked state sets the PushNotification tag to ON or OFF.
     */
    public void onToggleClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
        	GrowthPush.getInstance().setTag("PushNotification", "ON");
        } else {
        	GrowthPush.getInstance().setTag("PushNotification", "OFF");
        }
    }
    
    /**
     * A null intent is ignored; only ACTION_VIEW intents are forwarded, with their data string
     * sent to GameMainObject.OnViewUrlIntent.
     */
    void handleIntent(String entry, Intent intent) {
        if (intent == null) {
            Log.d(TAG, "intent is null");
            return;
        }
        Log.d(TAG, "handleIntent From " + entry + " Intent: " + intent.toString());
        Log.d(TAG, "Action= " + intent.getAction());
        Log.d(TAG, "DataString= " + intent.getDataString());
        if (Intent.ACTION_VIEW.equals(intent.getAction()))
        {
        	UnityPlayer.UnitySendMessage("GameMainObject", "OnViewUrlIntent", intent.getDataString());
        }
    }
    
    public void ShareViaLINE(String Data)
    {
    	
         Log.d(TAG, "ShareViaLINE");
                // Data is appended to the path exactly as given, so any URL encoding is up to the
                // caller.
                String L_URI= "http://line.naver.jp/msg/text/" + Data;
                Intent it2 = new Intent();
                it2.setAction(Intent.ACTION_VIEW);
                it2.setData(Uri.parse(L_URI));
                startActivity(it2);
    }
    
    public void ShareViaTwitter(String Data)
    {	
         Log.d(TAG, "ShareViaTwitter");
        		// Opening this URI needs an installed app that handles the twitter scheme;
        		// without one nothing opens and the failure is logged.
        		String L_URI = "twitter://post?message=" + Data;
                Intent it2 = new Intent();
                it2.setAction(Intent.ACTION_VIEW);
                it2.setData(Uri.parse(L_URI));
                try {
                	startActivity(it2);
                } catch (ActivityNotFoundException e) {
                	Log.d(TAG, "ShareViaTwitter Error: " + e.getMessage());
                }
    }
    
    /**
     * Overload that answers asynchronously, through UnitySendMessage, instead of returning a
     * value.
     */
    public void RegisterToGCMAndGetID(String pTarget, String pMethod, String sender_id) {
    	
    	m_Target = pTarget;
    	m_Method = pMethod;
    	SENDER_ID = sender_id;
    	
    	runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
          
	    	String reg_id = "";	    	
	    	
	    	// Only AVAILABLE yields a registration ID; every other result is logged and an empty
	    	// string is sent, so each run sends exactly one reply.
	    	switch(m_MagicLenGCM.startGCM()) {
	    	
	    		case PLAY_SERVICES_NEED_PLAY_SERVICE:
	    			Log.d(TAG, "RegisterToGCMAndGetID Faild, Error: PLAY_SERVICES_NEED_PLAY_SERVICE");
	    			break;
	    		case PLAY_SERVICES_UNSUPPORT:
	    			Log.d(TAG, "RegisterToGCMAndGetID Faild, Error: PLAY_SERVICES_UNSUPPORT");
	    			break;
	    		case NEED_REGISTER:
	    			Log.d(TAG, "RegisterToGCMAndGetID Faild, Error: NEED_REGISTER");
	    			break;
	    		case AVAILABLE:
	    			reg_id = m_MagicLenGCM.getRegistrationId();
	    			Log.d(TAG, "RegisterToGCMAndGetID Success, reg_id: " + reg_id);
	    			break;	    			
	    		default:
	    			Log.d(TAG, "RegisterToGCMAndGetID Faild, Error: default");
	    			break;
	    	}
	    	
	    	
	    	UnityPlayer.UnitySendMessage(m_Target, m_Method, reg_id);
		    }
		});
    }
}
