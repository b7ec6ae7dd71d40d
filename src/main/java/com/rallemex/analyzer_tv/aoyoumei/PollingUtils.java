/*
 * Cancels an alarm that AlarmManager would use to start a service.
 */
package com.rallemex.analyzer_tv.aoyoumei;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 轮询服务的闹钟
 */
public class PollingUtils {

	/** 取消启动该服务(该action)的闹钟 */
	public static void stopPollingService(Context context, Class<?> cls, String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		// cancel matches on Intent.filterEquals plus request code 0. An alarm is only cancelled if
		// it was set with the same component, the same action and request code 0.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
		manager.cancel(pendingIntent);
	}
}
