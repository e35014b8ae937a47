/*
 * Stand-in for Unity's native activity (the engine is not rebuilt here): a plain activity that
 * makes itself UnityPlayer.currentActivity when it is created.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerNativeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No engine starts here.
		UnityPlayer.currentActivity = this;
	}
}
