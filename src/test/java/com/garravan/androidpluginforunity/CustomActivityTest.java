/*
 * Tests the activity's bridges to the game under Robolectric: intent forwarding, the embedded web
 * view and its page messages, the separate web screen that returns a URL fragment, version and
 * storage queries, scheduled notifications, memory warnings, sharing intents and the push toggle.
 * What the game receives is read back from the log entries that unityMessages collects. The static
 * helpers launch and unityMessages are shared with the billing and GCM tests in the same package.
 */
package com.garravan.androidpluginforunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.norlanex.himemaki.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import customwebview.CustomWebView;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {

	/** What the game received, as the Unity stand-in logs it: "object.method(message)". */
	static List<String> unityMessages() {
		// Messages come back in the order they were logged, which lets tests compare ordered
		// lists.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	static CustomActivity launch(Intent intent) {
		// setup() takes the activity through create, start and resume, so views and bridges are
		// ready when the test gets it.
		return Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
	}

	static CustomActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Uses the package's launch intent, so the activity is started as declared in the
		// manifest.
		return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	private static WebView webViewOf(CustomActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Relies on the activity adding its web view's FrameLayout as the last child of the
		// content view, with the WebView as that layout's first child.
		FrameLayout layout = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
		return (WebView) layout.getChildAt(0);
	}

	@Test
	public void startsFromTheManifestAndForwardsViewIntentsOnce() {
		CustomActivity activity = launch();
		// An ACTION_SEND intent is not forwarded to the game.
		activity.onNewIntent(new Intent(Intent.ACTION_SEND, Uri.parse("game://ignored")));
		assertEquals(Arrays.asList(), unityMessages());

		activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://again")));
		// The VIEW intent that starts a new activity is forwarded as well, and the expected list
		// has each URL exactly once, in order.
		launch(new Intent(Intent.ACTION_VIEW, Uri.parse("game://first")));
		assertEquals(Arrays.asList("GameMainObject.OnViewUrlIntent(game://again)",
				"GameMainObject.OnViewUrlIntent(game://first)"), unityMessages());
	}

	@Test
	public void updateWebViewLoadsShowsAndPlacesTheWebView() {
		CustomActivity activity = launch();
		WebView webView = webViewOf(activity);
		assertEquals(View.GONE, webView.getVisibility());

		activity.updateWebView("http://localhost/first", false, true, 1, 2, 3, 4);
		// With the first flag false, the second call leaves the first page loaded; the visible
		// flag shows the view and the four numbers become the left, top, right and bottom margins.
		activity.updateWebView("http://localhost/second", false, true, 1, 2, 3, 4);
		assertEquals("http://localhost/first", shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, webView.getVisibility());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
		assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin));

		// With the first flag true the new URL is loaded, and a false second flag hides the view
		// again.
		activity.updateWebView("http://localhost/third", true, false, 1, 2, 3, 4);
		assertEquals("http://localhost/third", shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.GONE, webView.getVisibility());
	}

	@Test
	public void pageMessagesReachTheGameThroughPollWebViewMessage() throws Exception {
		CustomActivity activity = launch();
		// Nothing has been pushed yet, so polling gives null.
		assertNull(activity.pollWebViewMessage());

		final Object bridge = shadowOf(webViewOf(activity)).getJavascriptInterface("UnityInterface");
		final Method pushMessage = bridge.getClass().getMethod("pushMessage", String.class);
		assertTrue(pushMessage.isAnnotationPresent(JavascriptInterface.class));
		// setAccessible lets invoke reach the method even when the bridge's class is not public.
		pushMessage.setAccessible(true);
		// The message is pushed from another thread, as a page's script call would be, to check
		// that it crosses to the polling thread.
		Thread page = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					pushMessage.invoke(bridge, "hello game");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		page.start();
		String message = null;
		// Polls every 10 ms, giving up after 500 tries, about 5 seconds.
		for (int i = 0; i < 500 && message == null; i++) {
			Thread.sleep(10);
			message = activity.pollWebViewMessage();
		}
		page.join(5000);
		assertEquals("hello game", message);
	}

	@Test
	public void openUrlShowsThePageAndReturnsTheReceivedFragment() {
		CustomActivity activity = launch();
		// An empty URL starts no activity.
		activity.OpenUrl("", "Shop", "OnToken", "token=");
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.OpenUrl("http://localhost/login", "Shop", "OnToken", "token=");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CustomWebView.class.getName(), started.getComponent().getClassName());
		CustomWebView screen = Robolectric.buildActivity(CustomWebView.class, started).setup().get();
		WebView webView = screen.findViewById(screen.getResources().getIdentifier("CustomWebView", "id", screen.getPackageName()));
		assertEquals("http://localhost/login", shadowOf(webView).getLastLoadedUrl());

		// Fragments that do not begin with the receive prefix "token=", including one in a URL
		// with a query and a space, leave the screen open.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/next#page=2");
		assertTrue(!screen.isFinishing());
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/search?q=a b#page=3");
		assertTrue(!screen.isFinishing());
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/done#token=abc");
		// A fragment with the prefix finishes the screen and sends the whole fragment, prefix
		// included, to the given object and method.
		assertTrue(screen.isFinishing());
		assertEquals(Arrays.asList("Shop.OnToken(token=abc)"), unityMessages());
	}

	@Test
	public void backOnTheWebScreenSendsAnEmptyResult() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebView.class)
				.putExtra("url", "http://localhost/").putExtra("target", "Shop").putExtra("method", "OnToken").putExtra("receive", "token=");
		CustomWebView screen = Robolectric.buildActivity(CustomWebView.class, intent).setup().get();
		// The back key sends the method an empty message.
		screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList("Shop.OnToken()"), unityMessages());
	}

	@Test
	public void versionNameComesFromTheManifest() {
		CustomActivity activity = launch();
		assertEquals("1.0", activity.GetVersionName());
		assertEquals("1.0", new Utility().GetVersionName());
	}

	@Test
	public void storageSizesAreReportedForBothVolumes() {
		CustomActivity activity = launch();
		// Both volumes are checked: total is positive, busy lies between 0 and total, and free is
		// non-negative and below total.
		for (boolean external : new boolean[] {true, false}) {
			long total = activity.totalSpace(external);
			long busy = activity.busySpace(external);
			assertTrue(total > 0);
			assertTrue(busy >= 0 && busy <= total);
			assertTrue(activity.freeSpace(external) >= 0 && activity.freeSpace(external) < total);
		}
		assertTrue(activity.freeSpace(false) > 0);
	}

	@Test
	public void scheduledMessageBecomesANotificationAndType3CanBeCancelled() {
		CustomActivity activity = launch();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		long before = System.currentTimeMillis();
		// Asks for a type 5 message 60 seconds ahead; the alarm is expected at about 60 × 1000 =
		// 60000 ms after now, within 5 seconds.
		activity.SendAPFullMessage(5, 60, "Stamina", "Your stamina is full");
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertTrue(Math.abs(alarm.getTriggerAtMs() - before - 60000) < 5000);

		Application app = RuntimeEnvironment.getApplication();
		// Runs the receiver on the alarm's saved intent, which should post notification id 0 with
		// the title, text and app icon.
		new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("Stamina", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your stamina is full", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());

		activity.SendAPFullMessage(3, 60, "Energy", "Your energy is full");
		assertEquals(2, alarms.getScheduledAlarms().size());
		// After a type 3 message is added, this call removes one of the two alarms, and the
		// remaining one's intent action is "5", the type of the first message.
		activity.CancelAPFullMessage("", "");
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals("5", shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction());
	}

	@Test
	public void memoryWarningsReachTheGame() {
		CustomActivity activity = launch();
		activity.onLowMemory();
		// Both the low-memory callback and a RUNNING_LOW trim each send one warning.
		activity.onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(Arrays.asList("GameMainObject.OnMemoryWarning()", "GameMainObject.OnMemoryWarning()"), unityMessages());
	}

	@Test
	public void sharingOpensTheServicesUri() {
		CustomActivity activity = launch();
		activity.ShareViaLINE("hello%20world");
		Intent line = shadowOf(activity).getNextStartedActivity();
		activity.ShareViaTwitter("hello");
		Intent twitter = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, line.getAction());
		// The text is placed in the URI as given, so "%20" stays as it is.
		assertEquals("http://line.naver.jp/msg/text/hello%20world", line.getDataString());
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals("twitter://post?message=hello", twitter.getDataString());

		// A device with no app for the twitter scheme: nothing opens and the game goes on.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.ShareViaTwitter("hello");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pushToggleSetsTheGrowthPushTag() {
		CustomActivity activity = launch();
		ToggleButton toggle = new ToggleButton(activity);
		toggle.setChecked(true);
		activity.onToggleClicked(toggle);
		toggle.setChecked(false);
		activity.onToggleClicked(toggle);
		List<String> tags = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GrowthPush")) {
			tags.add(item.msg);
		}
		// Each click logs the tag's new value: ON when checked, then OFF.
		assertEquals(Arrays.asList("setTag PushNotification=ON", "setTag PushNotification=OFF"), tags);
	}
}
