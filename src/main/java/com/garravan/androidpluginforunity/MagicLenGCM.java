package com.garravan.androidpluginforunity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Gets this device a GCM registration id for the activity's SENDER_ID and keeps it in the app's
 * shared preferences.
 */
public class MagicLenGCM {

	private static final String TAG = "MagicLenGCM";
	private static final String PROPERTY_REG_ID = "registration_id";
	/**
	 * Request code passed to the Play services error dialog; the activity sees it in its result.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	public enum GCMState {
		PLAY_SERVICES_NEED_PLAY_SERVICE,
		PLAY_SERVICES_UNSUPPORT,
		NEED_REGISTER,
		AVAILABLE
	}

	private final CustomActivity m_Activity;

	public MagicLenGCM(CustomActivity activity) {
		m_Activity = activity;
	}

	/**
	 * AVAILABLE when a registration id is kept. Without one, registration starts in the background
	 * and NEED_REGISTER is returned at once.
	 */
	public GCMState startGCM() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(m_Activity);
		if (resultCode != ConnectionResult.SUCCESS) {
			// Recoverable errors show Google's dialog so the user can install or update Play
			// services.
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, m_Activity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
				return GCMState.PLAY_SERVICES_NEED_PLAY_SERVICE;
			}
			Log.i(TAG, "This device is not supported.");
			return GCMState.PLAY_SERVICES_UNSUPPORT;
		}
		// An empty string means no id is kept.
		if (!getRegistrationId().isEmpty()) {
			return GCMState.AVAILABLE;
		}
		// The id is kept only when the background task finishes, so a later call is the first that
		// can return AVAILABLE.
		registerInBackground(m_Activity.SENDER_ID);
		return GCMState.NEED_REGISTER;
	}

	/** The kept registration id, or "" when there is none. */
	public String getRegistrationId() {
		return getPreferences().getString(PROPERTY_REG_ID, "");
	}

	private SharedPreferences getPreferences() {
		// The preferences file is named after this class, so renaming the class loses every kept
		// id.
		return m_Activity.getSharedPreferences(MagicLenGCM.class.getSimpleName(), Context.MODE_PRIVATE);
	}

	private void registerInBackground(final String senderId) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					String regid = GoogleCloudMessaging.getInstance(m_Activity).register(senderId);
					Log.d(TAG, "Device registered, registration ID=" + regid);
					// commit() blocks, but this runs on the background thread.
					getPreferences().edit().putString(PROPERTY_REG_ID, regid).commit();
				} catch (IOException ex) {
					// On failure nothing is kept, so the next startGCM() registers again.
					Log.d(TAG, "Error :" + ex.getMessage());
				}
				return null;
			}
		}.execute();
	}
}
