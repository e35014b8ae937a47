package com.garravan.androidpluginforunity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class Utility {
    static final String TAG = "GCM Demo";

    /**
     * Request code passed to the Play Services error dialog; its result comes back to the
     * activity's onActivityResult under this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    
    GoogleCloudMessaging gcm;
    Context context;
    String SENDER_ID = "YOUR_GCM_SENDER_ID";

	/**
	 * Billing request for the given user and game; the body is empty, so calling it has no effect.
	 */
	public void Request1758Billing(final String userid, final String gameid){
		
	}
	
	/**
	 * Reads the host app's version name from the current Unity activity. Returns an empty string
	 * if the package lookup fails.
	 */
	public String GetVersionName(){
		Activity activity = UnityPlayer.currentActivity;
        PackageInfo pInfo;
        String versionName = "";
        try {
            pInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        
        return versionName;
	}
	
	    /**
	     * Registers the device with GCM and returns the registration ID,
	     * or an empty string if registration failed.
	     */
	    public String RegisterToGCMAndGetID()
	    {
	    	String regid="";
	            	try {
					        Activity activity = UnityPlayer.currentActivity;	    	       
					        gcm = GoogleCloudMessaging.getInstance(activity);
					
			            // register makes a blocking network round trip. On IOException regid stays
			            // empty, so callers must treat "" as failure.
			            regid = gcm.register(SENDER_ID);
			            Log.d(TAG, "Device registered, registration ID=" + regid);
					
	                
	            	} catch (IOException ex) {
	            		Log.d(TAG, "Error :" + ex.getMessage());
	            	}
	            return regid;
	    }
	     
	    /**
	     * Check the device to make sure it has the Google Play Services APK. If
	     * it doesn't, display a dialog that allows users to download the APK from
	     * the Google Play Store or enable it in the device's system settings.
	     */
	    private boolean checkPlayServices() {		
	    	 Log.d(TAG, "checkPlayServices");
	    Activity activity = UnityPlayer.currentActivity;		
	    	int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
	        // Any code other than SUCCESS returns false. The dialog is shown only when the user
	        // can resolve the error.
	        if (resultCode != ConnectionResult.SUCCESS) {
	            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
	                GooglePlayServicesUtil.getErrorDialog(resultCode, activity,
	                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
	            } else {
	                Log.i(TAG, "This device is not supported.");
	            }
	            return false;
	        }
	        return true;
	    }
	 
}
