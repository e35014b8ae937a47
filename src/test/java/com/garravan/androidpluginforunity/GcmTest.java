/*
 * Tests GCM registration through the activity and Utility under Robolectric, both with and without
 * Google Play services installed. AsyncTasks run at once on the calling thread, so a background
 * registration has finished and stored its id before the next call. The tests check both the
 * returned id and the messages the game gets.
 */
package com.garravan.androidpluginforunity;

import static com.garravan.androidpluginforunity.CustomActivityTest.launch;
import static com.garravan.androidpluginforunity.CustomActivityTest.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GcmTest {

	@Before
	public void setUp() {
		// Makes each AsyncTask run its work during execute(), so the registration finishes before
		// the call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Installs Google Play services, as a device with them has it. */
	private static void installPlayServices() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		// Installing the package for com.google.android.gms is what lets the Play services
		// availability check pass in these tests.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void registerReturnsAnIdOnlyWithPlayServices() {
		CustomActivity activity = launch();
		assertEquals("", activity.RegisterToGCMAndGetID("1234"));
		assertEquals("", new Utility().RegisterToGCMAndGetID());

		installPlayServices();
		// The id is expected to start with the sender id followed by ':'.
		assertTrue(activity.RegisterToGCMAndGetID("1234").startsWith("1234:"));
		assertTrue(!new Utility().RegisterToGCMAndGetID().isEmpty());
	}

	@Test
	public void registerForTheGameSendsTheKeptIdOnceRegistered() {
		installPlayServices();
		CustomActivity activity = launch();
		activity.RegisterToGCMAndGetID("Push", "OnRegId", "1234");
		// The first call finds no kept id, starts registration and sends an empty id; the second
		// sends the id stored by that registration.
		activity.RegisterToGCMAndGetID("Push", "OnRegId", "1234");
		List<String> messages = unityMessages();
		assertEquals("Push.OnRegId()", messages.get(0));
		assertTrue(messages.get(1), messages.get(1).startsWith("Push.OnRegId(1234:"));
	}

	@Test
	public void registerForTheGameWithoutPlayServicesSendsEmptyAndAsksForThem() {
		CustomActivity activity = launch();
		// Launching without Play services already shows a dialog, which is dismissed so the check
		// below sees the one opened by this call.
		ShadowDialog.getLatestDialog().dismiss();
		activity.RegisterToGCMAndGetID("Push", "OnRegId", "1234");
		assertEquals(Arrays.asList("Push.OnRegId()"), unityMessages());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
	}
}
