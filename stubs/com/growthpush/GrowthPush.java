/*
 * Stand-in for the Growth Push client, a push service not served here: it keeps each tag the app
 * sets and logs it under the tag "GrowthPush".
 */
package com.growthpush;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GrowthPush {

	private static final String TAG = "GrowthPush";
	private static final GrowthPush s_Instance = new GrowthPush();

	private final Map<String, String> m_Tags = new HashMap<String, String>();

	public static GrowthPush getInstance() {
		return s_Instance;
	}

	public void setTag(String name, String value) {
		// Tags never leave the process here.
		m_Tags.put(name, value);
		Log.d(TAG, "setTag " + name + "=" + value);
	}
}
