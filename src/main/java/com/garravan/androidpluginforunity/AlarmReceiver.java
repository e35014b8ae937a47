/*
 * Builds and posts a status-bar notification when an alarm set by CustomActivity.SendAPFullMessage
 * fires, taking its title and text from the intent extras that method stores.
 */
package com.garravan.androidpluginforunity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// display a notification in the bar for user
		NotificationManager mNM = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Looks up the drawable named app_icon at run time; getIdentifier returns 0 when no such
		// resource exists.
		int L_icon_ResID = context.getResources().getIdentifier("app_icon",
				"drawable", context.getPackageName());

		Notification.Builder notificationBuilder = new Notification.Builder(
				context);
		// Tapping the notification opens CustomActivity.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(context, CustomActivity.class), 0);
		notificationBuilder.setContentTitle(bundle.getString("NotificationTitle"));
		notificationBuilder.setContentText(bundle.getString("NotificationContext"));
		notificationBuilder.setContentIntent(contentIntent);
		notificationBuilder.setSmallIcon(L_icon_ResID);

		Notification notification = notificationBuilder.getNotification();
		// The fixed id 0 makes each new notification replace the previous one instead of stacking.
		mNM.notify(0, notification);
	}
}
