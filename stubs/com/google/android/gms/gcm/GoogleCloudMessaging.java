/*
 * Stand-in for Google Cloud Messaging's client (Play services and the GCM server are not served
 * here): register makes a new registration id for the sender when Play services are installed.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	private final Context m_Context;

	private GoogleCloudMessaging(Context context) {
		m_Context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) throws IOException {
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(m_Context) != ConnectionResult.SUCCESS) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		if (senderIds.length == 0 || TextUtils.isEmpty(senderIds[0])) {
			throw new IOException("INVALID_SENDER");
		}
		// Built locally; the real client fetches it from the GCM server.
		return TextUtils.join(",", senderIds) + ":" + UUID.randomUUID().toString().replace("-", "");
	}
}
