/*
 * Stand-in for Unity's player, the engine that hosts this plug-in (not rebuilt here). It keeps the
 * running activity and logs every message sent to the game under the tag "Unity", so a run shows
 * what the game's scripts would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

	private static final String TAG = "Unity";

	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Messages only reach the log here.
		Log.d(TAG, gameObject + "." + method + "(" + message + ")");
	}
}
